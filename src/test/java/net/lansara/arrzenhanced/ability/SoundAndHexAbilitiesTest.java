/*
 * Checks the ab2_sound abilities from both sides: server players are granted the power, and a
 * client-side LocalPlayer copy from twin lets tests read the sounds and client particles the
 * abilities produce there. Each test uses its own x, and particles keeps only records within 8
 * blocks of that x, which excludes the output of other tests. Enabling and disabling go through
 * set, which ticks afterwards, so first-tick and last-tick behaviour is checked by counting what
 * was played or sent between two points.
 */
package net.lansara.arrzenhanced.ability;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.lansara.arrzenhanced.GameTest;
import net.lansara.arrzenhanced.effect.EnhancedMobEffects;
import net.lansara.arrzenhanced.particle.EnhancedParticles;
import net.lansara.arrzenhanced.sound.EnhancedSounds;
import net.lansara.arrzenhanced.sound.SoundwaveBeamSound;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.EntityBoundSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.threetag.palladium.power.ability.AbilityInstance;
import org.junit.jupiter.api.Test;
import team.lodestar.lodestone.systems.particle.world.options.WorldParticleOptions;

/** Soundwave beam, sound attack rings, sonic hover, hexing wave, hexing grip and particle channel. */
class SoundAndHexAbilitiesTest extends GameTest {
    static final ResourceLocation POWER = new ResourceLocation("arrzenhanced_test", "ab2_sound");

    /** A player at (x, y, 0.5) looking east, granted ab2_sound (abilities start disabled); returns the instance of key. */
    static AbilityInstance grant(double x, double y, String key) {
        ServerPlayer p = newPlayer(x, 0.5);
        // The player is moved to (x, y, 0.5) with yaw -90 and pitch 0, and the rings, flings and
        // rays the tests expect run toward positive x.
        p.m_7678_(x, y, 0.5, -90.0F, 0.0F);
        return grant(p, POWER.m_135815_(), key);
    }

    static ServerPlayer owner(AbilityInstance a) {
        // The holder returns a general entity, so the cast gives the server player that owns the
        // instance.
        return (ServerPlayer) a.getHolder().getEntity();
    }

    static void set(AbilityInstance a, boolean on, int ticks) {
        a.setEnabled(on);
        tick(ticks);
    }

    /** The player as the client sees it, in the client level; its powers follow the server player's. */
    static LocalPlayer twin(AbilityInstance a) {
        ServerPlayer p = owner(a);
        // The copy shares the server player's profile and is added to the client level at the same
        // position and rotation; each test calls m_146870_ on it at the end.
        LocalPlayer c = new LocalPlayer(HOST.client.f_91073_, p.m_36316_());
        c.m_7678_(p.m_20185_(), p.m_20186_(), p.m_20189_(), p.m_146908_(), p.m_146909_());
        HOST.client.f_91073_.m_7967_(c);
        return c;
    }

    static List<Level.SentParticles> particles(Level level, Object type, double x) {
        // A record matches if its type is the given one or if it is a WorldParticleOptions whose
        // own type is; the 8-block window on x keeps tests at other x values out.
        return level.recordedParticles.stream().filter(s -> Math.abs(s.x() - x) < 8
                && (s.type() == type || s.type() instanceof WorldParticleOptions o && o.type == type)).toList();
    }

    static void vec(double x, double y, double z, Vec3 v) {
        // Compares v with (x, y, z) to within 1e-6 and prints v on failure.
        assertEquals(0, v.m_82554_(new Vec3(x, y, z)), 1e-6, v.toString());
    }

    static boolean hexed(LivingEntity e) {
        return e.m_21023_(EnhancedMobEffects.HEXED.get());
    }

    @Test
    void beamPlaysStartAndLoopThenOneEndPerLoop() {
        AbilityInstance beam = grant(2000.5, 64, "beam");
        LocalPlayer c = twin(beam);
        SoundManager sm = HOST.client.m_91106_();
        // Sounds played before index n belong to earlier work and are skipped.
        int n = sm.played.size();
        set(beam, true, 3);
        set(beam, false, 3);
        set(beam, true, 1);
        set(beam, false, 1);
        // Only beam sounds and entity-bound sounds on this test's client copy are kept, so both
        // activations, one of three ticks and one of one tick, must each yield start, loop and end
        // in order.
        List<SoundInstance> mine = sm.played.subList(n, sm.played.size()).stream()
                .filter(s -> s instanceof SoundwaveBeamSound || s instanceof EntityBoundSoundInstance e && e.getEntity() == c).toList();
        ResourceLocation start = EnhancedSounds.SOUNDWAVE_BEAM_START.getId(), loop = EnhancedSounds.SOUNDWAVE_BEAM_LOOP.getId(),
                end = EnhancedSounds.SOUNDWAVE_BEAM_END.getId();
        assertEquals(List.of(start, loop, end, start, loop, end), mine.stream().map(SoundInstance::m_7904_).toList());
        // The first loop sound has been asked to stop, has finished and is no longer active in the
        // manager, and the second activation created a new loop instance rather than reusing it.
        SoundwaveBeamSound first = (SoundwaveBeamSound) mine.get(1);
        assertTrue(first.stopRequested && first.finished && !sm.m_120403_(first));
        assertNotSame(first, mine.get(4));
        // The start sound was stopped through the manager.
        assertTrue(sm.stopped.contains(mine.get(0)));
        c.m_146870_();
    }

    @Test
    void soundAttackSpawnsTwoRingsEveryOtherTick() {
        AbilityInstance rings = grant(2100.5, 64, "rings");
        LocalPlayer c = twin(rings);
        set(rings, true, 4);
        set(rings, false, 1);
        // Four enabled ticks give four ring particles, which fits two at a time on alternate
        // ticks.
        List<Level.SentParticles> sent = particles(c.m_9236_(), EnhancedParticles.RING_PARTICLE.get(), 2100.5);
        assertEquals(4, sent.size());
        Level.SentParticles a = sent.get(0), b = sent.get(1);
        // The pair is centred one block ahead of the player at height 65.35, 0.25 to each side
        // along z, and each ring moves at 0.5 along x for 20 ticks.
        vec(2101.5, 65.35, 0.5, new Vec3(a.x(), a.y(), (a.z() + b.z()) / 2));
        assertEquals(0.5, Math.abs(a.z() - b.z()), 1e-6);
        vec(0.5, 0, 0, ((WorldParticleOptions) a.type()).motion);
        assertEquals(20, ((WorldParticleOptions) a.type()).lifetime);
        c.m_146870_();
    }

    @Test
    void sonicHoverRampsLiftAndCancelsFallDistance() {
        AbilityInstance hover = grant(2200.5, 80, "hover");
        ServerPlayer p = owner(hover);
        LocalPlayer c = twin(hover);
        set(hover, true, 1);
        // A downward motion of 0.2 and a fall distance of 5 are set before the second enabled
        // tick.
        p.m_20334_(0.0, -0.2, 0.0);
        p.f_19789_ = 5.0F;
        tick(1); // enabled tick 2: e = 0.25, lift 0.12 e + 0.2 * 0.15 e
        // Traced: -0.2 + 0.12 × 0.25 + 0.2 × 0.15 × 0.25 = -0.2 + 0.03 + 0.0075 = -0.1625, and the
        // fall distance is cleared.
        assertEquals(-0.1625, p.m_20184_().f_82480_, 1e-6);
        assertEquals(0.0F, p.f_19789_);
        // Two ring particles have reached the client level by now.
        assertEquals(2, particles(c.m_9236_(), EnhancedParticles.RING_PARTICLE.get(), 2200.5).size());
        p.m_20334_(0.0, 0.5, 0.0);
        tick(3); // rising faster than the lift: nothing added
        assertEquals(0.5, p.m_20184_().f_82480_, 1e-6);
        // The fall distance is set again so the disabling tick can be seen to clear it as well.
        p.f_19789_ = 3.0F;
        set(hover, false, 1);
        assertEquals(0.0F, p.f_19789_);
        c.m_146870_();
    }

    @Test
    void hexingWaveFlingsHurtsAndHexesAllButDecorations() {
        AbilityInstance wave = grant(2300.5, 64, "wave");
        // q stands 4 blocks from p along z, the zombie 3 blocks along x and far 7 blocks along x;
        // the last two entities spawned sit 2 blocks behind and 3 blocks to the side.
        ServerPlayer p = owner(wave), q = newPlayer(2300.5, 4.5);
        LocalPlayer c = twin(wave);
        Zombie zombie = spawn(EntityType.f_20501_, overworld(), 2303.5, 64, 0.5), far = spawn(EntityType.f_20501_, overworld(), 2307.5, 64, 0.5);
        Entity stand = spawn(EntityType.f_20529_, overworld(), 2298.5, 64, 0.5), item = spawn(EntityType.f_20461_, overworld(), 2300.5, 64, -2.5);
        set(wave, true, 1);
        set(wave, false, 1);
        // Each entity hit is flung 2 blocks per tick away from the player horizontally and 0.8
        // upward, so the zombie moves along x and q along positive z.
        vec(2.0, 0.8, 0.0, zombie.m_20184_());
        // p is recorded as the zombie's attacker, and the zombie is hexed for at least 298 ticks
        // and gets a second effect.
        assertEquals(p, zombie.m_21188_());
        assertTrue(zombie.m_21124_(EnhancedMobEffects.HEXED.get()).m_19557_() >= 298 && zombie.m_21023_(MobEffects.f_19610_));
        // q's health drops to 13, and a motion packet with z 2.0 goes out on q's connection so q's
        // own client learns of the fling.
        assertEquals(13.0F, q.m_21223_(), 1e-4);
        vec(0.0, 0.8, 2.0, q.m_20184_());
        assertTrue(q.f_8906_.sentPackets.stream().anyMatch(k -> k instanceof ClientboundSetEntityMotionPacket m && m.m_133198_() == 2.0));
        // The two entities near p and far, past the reach, stay still, and neither far nor p is
        // hexed.
        for (Entity e : new Entity[]{stand, item, far}) {
            assertEquals(Vec3.f_82478_, e.m_20184_());
        }
        assertFalse(hexed(far) || hexed(p));
        List<Level.SentParticles> ring = particles(c.m_9236_(), EnhancedParticles.RING_PARTICLE.get(), 2300.5);
        // The wave shows a single ring particle at y 65.25.
        assertEquals(1, ring.size());
        assertEquals(65.25, ring.get(0).y(), 1e-6);
        c.m_146870_();
    }

    @Test
    void hexingGripHexesTheNearestLivingOnTheRayUnlessABlockIsInTheWay() {
        AbilityInstance grip = grant(2400.5, 64, "grip");
        // near is 3 blocks out, behind 5 and outOfRange 8, all on the player's line along x.
        Zombie near = spawn(EntityType.f_20501_, overworld(), 2403.5, 64, 0.5), behind = spawn(EntityType.f_20501_, overworld(), 2405.5, 64, 0.5),
                outOfRange = spawn(EntityType.f_20501_, overworld(), 2408.5, 64, 0.5);
        set(grip, true, 2);
        // Holding the ability hexes nothing; the hex lands on release.
        assertFalse(hexed(near));
        set(grip, false, 1);
        // near gets at least 599 ticks at amplifier 0, and the zombie behind it is not hit.
        assertTrue(near.m_21124_(EnhancedMobEffects.HEXED.get()).m_19557_() >= 599);
        assertEquals(0, near.m_21124_(EnhancedMobEffects.HEXED.get()).m_19564_());
        assertFalse(hexed(behind));
        // With near gone the ray reaches behind, while outOfRange at 8 blocks stays beyond the
        // reach.
        near.m_146870_();
        set(grip, true, 1);
        set(grip, false, 1);
        assertTrue(hexed(behind));
        assertFalse(hexed(outOfRange));
        behind.m_146870_();
        Zombie walled = spawn(EntityType.f_20501_, overworld(), 2404.5, 64, 0.5);
        // The stone at (2402, 65, 0) lies between the player and walled, one block above the
        // player's feet, and blocks the ray.
        overworld().m_7731_(new BlockPos(2402, 65, 0), Blocks.f_50069_.m_49966_(), 3);
        set(grip, true, 1);
        set(grip, false, 1);
        assertFalse(hexed(walled));
    }

    @Test
    void particleChannelPullsInwardAndBurstsAfter57Ticks() {
        // Both channels start on the same tick; a is switched off one tick before b, which gives
        // the two lengths compared at the end.
        AbilityInstance a = grant(2500.5, 64, "channel"), b = grant(2600.5, 64, "channel");
        a.setEnabled(true);
        set(b, true, 1);
        List<Level.SentParticles> pull = particles(overworld(), ParticleTypes.f_175833_, 2600.5);
        // On the first tick there are ten pull particles, each 3 to 5 blocks from (2600.5, 65,
        // 0.5), moving at 0.15 toward that point.
        assertEquals(10, pull.size());
        for (Level.SentParticles s : pull) {
            Vec3 in = new Vec3(2600.5 - s.x(), 65 - s.y(), 0.5 - s.z());
            assertTrue(in.m_82553_() >= 3 - 1e-6 && in.m_82553_() <= 5 + 1e-6);
            Vec3 want = in.m_82541_().m_82490_(0.15);
            vec(want.f_82479_, want.f_82480_, want.f_82481_, new Vec3(s.dx(), s.dy(), s.dz()));
            assertEquals(0, s.count()); // the vector is the particle's motion, not a random spread
        }
        tick(55);
        set(a, false, 1); // lastTick after 56 enabled ticks
        set(b, false, 1); // after 57
        // Only the channel that lasted 57 ticks bursts, with 100 particles at y 65; the one that
        // lasted 56 produces none.
        assertEquals(0, particles(overworld(), ParticleTypes.f_123810_, 2500.5).size());
        List<Level.SentParticles> burst = particles(overworld(), ParticleTypes.f_123810_, 2600.5);
        assertEquals(100, burst.size());
        assertEquals(65.0, burst.get(0).y());
    }
}
