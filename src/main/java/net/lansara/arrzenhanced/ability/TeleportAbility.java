package net.lansara.arrzenhanced.ability;

import net.lansara.arrzenhanced.sound.EnhancedSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.property.FloatProperty;
import net.threetag.palladium.util.property.IntegerProperty;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.PropertyManager;
import net.threetag.palladium.util.property.SyncType;

/**
 * Blink teleport. The first tick picks a standing spot along the look ray and plays effects at
 * both ends. The move happens once enabledTicks reaches WINDUP, or on the last tick if that never
 * happened.
 */
public class TeleportAbility extends Ability {

    public static final PalladiumProperty<Float> RANGE = new FloatProperty("range")
            .sync(SyncType.EVERYONE)
            .configurable("Max teleport distance in blocks");

    public static final PalladiumProperty<Integer> WINDUP = new IntegerProperty("windup_ticks")
            .sync(SyncType.EVERYONE)
            .configurable("enabledTicks at which the blink fires (keep < activation ticks)");

    // ── Unique (private) data tracking coordinates of the break point

    public static final PalladiumProperty<Integer> DEST_X =
            new IntegerProperty("dest_x").sync(SyncType.NONE);
    public static final PalladiumProperty<Integer> DEST_Y =
            new IntegerProperty("dest_y").sync(SyncType.NONE);
    public static final PalladiumProperty<Integer> DEST_Z =
            new IntegerProperty("dest_z").sync(SyncType.NONE);

    /** Sentinel Y value that means "no valid destination this activation". Never a real Y coordinate. */
    private static final int NO_DEST = Integer.MAX_VALUE;

    public TeleportAbility() {
        this.withProperty(RANGE, 24.0F);
        this.withProperty(WINDUP, 6);
    }

    /** Registers the destination coordinates as unique properties; the X/Z defaults are arbitrary placeholders */
    @Override
    public void registerUniqueProperties(PropertyManager manager) {
        // Starting Y at NO_DEST means a fresh instance cannot blink before firstTick has stored a
        // real target. X and Z are read only while Y holds one.
        manager.register(DEST_X, 0);
        manager.register(DEST_Y, NO_DEST);
        manager.register(DEST_Z, 0);
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public void firstTick(LivingEntity entity, AbilityInstance instance, IPowerHolder holder, boolean enabled) {
        if (!enabled || entity.m_9236_().m_5776_() || !(entity instanceof Player player)) {
            return;
        }

        BlockPos dest = resolveDestination(player, instance.getProperty(RANGE));
        if (dest == null) {
            // Clears any destination left over from an earlier activation so tick and lastTick
            // skip it.
            instance.setUniqueProperty(DEST_Y, NO_DEST);
            return;
        }

        instance.setUniqueProperty(DEST_X, dest.m_123341_());
        instance.setUniqueProperty(DEST_Y, dest.m_123342_());
        instance.setUniqueProperty(DEST_Z, dest.m_123343_());

        spawnBreachCloud(
                (ServerLevel) player.m_9236_(),
                player.m_20185_(), player.m_20186_(), player.m_20189_(), player
        );
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), EnhancedSounds.WARPWAVE_EXIT_BREACH.get(), SoundSource.PLAYERS, 0.5f, 1.0f);
        player.m_9236_().m_5594_(null, dest, EnhancedSounds.WARPWAVE_EXIT_BREACH.get(), SoundSource.PLAYERS, 0.5f, 1.0f);
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance instance, IPowerHolder holder, boolean enabled) {
        if (!enabled || entity.m_9236_().m_5776_() || !(entity instanceof Player player)) {
            return;
        }

        // No valid destination was found in firstTick bail
        if (instance.getProperty(DEST_Y) == NO_DEST) {
            return;
        }

        // Blink mid-activation when enabledTicks reaches the configured windup time.
        // we need the activationTicks config property to be set longer than windup!
        if (instance.getEnabledTicks() >= instance.getProperty(WINDUP)) {
            doBlink(player, instance);
        }
    }

    @Override
    public void lastTick(LivingEntity entity, AbilityInstance instance, IPowerHolder holder, boolean enabled) {
        // There is no enabled check here, so switching the ability off before the windup still
        // performs the pending blink.
        if (entity.m_9236_().m_5776_() || !(entity instanceof Player player)) {
            return;
        }

        if (instance.getProperty(DEST_Y) == NO_DEST) {
            return;
        }

        // Destination still pending: the blink did not happen in tick(), so do it now
        doBlink(player, instance);
    }

    // ── Internal helpers ──────────────────────────────────────────────────────

    /** Teleports the player to the stored destination and resets the sentinel. */
    private void doBlink(Player player, AbilityInstance instance) {
        int x = instance.getProperty(DEST_X);
        int y = instance.getProperty(DEST_Y);
        int z = instance.getProperty(DEST_Z);

        // The sentinel is cleared before moving, so a later tick or lastTick cannot teleport a
        // second time.
        instance.setUniqueProperty(DEST_Y, NO_DEST);

        // The stored Y is the feet block, and the block under it sets the exact height. For a
        // block under y=70 whose shape tops out half a block up, the player lands at 69.5.
        double surfaceY = topSurfaceY(player.m_9236_(), new BlockPos(x, y - 1, z));

        if (player.m_20159_()) {
            player.m_8127_();
        }
        // +0.5 centres the player on the block, the same centre that fits() tested.
        player.m_6021_(x + 0.5, surfaceY, z + 0.5);

        player.m_183634_();

        spawnBreachCloud(
                (ServerLevel) player.m_9236_(),
                x + 0.5, surfaceY, z + 0.5, player
        );
    }

    /** Walks along the look ray to find the break point and returns the first valid standing position, or null if none is found. */
    private BlockPos resolveDestination(Player player, float range) {
        Level level = player.m_9236_();
        Vec3 eye = player.m_146892_();
        // The ray runs RANGE blocks from the eye, 24 by default.
        Vec3 end = eye.m_82549_(player.m_20154_().m_82490_(range));

        // Fluid.NONE lets the ray pass through water and lava, so a target is only ever a solid
        // block.
        BlockHitResult hit = level.m_45547_(new ClipContext(
                eye, end,
                ClipContext.Block.OUTLINE,
                ClipContext.Fluid.NONE,
                player
        ));

        if (hit.m_6662_() != HitResult.Type.BLOCK) {
            return null; // -- the ray hit no block
        }

        BlockPos block = hit.m_82425_();
        int x = block.m_123341_();
        int z = block.m_123343_();
        // The first candidate is the space directly above the hit block, whichever face was
        // struck.
        int y = block.m_123342_() + 1;

        boolean down = hit.m_82434_().m_122430_() < 0;
        if (fits(level, player, x, y, z)) {
            return new BlockPos(x, y, z);
        }

        if (down) {
            EntityDimensions dim = player.m_6972_(player.m_20089_());
            // This places the player's box right under the hit block. For a block at 80 and a box
            // height of 1.8: floor(81 − 2.8) = 78, so the box spans 78 to 79.8.
            int below = (int) Math.floor(y - (dim.f_20378_ + 1.0F));
            return fits(level, player, x, below, z) ? new BlockPos(x, below, z) : null;
        }

        // While standing on the break point block, walk up until there's space.
        for (y++; y < level.m_151558_(); y++) {
            if (fits(level, player, x, y, z)) {
                return new BlockPos(x, y, z);
            }
        }
        return null;
    }

    /** checks if there's space possitioned on the break block */
    private boolean fits(Level level, Player player, int bx, int y, int bz) {
        EntityDimensions dim = player.m_6972_(player.m_20089_());
        // The test box is the player's width centred on the block, and their height from y upward.
        double hw = dim.f_20377_ / 2.0;
        double cx = bx + 0.5;
        double cz = bz + 0.5;
        return level.m_45772_(new AABB(
                cx - hw, y,              cz - hw,
                cx + hw, y + dim.f_20378_, cz + hw
        ));
    }

    /** exact Y coordinate of the top surface of the block, accounting for non-full shapes like slabs or carpets. */
    private double topSurfaceY(Level level, BlockPos below) {
        BlockState state = level.m_8055_(below);
        VoxelShape shape = state.m_60812_(level, below);
        return shape.m_83281_()
                ? below.m_123342_() + 1.0
                : below.m_123342_() + shape.m_83297_(Direction.Axis.Y);
    }


    /**
     * Emits 6 rings × 12 segments = 72 particles per call. phi steps 36° from top (oy = rh) to
     * bottom (oy = 0). With width 0.6 the cloud spans ±0.6 blocks horizontally, twice the player's
     * width.
     */
    private void spawnBreachCloud(ServerLevel level, double x, double y, double z, Player player) {
        ParticleOptions particle = ParticleTypes.f_123789_;

        EntityDimensions dim = player.m_6972_(player.m_20089_());
        double rw = dim.f_20377_;
        double rh = dim.f_20378_;

        int rings    = 6;
        int segs     = 12;

        for (int lat = 0; lat < rings; lat++) {
            double phi = Math.PI * lat / (rings - 1); // 0 → π top to bottom
            for (int lon = 0; lon < segs; lon++) {
                double theta = 2 * Math.PI * lon / segs;

                // Point on an ellipsoid around the player, drifting back toward its centre
                double ox = Math.sin(phi) * Math.cos(theta) * rw;
                double oy =  (rh / 2) * Math.cos(phi) + rh / 2;
                double oz = Math.sin(phi) * Math.sin(theta) * rw;

                // The delta arguments point from each particle toward (0, rh/2, 0), the middle of
                // the body.
                level.m_8767_(particle, x + ox, y + oy, z + oz, 0, -ox, -oy + (rh / 2), -oz, 0.3);
            }
        }
    }
}
