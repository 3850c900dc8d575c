/*
 * Defines a hostile mob animated through GeckoLib. Its stats come from createAttributes, which
 * EnhancedEntities reads when attributes are registered. Its AI chases players, skeletons and iron
 * golems, and its one animation controller loops walk or idle by movement, while a landed melee
 * hit triggers a one-off attack animation on that same controller.
 */
package net.lansara.arrzenhanced.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class DeviantDogEntity extends Monster implements GeoEntity {
    /**
     * Made once per entity and handed back on every request, so GeckoLib keeps this dog's
     * animation state in one place across frames.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public DeviantDogEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        this.m_274367_(1.0F); // Step height for climbing blocks
    }

    /**
     * Starts from the Monster base set and overrides five values, each named by its trailing
     * comment; the result is finished in EnhancedEntities.registerAttributes.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 40.0D) // Tanky
                .m_22268_(Attributes.f_22281_, 16.0D) // Good damage
                .m_22268_(Attributes.f_22284_, 20.0D) // Armor
                .m_22268_(Attributes.f_22279_, 0.5D) // Movement speed
                .m_22268_(Attributes.f_22278_, 0.75D); // Knockback resistance
    }

    @Override
    protected void m_8099_() {
        // FloatGoal gets the smallest number, 0, ahead of the melee attack at 1 and the wander and
        // look goals at 5 to 7.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Chases at 1.0 times its movement speed, and the true flag keeps it following the target
        // even after losing sight of it.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, true));
        // 0.6 is the upward velocity of the leap.
        this.f_21345_.m_25352_(5, new LeapAtTargetGoal(this, 0.6F));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Skeleton.class, Zombie.class, IronGolem.class, Player.class)
                .m_26044_(Skeleton.class, Zombie.class, IronGolem.class, Player.class));
        // Players are picked only when visible (mustSee true), skeletons and golems also without
        // sight; 20 sets how often a search runs, and null applies no extra filter.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, 20, true, false, null));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Skeleton.class, 20, false, false, null));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, IronGolem.class, 20, false, false, null));
    }

    @Override
    public boolean m_7327_(Entity target) {
        // The animation is tied to the result, so a missed or blocked hit shows no attack.
        boolean hit = super.m_7327_(target);
        if (hit) {
            // Both strings must match the controller name and triggerable animation declared in
            // registerControllers, or nothing plays.
            this.triggerAnim("exampleController1", "attacking");
        }
        return hit;
    }

    @Override
    public double m_142593_(LivingEntity target) {
        // A fixed 8.0 for any target, whatever its size.
        return 8.0D; // Melee range distance
    }

    @Override
    public boolean m_21532_() {
        return true;
    }

    @Override
    public boolean m_6124_() {
        return true;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Uses 5 ticks of blending when switching between walk and idle. The attack that m_7327_
        // triggers is declared on it as a triggerable animation.
        controllers.add(new AnimationController<>(this, "exampleController1", 5, this::predicate)
                .triggerableAnim("attacking", RawAnimation.begin().thenPlay("animation.deviant_dog.attack")));
    }

    /**
     * Chooses between two looped clips: walk while moving, idle otherwise; both return CONTINUE,
     * so the controller never stops.
     */
    private PlayState predicate(AnimationState<DeviantDogEntity> state) {
        if (state.isMoving()) {
            state.getController().setAnimation(RawAnimation.begin().then("animation.deviant_dog.walk", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }
        state.getController().setAnimation(RawAnimation.begin().then("animation.deviant_dog.idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
