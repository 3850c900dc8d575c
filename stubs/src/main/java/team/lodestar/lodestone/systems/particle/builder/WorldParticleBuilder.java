// Stand-in for Lodestone: builds world particle options; spawn adds the particle to the level, which records it.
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
        options = new WorldParticleOptions(type);
    }

    /** From a registry supplier (a RegistryObject), resolved now. */
    public static WorldParticleBuilder create(Supplier<? extends LodestoneWorldParticleType> type) {
        return new WorldParticleBuilder(type.get());
    }

    public WorldParticleBuilder setBehavior(DirectionalBehaviorComponent v) { options.behavior = v; return this; }

    public WorldParticleBuilder setScaleData(GenericParticleData v) { options.scaleData = v; return this; }

    public WorldParticleBuilder setTransparencyData(GenericParticleData v) { options.transparencyData = v; return this; }

    public WorldParticleBuilder setSpinData(SpinParticleData v) { options.spinData = v; return this; }

    public WorldParticleBuilder setColorData(ColorParticleData v) { options.colorData = v; return this; }

    public WorldParticleBuilder setLifetime(int v) { options.lifetime = v; return this; }

    public WorldParticleBuilder enableForcedSpawn() { options.forceSpawn = true; return this; }

    public WorldParticleBuilder enableNoClip() { options.noClip = true; return this; }

    public WorldParticleBuilder setGravityStrength(float v) { options.gravityStrength = v; return this; }

    public WorldParticleBuilder addMotion(Vec3 v) { options.motion = options.motion.m_82549_(v); return this; }

    /** Adds one particle at (x, y, z) moving by the motion through Level.m_7106_ (the level records it). */
    public WorldParticleBuilder spawn(Level level, double x, double y, double z) {
        WorldParticleOptions o = options.copy();
        level.m_7106_(o, x, y, z, o.motion.f_82479_, o.motion.f_82480_, o.motion.f_82481_);
        return this;
    }
}
