// Stand-in for Minecraft 1.20.1: a mob: stored goals (not run), a target, a navigation that records where it was sent.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Always a plain PathNavigation; Minecraft gets it from the overridable createNavigation.
 */
public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected PathNavigation f_21344_;
    @Nullable
    private LivingEntity target;
    private boolean persistenceRequired;
    private boolean noAi;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21344_ = new PathNavigation(this);
        if (level != null && !level.f_46443_) {
            m_8099_();
        }
    }

    /** createMobAttributes. */
    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_);
    }

    /** registerGoals. */
    protected void m_8099_() {
    }

    /** getNavigation. */
    public PathNavigation m_21573_() { return f_21344_; }

    @Nullable
    public LivingEntity m_5448_() { return target; }

    public void m_6710_(@Nullable LivingEntity target) { this.target = target; }

    /** isPersistenceRequired. */
    public boolean m_21532_() { return persistenceRequired; }

    /** requiresCustomPersistence-style flag; true by default. */
    public boolean m_6124_() { return true; }

    /** getMeleeAttackRangeSqr. */
    public double m_142593_(LivingEntity target) {
        double w = m_20205_() * 2.0F;
        return w * w + target.m_20205_();
    }

    /** doHurtTarget: hits the target with attack_damage as mob_attack. */
    @Override
    public boolean m_7327_(Entity target) {
        AttributeInstance attack = m_21051_(Attributes.f_22281_);
        float damage = attack == null ? 0.0F : (float) attack.m_22135_();
        // Only deals damage; Minecraft also applies enchantment damage, attack knockback and fire
        // aspect.
        return target.m_6469_(m_269291_().m_269333_(this), damage);
    }

    /** interact: runs mobInteract. */
    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        if (!m_6084_()) {
            return InteractionResult.PASS;
        }
        // Skips the leash, name-tag and spawn-egg handling that Minecraft runs before mobInteract.
        return m_6071_(player, hand);
    }

    /** mobInteract. */
    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    @Override
    public LivingEntity m_6688_() {
        Entity first = m_146895_();
        return !noAi && first instanceof Mob mob ? mob : null;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only these two flags are saved; Minecraft also writes equipment, leash and loot-table
        // data.
        tag.m_128379_("PersistenceRequired", persistenceRequired);
        tag.m_128379_("NoAI", noAi);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.persistenceRequired = tag.m_128471_("PersistenceRequired");
        this.noAi = tag.m_128471_("NoAI");
    }
}
