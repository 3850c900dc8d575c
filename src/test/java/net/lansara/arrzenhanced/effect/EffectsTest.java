/*
 * Checks the mod's mob effects: how they are registered, their timing rules, the damage they deal,
 * their attribute modifiers, and the superpowers they grant. To hit the tick on which an effect
 * fires, tests set an entity's tick counter field f_19797_ just before it and then step the game
 * one tick at a time. hurtsDuringTick records the hurts an entity takes during one tick with a
 * temporary event listener. modifier reads a modifier back by UUID so its amount and operation can
 * be asserted.
 */
package net.lansara.arrzenhanced.effect;

import static net.lansara.arrzenhanced.ArrzeesEnhanced.id;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import net.lansara.arrzenhanced.GameTest;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.registries.ForgeRegistries;
import net.threetag.palladium.power.SuperpowerUtil;
import org.junit.jupiter.api.Test;

/** The mod's mob effects, registered and ticking on players and mobs. */
class EffectsTest extends GameTest {

    /** Ticks once and returns "msgId amount" of every hurt the entity took meanwhile. */
    private static List<String> hurtsDuringTick(LivingEntity entity) {
        List<String> hurts = new ArrayList<>();
        // The listener is only interested in the given entity, so hurts to other entities during
        // the same tick are ignored.
        Consumer<LivingHurtEvent> listener = e -> {
            if (e.getEntity() == entity) hurts.add(e.getSource().m_19385_() + " " + e.getAmount());
        };
        // HIGHEST priority records each hurt before other listeners can change its amount. The
        // false argument means cancelled events are not delivered to it.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGHEST, false, LivingHurtEvent.class, listener);
        try {
            tick(1);
        } finally {
            // Unregistering in finally keeps the listener from staying on the shared event bus
            // when the tick throws, so later tests never see it.
            MinecraftForge.EVENT_BUS.unregister(listener);
        }
        return hurts;
    }

    private static AttributeModifier modifier(LivingEntity e, Attribute attribute, UUID uuid) {
        return e.m_21051_(attribute).m_22111_(uuid);
    }

    @Test
    void effectsRegisterWithTheirCategories() {
        for (String name : List.of("velocity", "gamma_radiation", "concussed", "shocked", "incognito", "freezing", "hexed")) {
            MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(id(name));
            // Incognito is the only neutral effect. Every other name in the list must be
            // registered as harmful.
            assertEquals(name.equals("incognito") ? MobEffectCategory.NEUTRAL : MobEffectCategory.HARMFUL, effect.m_19483_(), name);
        }
    }

    @Test
    void velocityTicksEverySecondAndLastsLongerFromLevelEight() {
        MobEffect velocity = EnhancedMobEffects.VELOCITY.get();
        // At amplifier 0 the effect fires when the remaining duration is 40 but not at 39, which
        // gives one effect tick per 40 ticks.
        assertTrue(velocity.m_6584_(40, 0));
        assertFalse(velocity.m_6584_(39, 0));
        // Amplifier 7 (level eight) lasts 6000 ticks, while amplifier 6 gets only 3600.
        assertEquals(6000, VelocityMobEffect.getDurationForAmplifier(7));
        assertEquals(3600, VelocityMobEffect.getDurationForAmplifier(6));
    }

    @Test
    void gammaRadiationHurtsEveryFourSecondsUnlessHazmat() {
        ServerPlayer p = newPlayer(3500, 0);
        p.m_7292_(new MobEffectInstance(EnhancedMobEffects.GAMMA_RADIATION.get(), 400, 2));
        // With the counter at 78, the first tick deals no damage. The second one hurts for 6.0 at
        // amplifier 2, which takes the new player from 20 health to 14.
        p.f_19797_ = 78;
        assertEquals(List.of(), hurtsDuringTick(p));
        // MobEffects.f_19604_ is already present after the tick that dealt no damage.
        assertTrue(p.m_21023_(MobEffects.f_19604_));
        assertEquals(List.of("gamma_radiation 6.0"), hurtsDuringTick(p));
        assertEquals(14.0F, p.m_21223_());

        ServerPlayer suited = newPlayer(3502, 0);
        SuperpowerUtil.addSuperpower(suited, id("hazmat_suit"));
        suited.m_7292_(new MobEffectInstance(EnhancedMobEffects.GAMMA_RADIATION.get(), 400, 2));
        // With the counter at 79, the next tick would be a hurting tick. The hazmat suit power
        // blocks the damage, removes the radiation effect, and adds no f_19604_.
        suited.f_19797_ = 79;
        assertEquals(List.of(), hurtsDuringTick(suited));
        assertFalse(suited.m_21023_(EnhancedMobEffects.GAMMA_RADIATION.get()));
        assertFalse(suited.m_21023_(MobEffects.f_19604_));
    }

    @Test
    void effectsGrantTheirPowersOnTheServer() {
        ServerPlayer p = newPlayer(3510, 0);
        for (String name : List.of("concussed", "incognito", "shocked", "hexed")) {
            p.m_7292_(new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(id(name)), 100, 0));
        }
        tick(1);
        for (String name : List.of("concussed", "incognito", "shocked", "hexed")) {
            assertTrue(SuperpowerUtil.hasSuperpower(p, id(name)), name);
        }
        // The zombie is created in the client level, and both effects are applied to it directly.
        // No superpower may be added there.
        Zombie clientSide = EntityType.f_20501_.m_20615_(HOST.client.f_91073_);
        EnhancedMobEffects.CONCUSSED.get().m_6742_(clientSide, 0);
        EnhancedMobEffects.HEXED.get().m_6742_(clientSide, 0);
        assertEquals(Set.of(), SuperpowerUtil.getSuperpowerIds(clientSide));
    }

    @Test
    void shockedHurtsByLightningEveryTwoSeconds() {
        ServerPlayer p = newPlayer(3520, 0);
        p.m_7292_(new MobEffectInstance(EnhancedMobEffects.SHOCKED.get(), 400, 1));
        // From 38, the first tick deals nothing. The second one hurts as "lightningBolt" for 4.0
        // at amplifier 1.
        p.f_19797_ = 38;
        assertEquals(List.of(), hurtsDuringTick(p));
        assertEquals(List.of("lightningBolt 4.0"), hurtsDuringTick(p));
    }

    @Test
    void freezingBuildsUpFrostAndSlowsByTheOldFrost() {
        ServerPlayer p = newPlayer(3530, 0);
        p.m_7292_(new MobEffectInstance(EnhancedMobEffects.FREEZING.get(), 400, 1));
        p.m_146917_(70);
        tick(1);
        // Frost of 70 becomes 74 after one tick at amplifier 1, written as 6 added and 2 taken
        // away.
        assertEquals(70 + 6 - 2, p.m_146888_());
        Attribute destroy = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("palladium", "destroy_speed"));
        Attribute jump = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("palladium", "jump_power"));
        for (AttributeModifier m : List.of(modifier(p, Attributes.f_22279_, FreezingMobEffect.MOVEMENT_SPEED_UUID),
                modifier(p, destroy, FreezingMobEffect.DESTROY_SPEED_UUID), modifier(p, jump, FreezingMobEffect.JUMP_POWER_UUID))) {
            // All three modifiers are -0.5 MULTIPLY_TOTAL, so the player's movement speed reads
            // 0.05.
            assertEquals(-0.5, m.m_22218_(), 1e-9);
            assertEquals(AttributeModifier.Operation.MULTIPLY_TOTAL, m.m_22217_());
        }
        assertEquals(0.05, p.m_21133_(Attributes.f_22279_), 1e-6);

        p.m_146917_(240);
        tick(1);
        // Starting from frost 240, only the 2 is taken away, leaving 238. The movement modifier is
        // still -0.5.
        assertEquals(238, p.m_146888_());
        assertEquals(-0.5, modifier(p, Attributes.f_22279_, FreezingMobEffect.MOVEMENT_SPEED_UUID).m_22218_(), 1e-9);
    }

    @Test
    void hexedMobsPanicAround() {
        Zombie zombie = spawn(EntityType.f_20501_, overworld(), 3540, 64, 0);
        zombie.m_7292_(new MobEffectInstance(EnhancedMobEffects.HEXED.get(), 100, 1));
        tick(1);
        assertTrue(SuperpowerUtil.hasSuperpower(zombie, id("hexed")));
        Vec3 target = zombie.m_21573_().getTargetPos();
        // The first tick of hex gives the zombie the hexed power and a path target no more than 8
        // blocks away on each horizontal axis, at speed 1.75.
        assertTrue(Math.abs(target.f_82479_ - zombie.m_20185_()) <= 8 && Math.abs(target.f_82481_ - zombie.m_20189_()) <= 8, target.toString());
        assertEquals(1.75, zombie.m_21573_().getSpeedModifier(), 1e-9);

        // The target is first set to the origin, so any new target picked afterwards can be told
        // apart from it.
        zombie.m_21573_().m_26519_(0, 0, 0, 0);
        zombie.f_19797_ = 40;
        // A tick from counter 40 keeps the origin target. A tick from 39 runs the panic step again
        // at speed 1.75.
        tick(1);
        assertEquals(new Vec3(0, 0, 0), zombie.m_21573_().getTargetPos());
        zombie.f_19797_ = 39;
        tick(1);
        assertEquals(1.75, zombie.m_21573_().getSpeedModifier(), 1e-9);
    }
}
