/*
 * Plays two looping speedster sounds per player on the client: a run sound and a sprint sound.
 * Both are tracked in static maps keyed by player UUID, so later ticks reuse whatever is still
 * playing. Each tick in a level whose f_46443_ flag is set either starts any missing sound or asks
 * the run sound to stop, and lastTick also asks it to stop. The sound variant comes from the
 * player's SPEED_COLOR property at the moment a sound is created, so a color change is heard only
 * once a new sound is needed. Stopping only flags the run sound, and the sprint sound is left to
 * end by itself.
 */
package net.lansara.arrzenhanced.ability.speedforce;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.lansara.arrzenhanced.ability.SpeedColorEnum;
import net.lansara.arrzenhanced.sound.EnhancedSounds;
import net.lansara.arrzenhanced.sound.SpeedsterRunSound;
import net.lansara.arrzenhanced.util.EnhancedPalladiumProperties;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.EntityBoundSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;

public class SpeedSoundAbility extends Ability{

    /**
     * Entries are overwritten when a new sound is made and are never removed here, so a player's
     * UUID stays in the map once a sound has played.
     */
    private static final Map<UUID, SpeedsterRunSound> RUN_SOUNDS = new ConcurrentHashMap<>();
    private static final Map<UUID, EntityBoundSoundInstance> SPRINT_SOUNDS = new ConcurrentHashMap<>();

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        // This check means the client-only start and stop methods are reached only for players in
        // a level whose f_46443_ flag is set.
        if (!(entity instanceof Player player) || !player.m_9236_().f_46443_) return;

        if (!enabled) {
            stopSound(player);
        } else {
            startSound(player);
        }
    }

    @Override
    public void lastTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (entity instanceof Player player && player.m_9236_().f_46443_)
            stopSound(player);
    }

    @OnlyIn(Dist.CLIENT)
    public static void startSound(Player player) {
        Minecraft mc = Minecraft.m_91087_();
        SoundManager sm = mc.m_91106_();
        UUID id = player.m_20148_();

        SpeedsterRunSound runSound = RUN_SOUNDS.get(id);
        // A new run sound is needed when none exists, the last one finished or was asked to stop,
        // or the manager's m_120403_ check on it is false.
        boolean needsNew = runSound == null
                || runSound.finished
                || runSound.stopRequested
                || !sm.m_120403_(runSound);

        EntityBoundSoundInstance sprintSound = SPRINT_SOUNDS.get(id);
        // This uses the run sound as it was before the replacement below. As a result, the sprint
        // sound starts only with a fresh run cycle, when no previous sprint sound passes
        // m_120403_. While an unflagged run sound exists, no sprint sound is added, and after a
        // stop a restart plays the sprint again.
        boolean needsSprint = (runSound == null || runSound.stopRequested)
                && (sprintSound == null || !sm.m_120403_(sprintSound));

        if (needsNew) {
            runSound = new SpeedsterRunSound(player, EnhancedSounds.SPEEDSTER_RUN_SOUND.get(), SoundSource.PLAYERS);

            // For the TACHYON color this builds a second run sound, and the one built just above
            // is dropped without being played.
            if (EnhancedPalladiumProperties.SPEED_COLOR.get(player) == SpeedColorEnum.TACHYON.getIndex()) {
                runSound = new SpeedsterRunSound(player, EnhancedSounds.SPEEDSTER_TACHYON_RUN_SOUND.get(), SoundSource.PLAYERS);
            }

            RUN_SOUNDS.put(id, runSound);
            sm.m_120367_(runSound);
        }

        // Any color other than RED, ORANGE, WHITE or VELOCITY_BLUE keeps the generic sprint sound.
        if (needsSprint) {
            sprintSound = new EntityBoundSoundInstance(
                    EnhancedSounds.SPEEDSTER_SPRINT_GENERIC.get(),
                    SoundSource.PLAYERS,
                    1.0F,
                    1.0F,
                    player,
                    0L
            );

            if (EnhancedPalladiumProperties.SPEED_COLOR.get(player) == SpeedColorEnum.RED.getIndex()) {
                sprintSound = new EntityBoundSoundInstance(
                        EnhancedSounds.SPEEDSTER_SPRINT_RED.get(),
                        SoundSource.PLAYERS,
                        1.0F,
                        1.0F,
                        player,
                        0L
                );
            } else if (EnhancedPalladiumProperties.SPEED_COLOR.get(player) == SpeedColorEnum.ORANGE.getIndex()) {
                sprintSound = new EntityBoundSoundInstance(
                        EnhancedSounds.SPEEDSTER_SPRINT_ORANGE.get(),
                        SoundSource.PLAYERS,
                        1.0F,
                        1.0F,
                        player,
                        0L
                );
            } else if (EnhancedPalladiumProperties.SPEED_COLOR.get(player) == SpeedColorEnum.WHITE.getIndex()) {
                sprintSound = new EntityBoundSoundInstance(
                        EnhancedSounds.SPEEDSTER_SPRINT_WHITE.get(),
                        SoundSource.PLAYERS,
                        1.0F,
                        1.0F,
                        player,
                        0L
                );
            } else if (EnhancedPalladiumProperties.SPEED_COLOR.get(player) == SpeedColorEnum.VELOCITY_BLUE.getIndex()) {
                sprintSound = new EntityBoundSoundInstance(
                        EnhancedSounds.SPEEDSTER_SPRINT_BLUE.get(),
                        SoundSource.PLAYERS,
                        1.0F,
                        1.0F,
                        player,
                        0L
                );
            }

            SPRINT_SOUNDS.put(id, sprintSound);
            sm.m_120367_(sprintSound);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static void stopSound(Player player) {
        // Only the run sound is signalled, and only once. An absent or already flagged run sound
        // is left alone.
        SpeedsterRunSound runSound = RUN_SOUNDS.get(player.m_20148_());
        if (runSound != null && !runSound.stopRequested) {
            runSound.requestStop();
        }
    }
}
