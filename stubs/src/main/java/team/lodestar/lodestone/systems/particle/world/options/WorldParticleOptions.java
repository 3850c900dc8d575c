// Stand-in for Lodestone: everything a world particle was built with (a snapshot of the builder).
package team.lodestar.lodestone.systems.particle.world.options;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.phys.Vec3;
import team.lodestar.lodestone.systems.particle.data.GenericParticleData;
import team.lodestar.lodestone.systems.particle.data.color.ColorParticleData;
import team.lodestar.lodestone.systems.particle.data.spin.SpinParticleData;
import team.lodestar.lodestone.systems.particle.world.behaviors.components.DirectionalBehaviorComponent;

public class WorldParticleOptions implements ParticleOptions {
    public final ParticleType<?> type;
    public DirectionalBehaviorComponent behavior;
    public GenericParticleData scaleData;
    public GenericParticleData transparencyData;
    public SpinParticleData spinData;
    public ColorParticleData colorData;
    public int lifetime = 20;
    public boolean forceSpawn;
    public boolean noClip;
    public float gravityStrength;
    public Vec3 motion = Vec3.f_82478_;

    public WorldParticleOptions(ParticleType<?> type) {
        this.type = type;
    }

    public WorldParticleOptions copy() {
        WorldParticleOptions o = new WorldParticleOptions(type);
        o.behavior = behavior;
        o.scaleData = scaleData;
        o.transparencyData = transparencyData;
        o.spinData = spinData;
        o.colorData = colorData;
        o.lifetime = lifetime;
        o.forceSpawn = forceSpawn;
        o.noClip = noClip;
        o.gravityStrength = gravityStrength;
        o.motion = motion;
        return o;
    }

    @Override
    public ParticleType<?> m_6012_() { return type; }

    @Override
    public String toString() {
        return "WorldParticleOptions[" + type + ", life=" + lifetime + ", motion=" + motion + ", scale=" + scaleData
                + ", alpha=" + transparencyData + ", spin=" + spinData + ", color=" + colorData + ", behavior=" + behavior
                + ", gravity=" + gravityStrength + (forceSpawn ? ", forced" : "") + (noClip ? ", noClip" : "") + "]";
    }
}
