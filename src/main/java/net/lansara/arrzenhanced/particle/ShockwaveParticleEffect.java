/*
 * Spawns a Lodestone wisp particle at a given position. The particle grows and fades over 15
 * ticks, drifts along +Y, ignores gravity and collisions, and shifts in colour from opaque white
 * toward black. The class is subscribed to the Forge event bus on the client only.
 */
package net.lansara.arrzenhanced.particle;

import java.awt.Color;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import team.lodestar.lodestone.registry.common.particle.LodestoneParticleRegistry;
import team.lodestar.lodestone.systems.easing.Easing;
import team.lodestar.lodestone.systems.particle.builder.WorldParticleBuilder;
import team.lodestar.lodestone.systems.particle.data.GenericParticleData;
import team.lodestar.lodestone.systems.particle.data.color.ColorParticleData;
import team.lodestar.lodestone.systems.particle.data.spin.SpinParticleData;
import team.lodestar.lodestone.systems.particle.world.behaviors.components.DirectionalBehaviorComponent;

/**
 * Client dist only, so this class is never loaded on a dedicated server.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ShockwaveParticleEffect {

    @SubscribeEvent
    public static void clientTick(TickEvent.ClientTickEvent event) {
    }


    public static void spawnShockwaveParticle(Level level, Vec3 pos) {
        // Scale runs from 0.2 up to 8 and then holds at 8, while opacity goes 1, then 0.8, then 0,
        // both eased across the 15-tick lifetime. The 0.05 added to y lifts the spawn point just
        // above pos.
        WorldParticleBuilder.create(LodestoneParticleRegistry.WISP_PARTICLE)
                .setBehavior(new DirectionalBehaviorComponent(new Vec3(0,1,0)))
                .setScaleData(GenericParticleData.create(0.2f, 8, 8).setEasing(Easing.SINE_OUT).build())
                .setTransparencyData(GenericParticleData.create(1f, 0.8f, 0).setEasing(Easing.LINEAR, Easing.SINE_IN).build())
                .setSpinData(SpinParticleData.create(0).build())
                .setLifetime(15)
                .enableForcedSpawn()
                .enableNoClip()
                .setGravityStrength(0)
                .setColorData(ColorParticleData.create(new Color(255,255,255,255), new Color(0,0,0,1))
                        .setCoefficient(1.2f)
                        .setEasing(Easing.SINE_IN_OUT).build())
                .spawn(level, pos.f_82479_, pos.f_82480_+0.05, pos.f_82481_);
    }
}
