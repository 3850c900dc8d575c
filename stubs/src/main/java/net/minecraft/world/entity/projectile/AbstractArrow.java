// Stand-in for Minecraft 1.20.1: arrow: flies straight by its delta movement, hits entities (arrow damage) or blocks, picked up by players.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    public Pickup f_36705_ = Pickup.DISALLOWED;
    protected boolean f_36703_;
    public int f_36706_;
    private double baseDamage = 2.0;
    private int knockback;
    private int life;
    @Nullable
    private Entity lastHitEntity;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), level);
        m_5602_(shooter);
        if (shooter instanceof Player) {
            this.f_36705_ = Pickup.ALLOWED;
        }
    }

    /** getPickupItem. */
    protected abstract ItemStack m_7941_();

    /** setBaseDamage. */
    public void m_36781_(double damage) { this.baseDamage = damage; }

    /** setKnockback. */
    public void m_36735_(int knockback) { this.knockback = knockback; }

    /** tick: while flying, the segment to pos + delta is checked for an entity (nearest) then a block; a hit runs onHit, else the arrow moves. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        // A stuck arrow stays stuck even if its block is removed, while in vanilla Minecraft it
        // falls again.
        if (f_36703_) {
            if (!m_9236_().f_46443_ && ++life >= 1200) {
                m_146870_();
            }
            return;
        }
        Vec3 motion = m_20184_();
        Vec3 from = m_20182_();
        Vec3 to = from.m_82549_(motion);
        HitResult blockHit = m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, this));
        if (blockHit.m_6662_() != HitResult.Type.MISS) {
            to = blockHit.m_82450_();
        }
        EntityHitResult entityHit = ProjectileUtil.m_37304_(m_9236_(), this, from, to,
                m_20191_().m_82369_(motion).m_82400_(1.0), this::m_5603_);
        if (entityHit != null && !m_213877_()) {
            m_6532_(entityHit);
            this.f_19812_ = true;
            return;
        }
        if (blockHit.m_6662_() != HitResult.Type.MISS && !m_213877_()) {
            m_6532_(blockHit);
            this.f_19812_ = true;
            return;
        }
        // The arrow moves its full delta with no gravity or drag, so it flies in a straight line,
        // while vanilla slows the arrow and pulls it down each tick.
        m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
    }

    /** onHitEntity: arrow damage ceil(speed · baseDamage) (+ crit), knockback; hurt → discarded, else bounces back. */
    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        Entity target = result.m_82443_();
        double speed = m_20184_().m_82553_();
        // No random critical bonus is added, unlike vanilla; at speed 3 with base damage 2 this
        // always gives exactly 6.
        int damage = (int) Math.ceil(Math.max(0.0, Math.min(speed * baseDamage, Integer.MAX_VALUE)));
        Entity owner = m_19749_();
        DamageSource source = m_269291_().m_269418_(this, owner == null ? this : owner);
        this.lastHitEntity = target;
        if (target.m_6469_(source, (float) damage)) {
            if (target instanceof LivingEntity living && knockback > 0) {
                // This knockback ignores the target's knockback resistance, which vanilla scales
                // it by.
                Vec3 push = m_20184_().m_82542_(1.0, 0.0, 1.0).m_82541_().m_82490_(knockback * 0.6);
                if (push.m_82556_() > 0.0) {
                    living.m_5997_(push.f_82479_, 0.1, push.f_82481_);
                }
            }
            if (target instanceof LivingEntity living) {
                m_7761_(living);
            }
            if (!m_9236_().f_46443_) {
                m_146870_();
            }
        } else {
            m_20256_(m_20184_().m_82490_(-0.1));
            m_146922_(m_146908_() + 180.0F);
            this.f_19859_ += 180.0F;
        }
    }

    /** doPostHurtEffects. */
    protected void m_7761_(LivingEntity target) {
    }

    /** onHitBlock: sticks where it hit. */
    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        Vec3 at = result.m_82450_();
        m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
        m_20256_(new Vec3(0.0, 0.0, 0.0));
        // The shake time is not set here, while vanilla sets it to 7 ticks, so a player can pick
        // up the stuck arrow at once.
        this.f_36703_ = true;
    }

    /** playerTouch: a grounded arrow is picked up (ALLOWED, or CREATIVE_ONLY by a creative player). */
    @Override
    public void m_6123_(Player player) {
        if (m_9236_().f_46443_ || !f_36703_ && !m_20068_() || f_36706_ > 0) {
            return;
        }
        boolean picked = switch (f_36705_) {
            case ALLOWED -> player.m_150109_().m_36054_(m_7941_());
            case CREATIVE_ONLY -> player.m_7500_();
            default -> false;
        };
        if (picked) {
            m_146870_();
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128347_("damage", baseDamage);
        tag.m_128405_("pickup", f_36705_.ordinal());
        tag.m_128379_("inGround", f_36703_);
        tag.m_128405_("life", life);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("damage")) {
            this.baseDamage = tag.m_128459_("damage");
        }
        this.f_36705_ = Pickup.m_36808_(tag.m_128451_("pickup"));
        this.f_36703_ = tag.m_128471_("inGround");
        this.life = tag.m_128451_("life");
    }

    @Override
    protected void m_8097_() {
    }

    public enum Pickup {
        DISALLOWED, ALLOWED, CREATIVE_ONLY;

        /** byOrdinal. */
        public static Pickup m_36808_(int ordinal) {
            return ordinal < 0 || ordinal >= values().length ? DISALLOWED : values()[ordinal];
        }
    }
}
