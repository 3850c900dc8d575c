/*
 * Harmful effect that grants the arrzenhanced:hexed superpower to any affected entity and, for
 * non-player Mobs, keeps sending them toward random points around them. Players, and living
 * entities that are not Mobs, get only the power.
 */
package net.lansara.arrzenhanced.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.threetag.palladium.power.SuperpowerUtil;

public class HexedMobEffect extends MobEffect {

    private static final ResourceLocation HEXED_POWER = new ResourceLocation("arrzenhanced", "hexed");

    public HexedMobEffect() {
        super(MobEffectCategory.HARMFUL, 0xB30000);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        Level level = entity.m_9236_();
        if (level.m_5776_()) {
            return;
        }

        // Add hexed superpower
        SuperpowerUtil.addSuperpower(entity, HEXED_POWER);

        if (entity instanceof Player) {
            return;
        }

        // Send non-player mobs running to random nearby positions
        if (entity instanceof Mob mob) {
            panicMob(mob, amplifier);
        }
    }

    private static void panicMob(Mob mob, int amplifier) {
        // While m_21573_().m_26572_() is true, a new target is picked only on calls where f_19797_
        // is a multiple of 20; otherwise one is picked on every call.
        if (mob.m_21573_().m_26572_() && (mob.f_19797_ % 20) != 0) {
            return;
        }

        // Each x and z offset is (2r-1)*radius for a random r. With amplifier 1 the radius is 8,
        // and r=0.75 gives +4. The mob's own y is kept.
        double radius = 6.0D + amplifier * 2.0D;
        double dx = (mob.m_217043_().m_188500_() * 2.0D - 1.0D) * radius;
        double dz = (mob.m_217043_().m_188500_() * 2.0D - 1.0D) * radius;
        var target = new Vec3(
                mob.m_20185_() + dx,
                mob.m_20186_(),
                mob.m_20189_() + dz
        );
        // Faster at higher amplifiers: amplifier 0 gives 1.5 and amplifier 2 gives 2.0.
        double speed = 1.5D + amplifier * 0.25D;
        mob.m_21573_().m_26519_(target.f_82479_, target.f_82480_, target.f_82481_, speed);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true; // Apply effect every tick
    }

}
