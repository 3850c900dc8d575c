/*
 * Drives the client-side sounds of a held beam. On start, a start sound and a loop play; while the
 * beam stays on, the loop is kept alive. When the beam is switched off or ends, the loop is asked
 * to stop, the start sound is cut and an end sound plays. Two static maps keyed by player UUID
 * hold the current sounds and are shared by every instance and player. Each hook acts only when
 * the level's f_46443_ flag is set, which keeps the client-only helpers off the other side.
 */
package net.lansara.arrzenhanced.ability;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.lansara.arrzenhanced.sound.EnhancedSounds;
import net.lansara.arrzenhanced.sound.SoundwaveBeamSound;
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

public class SoundwaveBeamAbility extends Ability {
    /**
     * Latest loop per player; entries are replaced but never removed, and a stopped loop stays
     * here with stopRequested set so stopAndPlayEnd can recognise it.
     */
    private static final Map<UUID, SoundwaveBeamSound> LOOP_SOUNDS = new ConcurrentHashMap<>();
    /**
     * Start sound per player, kept only so stopAndPlayEnd can cut it off.
     */
    private static final Map<UUID, EntityBoundSoundInstance> START_SOUNDS = new ConcurrentHashMap<>();

    @Override
    public void firstTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (!enabled) return;
        if (entity instanceof Player player) {
            if (player.m_9236_().f_46443_) {
                playStart(player);
                ensureLoop(player);
            }
        }
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (entity instanceof Player player) {
            if (!player.m_9236_().f_46443_) return;
            // While enabled, each tick re-checks the loop and restarts it if it finished or was
            // stopped. While disabled, each tick calls stopAndPlayEnd, whose guard makes only the
            // first such call audible.
            if (enabled) {
                ensureLoop(player);
            } else {
                stopAndPlayEnd(player);
            }
        }
    }

    @Override
    public void lastTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (entity instanceof Player player) {
            // If a disabled tick already stopped the loop, the guard in stopAndPlayEnd makes this
            // a no-op, so the end sound is not doubled.
            if (player.m_9236_().f_46443_) stopAndPlayEnd(player);
        }
    }

    @OnlyIn(Dist.CLIENT)
    private static void playStart(Player player) {
        Minecraft mc = Minecraft.m_91087_();
        EntityBoundSoundInstance start = new EntityBoundSoundInstance(EnhancedSounds.SOUNDWAVE_BEAM_START.get(), SoundSource.PLAYERS, 1.0F, 1.0F, player, 0L);
        START_SOUNDS.put(player.m_20148_(), start);
        mc.m_91106_().m_120367_(start);
    }

    @OnlyIn(Dist.CLIENT)
    private static void ensureLoop(Player player) {
        Minecraft mc = Minecraft.m_91087_();
        UUID id = player.m_20148_();
        SoundwaveBeamSound loop = LOOP_SOUNDS.get(id);
        // A stop request also counts, so re-enabling after a stop starts a fresh loop instead of
        // reusing the one that is stopping.
        boolean needsNew = (loop == null) || loop.finished || loop.stopRequested;
        if (needsNew) {
            loop = new SoundwaveBeamSound(player, EnhancedSounds.SOUNDWAVE_BEAM_LOOP.get(), SoundSource.PLAYERS);
            LOOP_SOUNDS.put(id, loop);
            mc.m_91106_().m_120367_(loop);
        }
    }

    @OnlyIn(Dist.CLIENT)
    private static void stopAndPlayEnd(Player player) {
        Minecraft mc = Minecraft.m_91087_();
        UUID id = player.m_20148_();
        SoundwaveBeamSound loop = LOOP_SOUNDS.get(id);
        // Returning when the loop is missing or already stopping limits the end sound to one play
        // per loop.
        if (loop == null || loop.stopRequested) return;
        loop.requestStop();
        SoundManager sm = mc.m_91106_();
        EntityBoundSoundInstance start = START_SOUNDS.get(id);
        // The start sound is passed to m_120399_ only when m_120403_ holds for it; its map entry
        // is dropped either way.
        if (start != null && sm.m_120403_(start)) sm.m_120399_(start);
        START_SOUNDS.remove(id);
        // The end sound is a fresh sound bound to the player and is not tracked in either map.
        sm.m_120367_(new EntityBoundSoundInstance(EnhancedSounds.SOUNDWAVE_BEAM_END.get(), SoundSource.PLAYERS, 1.0F, 1.0F, player, 0L));
    }
}
