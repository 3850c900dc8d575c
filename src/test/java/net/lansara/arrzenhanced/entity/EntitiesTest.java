/*
 * Checks the registered entity types' size pairs and base attribute values, then three mod
 * entities: the deviant dog's goals, hit and animation choice, the prism racer's seats, steering
 * and jump, and the player body's saving, damage handling and removal. Helpers turn type data and
 * goal selectors into plain lists and strings, so each check is a single equality. Entities are
 * spawned at separate x positions from 5500 to 5730 and removed at the end of each test.
 */
package net.lansara.arrzenhanced.entity;

import static net.lansara.arrzenhanced.entity.EnhancedEntities.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.lansara.arrzenhanced.GameTest;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.goal.target.*;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.core.animation.AnimatableManager;

/** Types and attributes, the deviant dog, the prism racer (with a second rider) and the player ghost body. */
class EntitiesTest extends GameTest {

    private static void assertAttributes(EntityType<? extends LivingEntity> type, Object... pairs) {
        // A fresh entity from the type, never added to the level, is enough to read its base
        // attribute values.
        LivingEntity e = type.m_20615_(overworld());
        // pairs alternates attribute and expected value; the failure message names the type and
        // the attribute.
        for (int i = 0; i < pairs.length; i += 2) assertEquals((Double) pairs[i + 1], e.m_21133_((Attribute) pairs[i]), type + " " + pairs[i]);
    }

    private static List<Float> size(EntityType<?> type) { return List.of(type.m_20680_().f_20377_, type.m_20680_().f_20378_); }

    @Test
    void typesHaveTheirSizesAndAttributes() {
        // Flattened two values per type in listed order: dog 2 and 1.5, breach 3 and 3, racer 1.4
        // and 1, body 0.6 and 1.8.
        assertEquals(List.of(2f, 1.5f, 3f, 3f, 1.4f, 1f, .6f, 1.8f), List.of(size(DEVIANT_DOG.get()), size(BREACH.get()), size(PRISM_RACER.get()),
                size(PLAYER_BODY.get())).stream().flatMap(List::stream).toList());
        for (EntityType<?> arrow : List.of(TRICK_ARROW.get(), EXPLOSIVE_ARROW.get(), HEALING_ARROW.get(), DIAMOND_ARROW.get(),
                ENDER_PEARL_ARROW.get(), KNOCKBACK_ARROW.get(), DAMPENING_ARROW.get(), ESSENTIUM_ARROW.get())) {
            // All eight arrow types share 0.5 and 0.5.
            assertEquals(List.of(.5f, .5f), size(arrow));
        }
        assertAttributes(DEVIANT_DOG.get(), f_22276_, 40.0, f_22281_, 16.0, f_22284_, 20.0, f_22279_, 0.5, f_22278_, 0.75);
        assertAttributes(PRISM_RACER.get(), f_22276_, 20.0, f_22279_, 0.3, f_22288_, 2.0);
        assertAttributes(PLAYER_BODY.get(), f_22276_, 1.0, f_22279_, 0.0, f_22278_, 1.0);
    }

    private static List<String> goals(GoalSelector selector) {
        // Each goal prints as its priority and a name; nearest-attackable target goals print their
        // target class instead, so "1 Player" means priority 1 against players.
        return selector.m_148105_().stream().map(w -> w.m_26012_() + " " + (w.m_26015_() instanceof NearestAttackableTargetGoal<?> n
                ? n.targetType.getSimpleName() : w.m_26015_().getClass().getSimpleName())).toList();
    }

    @Test
    void deviantDogGoalsHitAnimationAndLoops() {
        DeviantDogEntity dog = spawn(DEVIANT_DOG.get(), overworld(), 5500, 64, 0);
        assertEquals(List.of("0 FloatGoal", "1 MeleeAttackGoal", "5 LeapAtTargetGoal", "6 WaterAvoidingRandomStrollGoal",
                "7 RandomLookAroundGoal"), goals(dog.f_21345_));
        assertEquals(List.of("1 HurtByTargetGoal", "1 Player", "2 Skeleton", "4 IronGolem"), goals(dog.f_21346_));
        List<WrappedGoal> g = dog.f_21345_.m_148105_();
        // Index 1 is the melee goal with speed 1.0 and index 2 the leap goal with 0.6; the third
        // value is a flag read from the dog.
        assertEquals(List.of(1.0, 0.6f, true), List.of(((MeleeAttackGoal) g.get(1).m_26015_()).speedModifier,
                ((LeapAtTargetGoal) g.get(2).m_26015_()).yd, dog.m_21532_()));
        // The hurt-by goal ignores damage from these four classes, so it does not pick their
        // attackers as targets.
        assertEquals(List.of(Skeleton.class, Zombie.class, IronGolem.class, Player.class),
                ((HurtByTargetGoal) dog.f_21346_.m_148105_().get(0).m_26015_()).toIgnoreDamage);

        AnimatableManager<DeviantDogEntity> manager = dog.getAnimatableInstanceCache().getManagerForId(dog.m_19879_());
        ServerPlayer victim = newPlayer(5502, 0);
        victim.m_20225_(true);
        // With the victim's m_20225_ flag set true, the hit fails and triggers no animation.
        assertFalse(dog.m_7327_(victim) || !manager.triggered.isEmpty());
        victim.m_20225_(false);
        assertTrue(dog.m_7327_(victim));
        // One hit leaves the victim at 4.0.
        assertEquals(4.0f, victim.m_21223_());
        // The hit triggers "attacking" on exampleController1 once, and that controller then shows
        // the attack animation.
        assertEquals(List.of("exampleController1 attacking true"), manager.triggered.stream()
                .map(t -> t.controllerName() + " " + t.animationName() + " " + t.started()).toList());
        assertEquals("animation.deviant_dog.attack", manager.getController("exampleController1").getCurrentRawAnimation()
                .getAnimationStages().get(0).animationName());
        for (boolean moving : new boolean[]{true, false}) {
            // With movement reported the controller picks walk, without it idle.
            manager.processControllers(dog, 0, 0, 0, moving);
            assertEquals("animation.deviant_dog." + (moving ? "walk" : "idle"), manager.getController("exampleController1")
                    .getCurrentRawAnimation().getAnimationStages().get(0).animationName());
        }
        dog.m_146870_();
    }

    @Test
    void prismRacerMountsTwoRidersTravelsAndJumps() {
        PrismRacerEntity racer = spawn(PRISM_RACER.get(), overworld(), 5600, 64, 0);
        ServerPlayer first = newPlayer(5600, 2), second = newPlayer(5600, 3), third = newPlayer(5600, 4);
        InteractionHand hand = InteractionHand.MAIN_HAND;
        first.m_20260_(true);
        // While m_20260_ is set true the racer passes; once cleared, the first player mounts and
        // CONSUME is returned.
        assertEquals(InteractionResult.PASS, racer.m_6096_(first, hand));
        first.m_20260_(false);
        assertEquals(InteractionResult.CONSUME, racer.m_6096_(first, hand));
        racer.positionRider(first);
        // A lone rider sits 0.1 behind centre along z; scaling y by 0 leaves height out of the
        // comparison.
        assertEquals(new Vec3(5600, 0, -0.1), first.m_20182_().m_82542_(1, 0, 1));
        // The second player takes the other seat and the third is turned away.
        assertEquals(List.of(InteractionResult.CONSUME, InteractionResult.PASS), List.of(racer.m_6096_(second, hand), racer.m_6096_(third, hand)));
        assertEquals(List.of(first, second), racer.m_20197_());
        racer.positionRider(first);
        racer.positionRider(second);
        // With two riders the first sits at -0.3 and the second at -1.2 along z, the second 0.2
        // higher; rounding to six places hides floating error.
        assertEquals(List.of(-0.3, -1.2, 0.2), List.of(first.m_20189_(), second.m_20189_(), second.m_20186_() - first.m_20186_()).stream()
                .map(d -> Math.round(d * 1e6) / 1e6).toList());

        first.m_146922_(90);
        first.m_146926_(40);
        first.f_20902_ = 1.0f;
        tick(1);
        // The racer takes the rider's facing of 90 and half its pitch of 40.
        assertEquals(List.of(90f, 20f), List.of(racer.m_146908_(), racer.m_146909_()));
        // Full forward input at facing 90 moves the racer 0.3 toward negative x in one tick.
        assertEquals(5599.7, racer.m_20185_(), 1e-6);
        first.f_20902_ = -1.0f;
        tick(1);
        // Full reverse input moves it back by 0.075, a quarter of the forward step.
        assertEquals(5599.775, racer.m_20185_(), 1e-6);
        first.f_20902_ = 0;
        racer.m_6853_(true);
        // A charge of 89 gives no motion and 90 gives -0.5 along x and 2.0 up, so 90 is the
        // threshold.
        racer.m_7888_(89);
        racer.m_7023_(Vec3.f_82478_);
        assertEquals(Vec3.f_82478_, racer.m_20184_());
        racer.m_7888_(90);
        racer.m_7023_(Vec3.f_82478_);
        assertEquals(0, racer.m_20184_().m_82554_(new Vec3(-0.5, 2.0, 0)), 1e-6);
        assertTrue(racer.m_203441_(Fluids.f_76193_.m_76145_()));
        // Riders get off before the racer is discarded.
        first.m_8127_();
        second.m_8127_();
        racer.m_146870_();
    }

    private static PlayerBodyEntity body(double x, ServerPlayer owner) {
        PlayerBodyEntity body = spawn(PLAYER_BODY.get(), overworld(), x, 64, 3);
        // owner may be null to make a body with no owner.
        if (owner != null) body.setOwner(owner);
        return body;
    }

    @Test
    void ghostBodyRedirectsDamageAndFollowsItsOwner() {
        ServerPlayer owner = newPlayer(5700, 0), vibing = newPlayer(5710, 0), leaving = newPlayer(5720, 0);
        PlayerBodyEntity body = body(5705, owner), vibe = body(5715, vibing), ownerless = body(5730, null), left = body(5725, leaving);
        body.setSkinOverride("tex", "slim");
        CompoundTag tag = body.m_20240_(new CompoundTag());
        // Saving writes the owner UUID as a string, the owner's name and both skin strings.
        assertEquals(List.of(owner.m_20149_(), owner.m_7755_().getString(), "tex", "slim"), List.of(tag.m_128461_("OwnerUUID"),
                tag.m_128461_("PlayerName"), tag.m_128461_("SkinTexture"), tag.m_128461_("SkinModelType")));
        PlayerBodyEntity copy = PLAYER_BODY.get().m_20615_(overworld());
        copy.m_20258_(tag);
        assertEquals(List.of(owner.m_20148_(), owner.m_7755_().getString(), "tex", "slim"),
                List.of(copy.getOwnerUUID(), copy.getPlayerName(), copy.getSkinTexture(), copy.getSkinModelType()));

        // Damage of 4 to a body in the default mode moves the owner to the body, leaves the owner
        // at 16, and removes the body.
        assertTrue(body.m_6469_(body.m_269291_().m_269425_(), 4));
        assertEquals(List.of(new Vec3(5705, 64, 3), 16f, true), List.of(owner.m_20182_(), owner.m_21223_(), body.m_213877_()));
        vibe.setMode(PlayerBodyEntity.Mode.VIBE);
        assertTrue(vibe.m_6469_(vibe.m_269291_().m_269425_(), 4));
        // In VIBE mode the owner still reads 16 but stays at x 5710, and the body remains.
        assertEquals(List.of(5710.0, 16f, false), List.of(vibing.m_20185_(), vibing.m_21223_(), vibe.m_213877_()));
        tick(1);
        assertFalse(ownerless.m_213877_() || left.m_213877_());
        // A body with no owner refuses the damage.
        assertFalse(ownerless.m_6469_(ownerless.m_269291_().m_269425_(), 4));
        leaving.m_146870_();
        tick(1);
        // Once leaving is removed, its body goes on the next tick, and the ownerless body goes
        // too.
        assertTrue(ownerless.m_213877_() && left.m_213877_());
        vibe.m_146870_();
    }
}
