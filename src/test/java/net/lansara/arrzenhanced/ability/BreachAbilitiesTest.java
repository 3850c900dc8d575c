/*
 * Runs the hexios dampen, soundwave, breach configuration, breach summoning and speedforce portal
 * abilities through fixture powers. Each test checks what the ability leaves in the world: hurt
 * events, velocities, effects, particles, sounds, breach entities and chat messages. The helper
 * hurts captures damage during one step by listening on the Forge bus, while breaches, lastMessage
 * and level look things up by x, last chat line and dimension id. Tests stand far apart on x and
 * discard the breaches they create.
 */
package net.lansara.arrzenhanced.ability;

import static net.lansara.arrzenhanced.util.EnhancedPalladiumProperties.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.lansara.arrzenhanced.GameTest;
import net.lansara.arrzenhanced.entity.BreachEntity;
import net.lansara.arrzenhanced.screen.BreachConfigScreen;
import net.lansara.arrzenhanced.sound.EnhancedSounds;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.registries.ForgeRegistries;
import net.threetag.palladium.power.SuperpowerUtil;
import net.threetag.palladium.power.ability.AbilityInstance;
import org.junit.jupiter.api.Test;

/** Hexios dampen, the breach config screen, the breach pair, the speedforce portal and soundwave. */
class BreachAbilitiesTest extends GameTest {

    /**
     * Keeps breaches within 10 blocks on x of the given point, so portals made by other tests at
     * their own x are ignored.
     */
    private static List<BreachEntity> breaches(ServerLevel level, double x) {
        return level.allEntities().stream().filter(e -> e instanceof BreachEntity && Math.abs(e.m_20185_() - x) < 10)
                .map(e -> (BreachEntity) e).toList();
    }

    private static String lastMessage(ServerPlayer p) {
        return p.recordedMessages.get(p.recordedMessages.size() - 1).getString();
    }

    private static ServerLevel level(String id) {
        return HOST.server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(id)));
    }

    /** The LivingHurtEvents posted while run runs. */
    private static List<LivingHurtEvent> hurts(Runnable run) {
        List<LivingHurtEvent> hurts = new ArrayList<>();
        Consumer<LivingHurtEvent> listener = hurts::add;
        // The listener sits on the global bus, so the finally block removes it even when run
        // throws; otherwise later tests would keep collecting events.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, LivingHurtEvent.class, listener);
        try {
            run.run();
        } finally {
            MinecraftForge.EVENT_BUS.unregister(listener);
        }
        return hurts;
    }

    @Test
    void hexiosDampenPushesHurtsAsTheCasterAndDampens() {
        // The caster is at 1550.5, with another player 3 blocks east, a zombie 4 above and an
        // armor stand 2 west.
        ServerPlayer caster = newPlayer(1550.5, 0.5), east = newPlayer(1553.5, 0.5);
        Zombie above = spawn(EntityType.f_20501_, overworld(), 1550.5, 68, 0.5);
        ArmorStand stand = spawn(EntityType.f_20529_, overworld(), 1548.5, 64, 0.5);
        AbilityInstance dampen = grant(caster, "ab1_hexios", "a");
        // Enabling the ability only places 10 particles of one type within 6 blocks. The push and
        // the damage come on the tick after it is switched off.
        assertEquals(10, overworld().recordedParticles.stream().filter(s -> s.type() == ParticleTypes.f_235898_ && Math.abs(s.x() - 1550.5) < 6).count());
        dampen.setEnabled(false);
        List<LivingHurtEvent> hurts = hurts(() -> tick(1));

        // Two hurts occur, to the zombie and the east player but not the stand. Each deals 2.0,
        // with the caster as both causing and direct entity.
        assertEquals(2, hurts.size());
        for (LivingHurtEvent e : hurts) {
            assertSame(caster, e.getSource().m_7639_(), "the caster causes the damage");
            assertSame(caster, e.getSource().m_7640_());
            assertTrue(e.getSource().m_276093_(DamageTypes.f_268464_));
            assertEquals(2.0F, e.getAmount());
        }
        // The pushes point away from the caster: straight up at (0, 3.8, 0) for the zombie
        // overhead, and (3, 0.8, 0) for the player to the east.
        assertEquals(new Vec3(0, 3.8, 0), above.m_20184_());
        assertEquals(0, east.m_20184_().m_82554_(new Vec3(3, 0.8, 0)), 1e-9);
        // The east player is also sent a motion packet carrying x 3.0, so its client receives the
        // push.
        assertTrue(east.f_8906_.sentPackets.stream().anyMatch(p -> p instanceof ClientboundSetEntityMotionPacket m && m.m_133196_() == 3.0));
        // Each of the five dampened effects must be present at amplifier 0 with a duration of
        // 2000, give or take one.
        for (String id : new String[]{"magic", "code", "dark_matter", "genetic", "emp"}) {
            MobEffectInstance effect = above.m_21124_(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("dampened", id)));
            assertEquals(0, effect.m_19564_(), id);
            assertEquals(2000, effect.m_19557_(), 1, id);
        }
        // The stand gets no velocity, and 200 particles of a second type are sent at the caster's
        // x.
        assertEquals(Vec3.f_82478_, stand.m_20184_());
        assertEquals(200, overworld().recordedParticles.stream().filter(s -> s.type() == ParticleTypes.f_123745_ && s.x() == 1550.5).count());
    }

    @Test
    void soundwaveHurtsAndSlowsLivingNeighboursOnly() {
        ServerPlayer caster = newPlayer(1900.5, 0.5);
        // The near zombie is 5 blocks away (4 east, 3 along z) and the far one 7.5 east, so the
        // reach lies between those distances. The stand 2 blocks west is untouched as well.
        Zombie near = spawn(EntityType.f_20501_, overworld(), 1904.5, 64, 3.5);
        Zombie far = spawn(EntityType.f_20501_, overworld(), 1908.0, 64, 0.5);
        ArmorStand stand = spawn(EntityType.f_20529_, overworld(), 1898.5, 64, 0.5);
        List<LivingHurtEvent> hurts = hurts(() -> grant(caster, "ab1_soundwave", "a"));
        // Only the near zombie is hurt: 5.0 damage with message id sonic_boom, caused by the
        // caster. It also gets f_19597_ at amplifier 1 for 200 and f_19610_ for 100.
        assertEquals(List.of(near), hurts.stream().map(LivingHurtEvent::getEntity).toList());
        assertEquals(5.0F, hurts.get(0).getAmount());
        assertEquals("sonic_boom", hurts.get(0).getSource().m_19385_());
        assertSame(caster, hurts.get(0).getSource().m_7639_());
        assertEquals(1, near.m_21124_(MobEffects.f_19597_).m_19564_());
        assertEquals(200, near.m_21124_(MobEffects.f_19597_).m_19557_(), 1);
        assertEquals(100, near.m_21124_(MobEffects.f_19610_).m_19557_(), 1);
        assertFalse(far.m_21023_(MobEffects.f_19597_) || stand.m_21023_(MobEffects.f_19597_));
        assertTrue(overworld().recordedSounds.stream().anyMatch(s -> s.sound() == EnhancedSounds.SOUNDWAVE_SHOCKWAVE.get() && s.x() == 1900.5));
    }

    @Test
    void configureBreachOpensTheScreenOnTheLocalClient() {
        // Uses the host's own player because the screen opens on the host client. The finally
        // block removes the power, ticks, and clears the screen so later tests start without it.
        ServerPlayer p = HOST.player;
        ResourceLocation id = new ResourceLocation("arrzenhanced_test", "ab1_configure");
        try {
            SuperpowerUtil.addSuperpower(p, id);
            tick(1);
            assertInstanceOf(BreachConfigScreen.class, HOST.client.f_91080_);
        } finally {
            SuperpowerUtil.removeSuperpower(p, id);
            tick(1);
            HOST.client.m_91152_(null);
        }
    }

    @Test
    void summonBreachNeedsALocationAndAKnownLevelThenOpensALinkedPair() {
        ServerPlayer p = newPlayer(1600.5, 0.5);
        AbilityInstance summon = grant(p, "ab1_breach", "a");
        // The first cast, made before any location is set, only sends this error.
        assertEquals("§cNo breach location configured! Use Configure Breach first.", lastMessage(p));

        BREACH_X.set(p, 1650);
        BREACH_Y.set(p, 70);
        BREACH_Z.set(p, 5);
        // An unknown dimension id gives its own error and spawns no breach.
        BREACH_DIM.set(p, "minecraft:nowhere");
        retrigger(summon);
        assertEquals("§cDestination dimension 'minecraft:nowhere' not found!", lastMessage(p));
        assertEquals(List.of(), breaches(overworld(), 1600.5));

        BREACH_DIM.set(p, "minecraft:the_nether");
        WARPWAVE_COLOR.set(p, 2);
        retrigger(summon);
        ServerLevel nether = level("minecraft:the_nether");
        BreachEntity here = breaches(overworld(), 1600.5).get(0), there = breaches(nether, 1650).get(0);
        // The near breach sits at (1600.5, 64, 2.5), 2 blocks along z from the player. The far one
        // is exactly at the configured (1650, 70, 5) with yaw 180.
        assertEquals(new Vec3(1600.5, 64, 2.5), here.m_20182_());
        assertEquals(new Vec3(1650, 70, 5), there.m_20182_());
        assertEquals(180.0F, there.m_146908_(), 1e-4);
        // Each breach stores the other's UUID as its partner, and both take WARPWAVE_COLOR 2.
        assertEquals(there.m_20148_(), here.getPartnerUuid());
        assertEquals(here.m_20148_(), there.getPartnerUuid());
        assertEquals(2, here.getColor());
        assertEquals(2, there.getColor());
        for (ServerLevel level : List.of(overworld(), nether)) {
            // The open sound is matched by id in each level, within 1 block of that level's breach
            // on x.
            assertTrue(level.recordedSounds.stream().anyMatch(s -> s.sound().m_11660_().equals(EnhancedSounds.WARPWAVE_OPEN_BREACH.getId())
                    && Math.abs(s.x() - (level == nether ? 1650 : 1600)) < 1));
            breaches(level, level == nether ? 1650 : 1600.5).forEach(Entity::m_146870_);
        }
    }

    @Test
    void speedforcePortalRecordsTheEntrypointAndLeadsBackToIt() {
        ServerPlayer p = newPlayer(1700.5, 0.5);
        // With yaw -90, the recorded entrypoint and the overworld breach both land at x 1705.0,
        // 4.5 along x from the player.
        p.m_146922_(-90.0F);
        grant(p, "ab1_sf_portal", "a");
        ServerLevel speedforce = level("arrzenhanced:speedforce");
        CompoundTag entry = p.getPersistentData().m_128469_("arrz_speedforce").m_128469_("entrypoint");
        assertEquals("minecraft:overworld", entry.m_128461_("dim"));
        assertEquals(1705.0, entry.m_128459_("x"), 1e-6);
        BreachEntity here = breaches(overworld(), 1705).get(0);
        // The speedforce end is found by its partner UUID rather than by position; it sits at (0,
        // 64.25, 0).
        BreachEntity there = speedforce.allEntities().stream().filter(e -> e instanceof BreachEntity b && here.m_20148_().equals(b.getPartnerUuid()))
                .map(e -> (BreachEntity) e).findFirst().orElseThrow();
        assertEquals(0, here.m_20182_().m_82554_(new Vec3(1705.0, 64, 0.5)), 1e-9);
        assertEquals(new Vec3(0, 64.25, 0), there.m_20182_());
        assertEquals(3, here.getColor());
        assertEquals(there.m_20148_(), here.getPartnerUuid());
        assertTrue(overworld().recordedSounds.stream().anyMatch(s -> s.sound() == EnhancedSounds.SPEEDFORCE_PORTAL_OPEN.get() && s.x() > 1704 && s.x() < 1706));
        here.m_146870_();
        there.m_146870_();

        ServerPlayer inside = newPlayer(1740.5, 0.5);
        // This second player is moved into the speedforce level by m_8999_ and given an overworld
        // entrypoint (1760, 65, 3) by hand.
        inside.m_8999_(speedforce, 1740.5, 64, 0.5, -90.0F, 0);
        CompoundTag back = new CompoundTag();
        back.m_128359_("dim", "minecraft:overworld");
        back.m_128347_("x", 1760.0);
        back.m_128347_("y", 65.0);
        back.m_128347_("z", 3.0);
        CompoundTag sf = new CompoundTag();
        sf.m_128365_("entrypoint", back);
        inside.getPersistentData().m_128365_("arrz_speedforce", sf);
        AbilityInstance portal = grant(inside, "ab1_sf_portal", "a");
        // Casting from inside opens the exit exactly at the stored entrypoint, plus a breach near
        // the player in the speedforce level.
        BreachEntity exit = breaches(overworld(), 1760).get(0);
        assertEquals(new Vec3(1760, 65, 3), exit.m_20182_());
        assertFalse(breaches(speedforce, 1745).isEmpty());
        breaches(overworld(), 1760).forEach(Entity::m_146870_);
        breaches(speedforce, 1745).forEach(Entity::m_146870_);

        // Once the stored dimension is unknown, the retrigger opens nothing and sends this error
        // instead.
        back.m_128359_("dim", "minecraft:nowhere");
        retrigger(portal);
        assertEquals("§cDestination dimension not found!", lastMessage(inside));
    }
}
