// Stand-in for Lodestone: builds world particle options; spawn adds the particle to the level (recorded there).
package team.lodestar.lodestone.systems.particle.builder;

import java.util.function.Supplier;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import team.lodestar.lodestone.systems.particle.data.GenericParticleData;
import team.lodestar.lodestone.systems.particle.data.color.ColorParticleData;
import team.lodestar.lodestone.systems.particle.data.spin.SpinParticleData;
import team.lodestar.lodestone.systems.particle.world.behaviors.components.DirectionalBehaviorComponent;
import team.lodestar.lodestone.systems.particle.world.options.WorldParticleOptions;
import team.lodestar.lodestone.systems.particle.world.type.LodestoneWorldParticleType;

public class WorldParticleBuilder {
    private final WorldParticleOptions options;

    protected WorldParticleBuilder(LodestoneWorldParticleType type) {
        this.options = new WorldParticleOptions(type);
    }

    public static WorldParticleBuilder create(LodestoneWorldParticleType type) {
        return new WorldParticleBuilder(type);
    }

    /** From a registry supplier (a RegistryObject); resolved now. */
    public static WorldParticleBuilder create(Supplier<? extends LodestoneWorldParticleType> type) {
        return new WorldParticleBuilder(type.get());
    }

    /** The options built so far. */
    public WorldParticleOptions getParticleOptions() { return options; }

    public WorldParticleBuilder setBehavior(DirectionalBehaviorComponent behavior) {
        options.behavior = behavior;
        return this;
    }

    public WorldParticleBuilder setScaleData(GenericParticleData data) {
        options.scaleData = data;
        return this;
    }

    public WorldParticleBuilder setTransparencyData(GenericParticleData data) {
        options.transparencyData = data;
        return this;
    }

    public WorldParticleBuilder setSpinData(SpinParticleData data) {
        options.spinData = data;
        return this;
    }

    public WorldParticleBuilder setColorData(ColorParticleData data) {
        options.colorData = data;
        return this;
    }

    public WorldParticleBuilder setLifetime(int lifetime) {
        options.lifetime = lifetime;
        return this;
    }

    public WorldParticleBuilder enableForcedSpawn() {
        options.forceSpawn = true;
        return this;
    }

    public WorldParticleBuilder enableNoClip() {
        options.noClip = true;
        return this;
    }

    public WorldParticleBuilder setGravityStrength(float gravity) {
        options.gravityStrength = gravity;
        return this;
    }

    public WorldParticleBuilder addMotion(Vec3 motion) {
        return addMotion(motion.f_82479_, motion.f_82480_, motion.f_82481_);
    }

    public WorldParticleBuilder addMotion(double x, double y, double z) {
        options.motion = options.motion.m_82520_(x, y, z);
        return this;
    }

    public WorldParticleBuilder setMotion(Vec3 motion) {
        options.motion = motion;
        return this;
    }

    /**
     * Adds one particle at (x, y, z) with the built motion: Level.m_6493_ (always visible) when forced spawn is on,
     * else Level.m_7106_; the level records it with a snapshot of these options.
     */
    public WorldParticleBuilder spawn(Level level, double x, double y, double z) {
        WorldParticleOptions snapshot = options.copy();
        Vec3 m = snapshot.motion;
        if (snapshot.forceSpawn) {
            level.m_6493_(snapshot, true, x, y, z, m.f_82479_, m.f_82480_, m.f_82481_);
        } else {
            level.m_7106_(snapshot, x, y, z, m.f_82479_, m.f_82480_, m.f_82481_);
        }
        return this;
    }
}
