/*
 * A static map keyed by caster UUID holds the state of each caster's timed "vibe", which lasts 160
 * ticks. startVibe records the caster's position, rotation and target. tick must then be called
 * every server tick to advance the counter and publish the flicker and tick values as caster
 * properties. At tick 20 the transition spawns a decoy body at the recorded spot, puts the caster
 * in spectator mode and places them 4 blocks in front of the target, facing it. At tick 140 the
 * stop sound plays, and at tick 160 cleanup restores the game mode and position, removes the decoy
 * and zeroes both properties.
 */
package net.lansara.arrzenhanced.ability;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.lansara.arrzenhanced.entity.EnhancedEntities;
import net.lansara.arrzenhanced.entity.PlayerBodyEntity;
import net.lansara.arrzenhanced.sound.EnhancedSounds;
import net.lansara.arrzenhanced.util.EnhancedPalladiumProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;

public final class VibeManager {

    /**
     * Flicker runs during ticks 1–20 and 140–160; ticks 21–139 show none.
     */
    public static final int FLICKER_LEAD      = 20;
    public static final int FLICKER_TAIL      = 20;
    public static final int DURATION          = 160;
    private static final double VIBE_DISTANCE = 4.0;

    /**
     * The anchor fields are the caster's position and rotation when the vibe started, and also
     * where cleanup returns them. transitioned and prevGameMode tell cleanup whether there is
     * anything to restore.
     */
    private static final class VibeData {
        final double anchorX, anchorY, anchorZ;
        final float anchorYaw, anchorPitch;
        final UUID targetUuid;

        int tick    = 0;
        boolean transitioned = false;

        GameType prevGameMode = null;
        PlayerBodyEntity decoy = null;

        VibeData(double x, double y, double z, float yaw, float pitch, UUID targetUuid) {
            this.anchorX  = x;
            this.anchorY  = y;
            this.anchorZ  = z;
            this.anchorYaw   = yaw;
            this.anchorPitch = pitch;
            this.targetUuid  = targetUuid;
        }
    }

    private static final Map<UUID, VibeData> ACTIVE = new HashMap<>();

    private VibeManager() {}

    public static boolean isVibing(UUID uuid) { return ACTIVE.containsKey(uuid); }

    public static boolean hasTransitioned(UUID uuid) {
        VibeData d = ACTIVE.get(uuid);
        return d != null && d.transitioned;
    }

    public static void startVibe(ServerPlayer caster, Entity target) {
        // A caster already vibing is ignored, so a second start cannot reset the counter or
        // overwrite the anchor.
        if (ACTIVE.containsKey(caster.m_20148_())) return;

        VibeData data = new VibeData(
                caster.m_20185_(), caster.m_20186_(), caster.m_20189_(),
                caster.m_146908_(), caster.m_146909_(),
                target.m_20148_()
        );
        ACTIVE.put(caster.m_20148_(), data);

        EnhancedPalladiumProperties.VIBE_TICK.set(caster, 1);
        EnhancedPalladiumProperties.VIBE_FLICKER.set(caster, 1);

        playSound(caster, EnhancedSounds.VIBE_START.getId());
    }

    public static void tick(ServerPlayer caster) {
        VibeData data = ACTIVE.get(caster.m_20148_());
        if (data == null) return;

        data.tick++;
        int t = data.tick;

        // Inside the window the value cycles 1, 2, 3 every two ticks: t=2 gives (1 % 3) + 1 = 2,
        // t=4 gives 3, t=7 gives 1. Outside the window it is 0.
        boolean inFlickerWindow = t <= FLICKER_LEAD || t >= (DURATION - FLICKER_TAIL);
        int flicker = inFlickerWindow
                ? ((t / 2) % 3) + 1
                : 0;
        EnhancedPalladiumProperties.VIBE_FLICKER.set(caster, flicker);

        EnhancedPalladiumProperties.VIBE_TICK.set(caster, t);

        // The transition runs only on the exact tick 20.
        if (t == FLICKER_LEAD && !data.transitioned) {
            transition(caster, data);
        }

        // One-shot at the start of the tail window: reset flicker and play the stop sound
        if (t == (DURATION - FLICKER_TAIL)) {
            // This overrides the flicker value computed above for tick 140, which would have been
            // (70 % 3) + 1 = 2.
            EnhancedPalladiumProperties.VIBE_FLICKER.set(caster, 1);
            playSound(caster, EnhancedSounds.VIBE_STOP.getId());
        }

        if (t >= DURATION) {
            endVibe(caster);
        }
    }

    private static void transition(ServerPlayer caster, VibeData data) {
        if (!(caster.m_9236_() instanceof ServerLevel serverLevel)) return;

        Entity target = serverLevel.m_8791_(data.targetUuid);
        // If the target cannot be found in the caster's level, the vibe ends at once. Because
        // transitioned is still false, cleanup skips restoring the game mode and position and only
        // clears the properties.
        if (target == null) {
            endVibe(caster);
            return;
        }

        PlayerBodyEntity decoy = new PlayerBodyEntity(
                EnhancedEntities.PLAYER_BODY.get(), serverLevel);
        decoy.m_6034_(data.anchorX, data.anchorY, data.anchorZ);
        decoy.m_146922_(data.anchorYaw);
        decoy.m_146926_(data.anchorPitch);
        decoy.setOwner(caster);
        decoy.setMode(PlayerBodyEntity.Mode.VIBE);
        serverLevel.m_7967_(decoy);
        data.decoy = decoy;

        // The current mode is saved before switching to spectator, so cleanup can put it back.
        data.prevGameMode = caster.f_8941_.m_9290_();
        caster.m_143403_(GameType.SPECTATOR);

        Vec3 eye = target.m_146892_();
        // The caster is placed at the target's eye height, 4 blocks along the target's horizontal
        // facing. With yaw 0 the facing is (0, 0, 1), so the caster lands 4 blocks toward +Z.
        Vec3 front = horizontalLook(target.m_146908_());
        double px = eye.f_82479_ + front.f_82479_ * VIBE_DISTANCE;
        double py = eye.f_82480_;
        double pz = eye.f_82481_ + front.f_82481_ * VIBE_DISTANCE;

        float[] facing = lookAt(px, py, pz, eye.f_82479_, eye.f_82480_, eye.f_82481_);
        caster.m_264318_(serverLevel, px, py, pz, Set.of(), facing[0], facing[1]);

        data.transitioned = true;
    }

    /**
     * Removing the entry first means a second call finds null and does nothing.
     */
    public static void endVibe(ServerPlayer caster) {
        cleanup(caster, ACTIVE.remove(caster.m_20148_()));
    }

    public static void forceEndVibe(ServerPlayer caster) {
        cleanup(caster, ACTIVE.remove(caster.m_20148_()));
    }

    private static void cleanup(ServerPlayer caster, VibeData data) {
        if (data == null) return;

        // The finally block removes the decoy and zeroes the properties even if restoring the mode
        // or the teleport throws.
        try {
            if (data.transitioned && data.prevGameMode != null) {
                caster.m_143403_(data.prevGameMode);
            }
            if (caster.m_9236_() instanceof ServerLevel serverLevel && data.transitioned) {
                caster.m_264318_(serverLevel,
                        data.anchorX, data.anchorY, data.anchorZ,
                        Set.of(), data.anchorYaw, data.anchorPitch);
            }
        } finally {
            if (data.decoy != null && data.decoy.m_6084_()) {
                data.decoy.m_146870_();
            }
            EnhancedPalladiumProperties.VIBE_TICK.set(caster, 0);
            EnhancedPalladiumProperties.VIBE_FLICKER.set(caster, 0);
        }
    }

    private static void playSound(ServerPlayer caster, ResourceLocation id) {
        if (!(caster.m_9236_() instanceof ServerLevel serverLevel)) return;
        SoundEvent event = SoundEvent.m_262824_(id);
        serverLevel.m_6263_(null,
                caster.m_20185_(), caster.m_20186_(), caster.m_20189_(),
                event,
                SoundSource.PLAYERS,
                1.0f, 1.0f);
    }

    /**
     * Yaw 90 gives (-1, 0, about 0), and yaw 0 gives (0, 0, 1).
     */
    private static Vec3 horizontalLook(float yawDeg) {
        double yaw = Math.toRadians(yawDeg);
        return new Vec3(-Math.sin(yaw), 0, Math.cos(yaw));
    }

    /**
     * From (0, 0, 4) to (0, 0, 0): dz = -4 and dx = 0, so atan2 gives -90° and yaw is -180.
     * horizontalLook(-180) is (0, 0, -1), which points back at the target. With dy = 0, the pitch
     * is 0.
     */
    private static float[] lookAt(double fx, double fy, double fz,
                                  double tx, double ty, double tz) {
        double dx = tx - fx, dy = ty - fy, dz = tz - fz;
        double horiz = Math.sqrt(dx * dx + dz * dz);
        float yaw   = (float)(Mth.m_14136_(dz, dx) * (180.0 / Math.PI)) - 90f;
        float pitch = (float)(-(Mth.m_14136_(dy, horiz) * (180.0 / Math.PI)));
        return new float[]{ yaw, pitch };
    }
}
