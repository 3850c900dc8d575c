/*
 * Drives breach entities, which are paired portals that move entities between positions and
 * levels, through their lifetime counter and frames, teleporting, stabilising, the speedforce
 * portal, chunk forcing, save and load, and animation choice. Helpers create breaches at y 64 and
 * link two of them by giving each the other's UUID as partner and the other's level and position
 * as destination, which a working pair needs before anything can pass through. Most tests advance
 * time with tick and read counters after exact tick counts, so the numbers in the assertions can
 * be traced tick by tick. Each test uses its own x band, from 5010 to 5400, so forced chunks and
 * recorded sounds stay apart.
 */
package net.lansara.arrzenhanced.entity;

import static org.junit.jupiter.api.Assertions.*;
import static software.bernie.geckolib.core.animation.Animation.LoopType.*;

import java.util.List;
import java.util.UUID;
import net.lansara.arrzenhanced.GameTest;
import net.lansara.arrzenhanced.item.EnhancedItems;
import net.lansara.arrzenhanced.sound.EnhancedSounds;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.Vec3;
import net.threetag.palladium.power.SuperpowerUtil;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.core.animation.*;

/** Breach lifetime, teleport, stabilising, speedforce portal, chunk forcing, NBT, animation; cross-level partners. */
class BreachEntityTest extends GameTest {

    private static ServerLevel nether() { return HOST.server.m_129880_(Level.f_46429_); }

    private static BreachEntity breach(ServerLevel level, double x, double z) {
        BreachEntity b = new BreachEntity(level, new Vec3(x, 64, z), 0, 0);
        level.m_7967_(b);
        return b;
    }

    private static void link(BreachEntity a, BreachEntity b) {
        a.setPartnerUuid(b.m_20148_());
        b.setPartnerUuid(a.m_20148_());
        // The destination is taken from the partner's level key and coordinates, so an entity
        // leaving one breach lands at the other.
        a.setDestination(b.m_9236_().m_46472_().m_135782_(), b.m_20185_(), b.m_20186_(), b.m_20189_());
        b.setDestination(a.m_9236_().m_46472_().m_135782_(), a.m_20185_(), a.m_20186_(), a.m_20189_());
    }

    private static LivingEntity stand(ServerLevel level, double x, double z) { return spawn(EntityType.f_20529_, level, x, 64, z); }

    private static ItemEntity drop(BreachEntity b, Item item) {
        // Placed 0.3 to the side and 0.5 above the breach's base with zero velocity, so the item
        // sits in the breach on the next tick.
        ItemEntity e = new ItemEntity(b.m_9236_(), b.m_20185_() + 0.3, b.m_20186_() + 0.5, b.m_20189_(), new ItemStack(item));
        e.m_20256_(Vec3.f_82478_);
        b.m_9236_().m_7967_(e);
        return e;
    }

    private static boolean played(Level level, SoundEvent sound, double x) {
        // Sounds match within two blocks along x only; the two ends of each link here differ in x
        // or in level.
        return level.recordedSounds.stream().anyMatch(s -> s.sound() == sound && Math.abs(s.x() - x) < 2);
    }

    /**
     * Reads the level's forced chunk set at the chunk holding the breach's block position.
     */
    private static boolean forced(BreachEntity b) { return ((ServerLevel) b.m_9236_()).forcedChunks().contains(new ChunkPos(b.m_20183_())); }

    private static boolean gone(Entity... es) { return List.of(es).stream().allMatch(Entity::m_213877_); }

    private static void discard(Entity... es) { List.of(es).forEach(Entity::m_146870_); }

    @Test
    void lifetimeFramesClosingAndChunk() {
        // a and c each get a stable partner below; only c gets color 3, which changes how it opens
        // and closes.
        BreachEntity a = breach(overworld(), 5010, 0), p = breach(overworld(), 5010, 40);
        BreachEntity c = breach(overworld(), 5050, 0), q = breach(overworld(), 5050, 40);
        a.setPartnerUuid(p.m_20148_());
        c.setPartnerUuid(q.m_20148_());
        p.setStable(true);
        q.setStable(true);
        c.setColor(3);
        tick(1);
        assertTrue(forced(a));
        // After one tick c already reads 15: the color 3 breach skips the opening count.
        assertEquals(15, c.getLifetime());
        tick(11);
        // a's lifetime equals the 12 ticks elapsed, with idle frame 2 and open frame 12.
        assertEquals(List.of(12, 2, 12), List.of(a.getLifetime(), a.getIdleFrame(), a.getOpenFrame()));
        tick(110);
        // After 122 ticks c has counted from 15 to 136, one short of 137.
        assertEquals(136, c.getLifetime());
        assertFalse(gone(c));
        tick(1);
        // c goes as it reaches 137, with no closing countdown, and its stable partner q stays.
        assertTrue(gone(c) && !gone(q));
        tick(14);
        // At 137 a starts closing, and its open frame now counts down from 14.
        assertEquals(List.of(137, 14), List.of(a.getLifetime(), a.getOpenFrame()));
        tick(1);
        assertEquals(13, a.getOpenFrame());
        tick(12);
        // Twelve ticks later the countdown is at 1, while stable partner p has been held at 15 the
        // whole time.
        assertEquals(List.of(1, 15), List.of(a.getOpenFrame(), p.getLifetime()));
        assertFalse(gone(a));
        tick(1);
        // The next tick removes a together with its partner p and releases a's forced chunk.
        assertTrue(gone(a, p) && !forced(a));
        // c's closing left q open, so it is discarded by hand.
        discard(q);
    }

    @Test
    void chunkForcedOnceAndReleasedOnRemove() {
        BreachEntity a = breach(overworld(), 5080, 0);
        tick(1);
        assertTrue(forced(a));
        // Unforces chunk x 317, which holds a at x 5080 (5080 / 16 = 317.5, floored); the next
        // tick must not force it again.
        overworld().m_8602_(317, 0, false);
        tick(1);
        assertFalse(forced(a));
        // Forced again by hand so that removing the breach is what releases it.
        overworld().m_8602_(317, 0, true);
        discard(a);
        assertFalse(forced(a));
    }

    @Test
    void teleportsThroughTheSlabAcrossLevels() {
        BreachEntity a = breach(overworld(), 5100, 0), b = breach(nether(), 5130, 10);
        link(a, b);
        // s stands 0.8 along x and 0.2 above a's base, facing 30 and moving 0.1 along x.
        Entity s = spawn(EntityType.f_20529_, overworld(), 5100.8, 64.2, 0);
        s.m_146922_(30);
        s.m_20334_(0.1, 0, 0);
        // A second breach inside a's slab, which must not be carried through.
        BreachEntity blocked = breach(overworld(), 5100.5, 0.2);
        a.m_8119_();
        assertSame(nether(), s.m_9236_());
        // s arrives at b keeping its offset from the breach (0.8 along x, 0.2 up), its facing of
        // 30 and its velocity.
        assertEquals(List.of(new Vec3(5130.8, 64.2, 10), 30f, new Vec3(0.1, 0, 0)), List.of(s.m_20182_(), s.m_146908_(), s.m_20184_()));
        // Arrival tags s as inside a breach and puts it on cooldown at both ends, so it is not
        // sent straight back.
        assertTrue(s.m_19880_().contains("arrz.in_breach") && a.isOnCooldown(s.m_20148_()) && b.isOnCooldown(s.m_20148_()));
        assertTrue(played(overworld(), EnhancedSounds.WARPWAVE_EXIT_BREACH.get(), 5100));
        assertTrue(played(nether(), EnhancedSounds.WARPWAVE_EXIT_BREACH.get(), 5130));
        assertTrue(blocked.m_9236_() == overworld() && !gone(blocked));
        s.m_20256_(Vec3.f_82478_);
        s.m_6034_(5130.8, 64.2, 10);
        // Standing on b for 12 ticks keeps s in the nether because of the cooldown.
        tick(12);
        assertSame(nether(), s.m_9236_());
        s.m_6034_(5130.8, 64.2, 13);
        tick(1);
        // Stepping 3 blocks away along z clears the tag on the next tick.
        assertFalse(s.m_19880_().contains("arrz.in_breach"));

        // lone has no partner or destination; turned is built with 90 in place of 0 and given a
        // destination by hand.
        BreachEntity lone = breach(overworld(), 5160, 0), turned = new BreachEntity(overworld(), new Vec3(5190, 64, 0), 90, 0);
        overworld().m_7967_(turned);
        turned.setDestination(new ResourceLocation("the_nether"), 5190, 64, 30);
        Entity t1 = stand(overworld(), 5160.5, 0), t2 = stand(overworld(), 5191, 0), t3 = stand(overworld(), 5190, 1);
        tick(1);
        // At lone nothing happens, not even the tag; at turned the stand offset 1 along x stays
        // while the one offset 1 along z is moved, so turning swaps the axis an offset may lie on.
        assertTrue(t1.m_9236_() == overworld() && t1.m_19880_().isEmpty() && t2.m_9236_() == overworld() && t3.m_9236_() == nether());
        discard(a, b, blocked, lone, turned, s, t1, t2, t3);
    }

    @Test
    void stabiliseMirrorsAcrossLevelsAndClosesTogether() {
        BreachEntity a = breach(overworld(), 5200, 0), b = breach(nether(), 5200, 0);
        link(a, b);
        ItemEntity item = drop(a, EnhancedItems.BREACH_STABILIZER.get());
        tick(1);
        // The stabilizer is consumed, a becomes stable with its update flag set, and b in the
        // other level is stable after the same tick.
        assertTrue(gone(item) && a.isStable() && a.isUpdate() && b.isStable());
        tick(150);
        // After 150 more ticks both lifetimes are held at 15 instead of counting on.
        assertEquals(List.of(15, 15), List.of(a.getLifetime(), b.getLifetime()));
        ItemEntity rejected = drop(a, EnhancedItems.BREACH_STABILIZER.get());
        tick(1);
        // A second stabilizer at an already stable breach is not consumed; it passes through like
        // any entity and ends up in the nether.
        assertTrue(rejected.m_9236_() == nether() && !gone(rejected));
        drop(b, EnhancedItems.BREACH_DESTABILIZER.get());
        tick(1);
        // A destabilizer dropped at the far end clears both.
        assertFalse(a.isStable() || b.isStable());
        // 140 ticks cover the count from 15 to 137 (122 ticks) plus the closing countdown.
        tick(140);
        assertTrue(gone(a, b));
        discard(rejected);

        BreachEntity x = breach(overworld(), 5240, 0), y = breach(overworld(), 5240, 20);
        link(x, y);
        y.setStable(true);
        y.setUpdate(true);
        x.m_8119_();
        // One tick of x copies y's stable state and clears y's update flag, so the flag signals
        // the partner once.
        assertTrue(x.isStable() && !y.isUpdate());
        discard(x, y);
    }

    @Test
    void philosopherStoneOpensSpeedforcePortalAndPulls() {
        ServerLevel speedforce = HOST.server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("arrzenhanced", "speedforce")));
        BreachEntity a = breach(overworld(), 5300, 0), old = breach(nether(), 5300, 0);
        link(a, old);
        // near stands 9 blocks from a and far stands 20; both get the speedforce superpower.
        LivingEntity near = stand(overworld(), 5309, 0), far = stand(overworld(), 5320, 0);
        SuperpowerUtil.addSuperpower(near, new ResourceLocation("arrzenhanced", "speedforce"));
        SuperpowerUtil.addSuperpower(far, new ResourceLocation("arrzenhanced", "speedforce"));
        ItemEntity stone = drop(a, EnhancedItems.PHILOSOPHER_STONE.get());
        tick(1);
        assertTrue(gone(stone, old));
        // The stone is consumed and the old nether partner removed; a is recoloured to 3 with its
        // lifetime reset to 0, pulling on and stability off.
        assertEquals(List.of(3, 0, true, false), List.of(a.getColor(), a.getLifetime(), a.isPullingSpeedster(), a.isStable()));
        assertTrue(played(overworld(), EnhancedSounds.SPEEDFORCE_PORTAL_OPEN.get(), 5300));
        // The new partner is looked up in the speedforce level by the UUID now stored in a.
        BreachEntity portal = (BreachEntity) speedforce.m_8791_(a.getPartnerUuid());
        // The portal stands at 0, 64.25, 0 with color 3 and points back at a.
        assertEquals(List.of(new Vec3(0, 64.25, 0), 3, a.m_20148_()), List.of(portal.m_20182_(), portal.getColor(), portal.getPartnerUuid()));
        tick(1);
        near.m_20256_(Vec3.f_82478_);
        near.m_6034_(5309, 64, 0);
        tick(1);
        // Expected pull direction: from near's mid-height point toward 1.5 above a's base,
        // normalised to length 1.
        Vec3 toward = new Vec3(5300, 65.5, 0).m_82546_(new Vec3(5309, 64 + near.m_20192_() * 0.5, 0)).m_82541_();
        // near is pulled 0.2 per tick along that direction, while far, 20 blocks away, does not
        // move.
        assertEquals(0, toward.m_82490_(0.2).m_82554_(near.m_20184_()), 1e-9);
        assertEquals(Vec3.f_82478_, far.m_20184_());
        near.m_20256_(Vec3.f_82478_);
        near.m_6034_(5300.5, 64, 0);
        // With near moved into a, a's own tick carries it through.
        a.m_8119_();
        assertSame(speedforce, near.m_9236_());
        // Passing sets both ends to 136, so with color 3 they disappear on the following tick.
        assertEquals(List.of(136, 136), List.of(a.getLifetime(), portal.getLifetime()));
        tick(1);
        assertTrue(gone(a, portal));
        discard(near, far);
    }

    @Test
    void saveAndLoadKeepsStateButNotUpdate() {
        BreachEntity a = new BreachEntity(overworld(), new Vec3(5400, 64, 0), 0, 0), b = new BreachEntity(overworld(), Vec3.f_82478_, 0, 0);
        UUID partner = UUID.randomUUID(), cooled = UUID.randomUUID();
        a.setLifetime(40);
        a.setColor(2);
        a.setStable(true);
        a.setUpdate(true);
        a.setPullingSpeedster(true);
        a.setPartnerUuid(partner);
        a.setDestination(new ResourceLocation("the_nether"), 1.5, 70, -3);
        a.addCooldown(cooled);
        CompoundTag tag = a.m_20240_(new CompoundTag());
        // The saved tag holds lifetime 40, the destination as a full key string, 10 for the cooled
        // UUID, and no Update key at all.
        assertEquals(List.of(40, "minecraft:the_nether", 10, false), List.of(tag.m_128451_("Lifetime"), tag.m_128461_("DestinationDimension"),
                tag.m_128469_("Cooldowns").m_128451_(cooled.toString()), tag.m_128441_("Update")));
        // A pull target UUID added to the tag must survive loading and saving, since the re-saved
        // tag has to equal this one.
        tag.m_128362_("PullTargetUuid", cooled);
        b.m_20258_(tag);
        // Loading keeps the partner and the cooldown but leaves update false.
        assertTrue(!b.isUpdate() && partner.equals(b.getPartnerUuid()) && b.isOnCooldown(cooled));
        assertEquals(tag, b.m_20240_(new CompoundTag()));
    }

    @Test
    void animationFollowsLifetime() {
        BreachEntity b = new BreachEntity(overworld(), Vec3.f_82478_, 0, 0);
        AnimatableManager<BreachEntity> manager = b.getAnimatableInstanceCache().getManagerForId(b.m_19879_());
        AnimationController<BreachEntity> controller = manager.getController("controller");
        // A transition length of 0 makes each lifetime boundary switch animation at once.
        assertEquals(0, controller.getTransitionLength());
        // Boundaries: 14 still plays open once, 15 through 136 loop idle, and 137 plays close
        // once.
        Object[][] cases = {{14, "open", PLAY_ONCE}, {15, "idle", LOOP}, {136, "idle", LOOP}, {137, "close", PLAY_ONCE}};
        for (Object[] c : cases) {
            b.setLifetime((Integer) c[0]);
            manager.processControllers(b, 0, 0, 0, false);
            assertEquals(List.of(new RawAnimation.Stage("animation.breach." + c[1], (Animation.LoopType) c[2])),
                    controller.getCurrentRawAnimation().getAnimationStages(), c[0] + "");
        }
    }
}
