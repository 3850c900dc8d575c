// Stand-in for Lodestone: everything a world particle was built with (a snapshot of the builder).
package team.lodestar.lodestone.systems.particle.world.options;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.phys.Vec3;
import team.lodestar.lodestone.systems.particle.data.GenericParticleData;
import team.lodestar.lodestone.systems.particle.data.color.ColorParticleData;
import team.lodestar.lodestone.systems.particle.data.spin.SpinParticleData;
import team.lodestar.lodestone.systems.particle.world.behaviors.components.DirectionalBehaviorComponent;

public class WorldParticleOptions implements ParticleOptions, Cloneable {
    public final ParticleType<?> type;
    public DirectionalBehaviorComponent behavior;
    public GenericParticleData scaleData, transparencyData;
    public SpinParticleData spinData;
    public ColorParticleData colorData;
    public int lifetime = 20;
    public boolean forceSpawn, noClip;
    public float gravityStrength;
    public Vec3 motion = Vec3.f_82478_;

    public WorldParticleOptions(ParticleType<?> type) {
        this.type = type;
    }

    public WorldParticleOptions copy() {
        try {
            return (WorldParticleOptions) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public ParticleType<?> m_6012_() { return type; }

    @Override
    public String toString() {
        return "WorldParticleOptions[" + type + " life=" + lifetime + " motion=" + motion + " scale=" + scaleData + " alpha="
                + transparencyData + " spin=" + spinData + " color=" + colorData + " " + behavior + " gravity=" + gravityStrength + "]";
    }
}
