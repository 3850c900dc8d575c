// Stand-in for Minecraft 1.20.1: living entity: health, hurt/death with Forge events, effects that tick, attributes, equipment, travel.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.common.collect.Multimap;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;

public abstract class LivingEntity extends Entity {
    private static final TagKey<DamageType> BYPASSES_ARMOR =
            TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("minecraft", "bypasses_armor"));
    private static final TagKey<DamageType> BYPASSES_SHIELD =
            TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("minecraft", "bypasses_shield"));
    private static final TagKey<DamageType> BYPASSES_COOLDOWN =
            TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("minecraft", "bypasses_cooldown"));
    private static final TagKey<DamageType> BYPASSES_RESISTANCE =
            TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("minecraft", "bypasses_resistance"));

    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);

    private float health;
    private float absorption;
    protected boolean f_20890_;
    public int f_20919_;
    public int f_20916_;
    public int f_20917_;
    public int f_19802_;
    protected float f_20898_;

    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    public float f_20883_;
    public float f_20884_;
    public float f_20885_;
    public float f_20886_;
    protected boolean f_20899_;
    public float f_20900_;
    public float f_20901_;
    public float f_20902_;
    private float speed;
    private boolean fallFlying;

    protected ItemStack f_20935_ = ItemStack.f_41583_;
    protected int f_20936_;
    @Nullable
    private InteractionHand usingHand;
    private int useItemTicks;

    @Nullable
    private LivingEntity lastHurtByMob;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = type != null ? DefaultAttributes.m_22297_(type) : m_21183_().m_22265_();
        this.attributes = new AttributeMap(supplier);
        this.health = m_21233_();
        this.f_20883_ = this.f_20885_ = m_146908_();
    }

    @Override
    protected void m_8097_() {
    }

    /** createLivingAttributes. */
    public static AttributeSupplier.Builder m_21183_() {
        // Forge's version also adds its swim speed, nametag distance, entity gravity and step
        // height attributes; this stub adds only these five.
        return AttributeSupplier.m_22244_()
                .m_22266_(Attributes.f_22276_)
                .m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_)
                .m_22266_(Attributes.f_22284_)
                .m_22266_(Attributes.f_22285_);
    }

    /** getAttribute: null when this entity has no such attribute. */
    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); }

    /** getAttributeValue. */
    public double m_21133_(Attribute attribute) { return attributes.m_22181_(attribute); }

    /** getArmorValue. */
    public int m_21230_() {
        AttributeInstance armor = m_21051_(Attributes.f_22284_);
        return armor == null ? 0 : (int) Math.floor(armor.m_22135_());
    }

    public float m_21223_() { return health; }

    public void m_21153_(float value) { this.health = Math.max(0.0F, Math.min(m_21233_(), value)); }

    public float m_21233_() {
        AttributeInstance max = m_21051_(Attributes.f_22276_);
        // Gives 20 when max_health is absent; vanilla reads the attribute value, which throws
        // IllegalArgumentException in that case.
        return max == null ? 20.0F : (float) max.m_22135_();
    }

    /** heal. */
    public void m_5634_(float amount) {
        float h = m_21223_();
        if (h > 0.0F) {
            // Unlike Forge, posts no LivingHealEvent, so listeners can't change or cancel the
            // heal.
            m_21153_(h + amount);
        }
    }

    public float m_6103_() { return absorption; }

    public void m_7911_(float amount) { this.absorption = Math.max(0.0F, amount); }

    /** isDeadOrDying. */
    public boolean m_21224_() { return m_21223_() <= 0.0F; }

    @Override
    public boolean m_6084_() { return !m_213877_() && m_21223_() > 0.0F; }

    @Nullable
    public LivingEntity m_21188_() { return lastHurtByMob; }

    public void m_6703_(@Nullable LivingEntity mob) { this.lastHurtByMob = mob; }

    /**
     * hurt: server only; invulnerability, dead and i-frame checks; a raised shield blocks (amount 0); the rest goes
     * through actuallyHurt (LivingHurtEvent); health 0 → die.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Posts no LivingAttackEvent first, as Forge does, and skips vanilla's fire-resistance
        // check, freeze bonus, knockback and hurt sound.
        if (m_6673_(source)) {
            return false;
        }
        if (m_9236_().f_46443_) {
            return false;
        }
        if (m_21224_()) {
            return false;
        }
        boolean blocked = false;
        if (amount > 0.0F && m_21275_(source)) {
            amount = 0.0F;
            blocked = true;
        }
        boolean fullHurt = true;
        if (f_19802_ > 10 && !source.m_269533_(BYPASSES_COOLDOWN)) {
            if (amount <= f_20898_) {
                return false;
            }
            m_6475_(source, amount - f_20898_);
            f_20898_ = amount;
            fullHurt = false;
        } else {
            f_20898_ = amount;
            f_19802_ = 20;
            m_6475_(source, amount);
            f_20917_ = 10;
            f_20916_ = f_20917_;
        }
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity living) {
            m_6703_(living);
        }
        if (fullHurt && !blocked) {
            this.f_19864_ = true;
        }
        if (m_21224_()) {
            m_6667_(source);
        }
        return !blocked;
    }

    /** actuallyHurt: posts LivingHurtEvent (cancel → no damage), then armour, resistance, absorption, health. */
    protected void m_6475_(DamageSource source, float amount) {
        if (m_6673_(source)) {
            return;
        }
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        amount = event.getAmount();
        if (amount <= 0.0F) {
            return;
        }
        amount = m_21161_(source, amount);
        amount = m_6515_(source, amount);
        float afterAbsorb = Math.max(amount - m_6103_(), 0.0F);
        m_7911_(m_6103_() - (amount - afterAbsorb));
        // Forge posts LivingDamageEvent with the final amount before health drops; this stub does
        // not, and records no combat entry.
        if (afterAbsorb != 0.0F) {
            m_21153_(m_21223_() - afterAbsorb);
        }
    }

    /** getDamageAfterArmorAbsorb. */
    protected float m_21161_(DamageSource source, float amount) {
        if (source.m_269533_(BYPASSES_ARMOR)) {
            return amount;
        }
        float armor = (float) m_21230_();
        AttributeInstance t = m_21051_(Attributes.f_22285_);
        float toughness = t == null ? 0.0F : (float) t.m_22135_();
        float f = 2.0F + toughness / 4.0F;
        float g = Math.max(0.0F, Math.min(20.0F, Math.max(armor / 5.0F, armor - amount / f)));
        return amount * (1.0F - g / 25.0F);
    }

    /** getDamageAfterMagicAbsorb: resistance takes 20 % per level. */
    protected float m_6515_(DamageSource source, float amount) {
        if (source.m_269533_(BYPASSES_RESISTANCE)) {
            return amount;
        }
        // Vanilla then also cuts the damage by enchantment protection; this stub stops after
        // resistance.
        MobEffectInstance resistance = m_21124_(MobEffects.f_19606_);
        if (resistance != null) {
            int k = (resistance.m_19564_() + 1) * 5;
            amount = Math.max(amount * (25 - k) / 25.0F, 0.0F);
        }
        return amount;
    }

    /** die: posts LivingDeathEvent (cancel → no death, the health a handler set is kept). */
    public void m_6667_(DamageSource source) {
        // Forge posts LivingDeathEvent before this check, so it fires even for an entity already
        // removed or dead; vanilla also drops loot and experience and credits the killer, none of
        // which happens here.
        if (m_213877_() || f_20890_) {
            return;
        }
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            return;
        }
        this.f_20890_ = true;
        m_20124_(Pose.DYING);
    }

    /** tickDeath: non-players are removed 20 ticks after dying. */
    protected void m_6153_() {
        ++f_20919_;
        if (f_20919_ >= 20 && !m_9236_().f_46443_ && !m_213877_() && !(this instanceof Player)) {
            m_142687_(RemovalReason.KILLED);
        }
    }

    @Override
    public void m_6074_() { m_6469_(m_269291_().m_287172_(), Float.MAX_VALUE); }

    /** isDamageSourceBlocked: a raised shield facing the source. */
    public boolean m_21275_(DamageSource source) {
        // Vanilla also never lets a shield block a piercing arrow; this stub has no such check.
        if (source.m_269533_(BYPASSES_SHIELD) || !m_21254_()) {
            return false;
        }
        Vec3 from = source.m_7270_();
        if (from == null) {
            return false;
        }
        Vec3 look = m_20252_(1.0F);
        Vec3 to = new Vec3(from.f_82479_ - m_20185_(), 0.0, from.f_82481_ - m_20189_());
        double len = Math.sqrt(to.f_82479_ * to.f_82479_ + to.f_82481_ * to.f_82481_);
        // A source at the entity's own x and z counts as blocked here; vanilla normalises that
        // zero vector, gets a dot product of 0 and does not block.
        if (len < 1.0E-7) {
            return true;
        }
        return (to.f_82479_ * look.f_82479_ + to.f_82481_ * look.f_82481_) / len > 0.0;
    }

    /** calculateFallDamage. */
    protected int m_5639_(float fallDistance, float multiplier) {
        // Ignores jump boost; vanilla also subtracts the effect's amplifier plus one from the fall
        // distance before multiplying.
        return (int) Math.ceil((fallDistance - 3.0F) * multiplier);
    }

    /** canBeAffected. */
    public boolean m_7301_(MobEffectInstance instance) { return true; }

    /** addEffect. */
    public boolean m_7292_(MobEffectInstance instance) { return m_147207_(instance, null); }

    /** addEffect(instance, source): posts MobEffectEvent.Added, then stores or updates. */
    public boolean m_147207_(MobEffectInstance instance, @Nullable Entity source) {
        // canBeAffected accepts everything in this stub; vanilla refuses regeneration and poison
        // for undead mobs, and Forge lets MobEffectEvent.Applicable decide.
        if (!m_7301_(instance)) {
            return false;
        }
        MobEffectInstance old = activeEffects.get(instance.m_19544_());
        MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Added(this, old, instance, source));
        if (old == null) {
            activeEffects.put(instance.m_19544_(), instance);
            m_142540_(instance, source);
            return true;
        }
        if (old.m_19558_(instance)) {
            m_141973_(old, true, source);
            return true;
        }
        return false;
    }

    /** onEffectAdded. */
    protected void m_142540_(MobEffectInstance instance, @Nullable Entity source) {
        if (!m_9236_().f_46443_) {
            instance.m_19544_().m_6385_(this, attributes, instance.m_19564_());
        }
    }

    /** onEffectUpdated. */
    protected void m_141973_(MobEffectInstance instance, boolean reapply, @Nullable Entity source) {
        if (reapply && !m_9236_().f_46443_) {
            MobEffect effect = instance.m_19544_();
            effect.m_6386_(this, attributes, instance.m_19564_());
            effect.m_6385_(this, attributes, instance.m_19564_());
        }
    }

    /** onEffectRemoved. */
    protected void m_7285_(MobEffectInstance instance) {
        if (!m_9236_().f_46443_) {
            instance.m_19544_().m_6386_(this, attributes, instance.m_19564_());
        }
    }

    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }

    /** removeEffectNoUpdate. */
    @Nullable
    public MobEffectInstance m_6234_(@Nullable MobEffect effect) { return activeEffects.remove(effect); }

    /** removeEffect: posts MobEffectEvent.Remove (cancel → kept). */
    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance present = activeEffects.get(effect);
        if (MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, present))) {
            return false;
        }
        MobEffectInstance removed = m_6234_(effect);
        if (removed != null) {
            m_7285_(removed);
            return true;
        }
        return false;
    }

    /** tickEffects: each effect ticks (effects added or removed during the pass are tolerated); run out → Expired (server). */
    protected void m_21217_() {
        for (MobEffect effect : new ArrayList<>(activeEffects.keySet())) {
            MobEffectInstance instance = activeEffects.get(effect);
            if (instance == null) {
                continue;
            }
            boolean active = instance.m_19552_(this, () -> m_141973_(instance, true, null));
            if (!active && !m_9236_().f_46443_ && activeEffects.get(effect) == instance) {
                MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, instance));
                if (activeEffects.get(effect) == instance) {
                    activeEffects.remove(effect);
                    m_7285_(instance);
                }
            }
        }
    }

    /** getItemBySlot. */
    public ItemStack m_6844_(EquipmentSlot slot) {
        ItemStack stack = equipment.get(slot);
        return stack == null ? ItemStack.f_41583_ : stack;
    }

    /** setItemSlot. */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    /** getArmorSlots: feet, legs, chest, head. */
    public Iterable<ItemStack> m_6168_() {
        List<ItemStack> list = new ArrayList<>();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_20743_() == EquipmentSlot.Type.ARMOR) {
                list.add(m_6844_(slot));
            }
        }
        return list;
    }

    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }

    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_();
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    /** getMainArm. */
    public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }

    /** Applies item attribute modifiers (Item.m_7167_) when a slot's stack changed since the last tick. */
    protected void detectEquipmentUpdates() {
        if (m_9236_().f_46443_) {
            return;
        }
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack last = lastEquipment.getOrDefault(slot, ItemStack.f_41583_);
            ItemStack now = m_6844_(slot);
            if (last == now && !now.m_41619_()) {
                continue;
            }
            if (ItemStack.m_41728_(last, now)) {
                lastEquipment.put(slot, now);
                continue;
            }
            // Unlike Forge, posts no LivingEquipmentChangeEvent for the changed slot.
            if (!last.m_41619_()) {
                Multimap<Attribute, AttributeModifier> old = last.m_41638_(slot);
                attributes.m_22161_(old);
            }
            if (!now.m_41619_()) {
                Multimap<Attribute, AttributeModifier> add = now.m_41638_(slot);
                attributes.m_22178_(add);
            }
            lastEquipment.put(slot, now.m_41777_());
        }
    }

    /** startUsingItem. */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && !m_6117_()) {
            // Forge posts LivingEntityUseItemEvent.Start here and may change or cancel the use
            // duration; this stub takes the item's own.
            this.f_20935_ = stack;
            this.f_20936_ = stack.m_41779_();
            this.usingHand = hand;
            this.useItemTicks = 0;
        }
    }

    /** stopUsingItem. */
    public void m_5810_() {
        this.f_20935_ = ItemStack.f_41583_;
        this.f_20936_ = 0;
        this.usingHand = null;
        this.useItemTicks = 0;
    }

    public boolean m_6117_() { return !f_20935_.m_41619_(); }

    public InteractionHand m_7655_() { return usingHand == null ? InteractionHand.MAIN_HAND : usingHand; }

    /** isBlocking: a shield has been raised for at least 5 ticks. */
    public boolean m_21254_() { return m_6117_() && f_20935_.m_41720_() instanceof ShieldItem && useItemTicks >= 5; }

    protected void updatingUsingItem() {
        if (m_6117_()) {
            if (m_21120_(m_7655_()) != f_20935_) {
                m_5810_();
                return;
            }
            useItemTicks++;
            if (f_20936_ > 0 && --f_20936_ == 0 && !m_9236_().f_46443_) {
                m_8095_();
            }
        }
    }

    /** completeUsingItem: the item's finishUsingItem result goes back into the hand. */
    protected void m_8095_() {
        if (!m_6117_()) {
            return;
        }
        InteractionHand hand = m_7655_();
        ItemStack used = f_20935_;
        // Forge passes this result through LivingEntityUseItemEvent.Finish before it goes back in
        // the hand; this stub does not.
        ItemStack result = used.m_41671_(m_9236_(), this);
        if (result != used || used.m_41619_()) {
            m_21008_(hand, result);
        }
        m_5810_();
    }

    /** eat(level, stack): the food stack shrinks by one. */
    public ItemStack m_5584_(Level level, ItemStack stack) {
        if (stack.m_41720_().m_41473_() != null) {
            // Applies none of the food's effects and shrinks the stack even in creative mode,
            // unlike vanilla.
            stack.m_41774_(1);
        }
        return stack;
    }

    @Override
    public float m_6080_() { return f_20885_; }

    @Override
    public void m_5616_(float yaw) { this.f_20885_ = yaw; }

    @Override
    public void m_5618_(float yaw) { this.f_20883_ = yaw; }

    public float m_6134_() { return 1.0F; }

    public float m_6113_() { return speed; }

    public void m_7910_(float speed) { this.speed = speed; }

    /** setJumping. */
    public void m_6862_(boolean jumping) { this.f_20899_ = jumping; }

    public boolean m_21255_() { return fallFlying; }

    /** canBreatheUnderwater. */
    public boolean m_6040_() { return false; }

    /** canStandOnFluid. */
    public boolean m_203441_(FluidState fluid) { return false; }

    /** getMobType. */
    public MobType m_6336_() { return MobType.f_21640_; }

    /** canBeSeenAsEnemy. */
    public boolean m_142066_() { return !m_20147_() && m_6084_(); }

    /** canBeSeenByAnyone. */
    public boolean m_142065_() { return m_6084_(); }

    @Override
    public boolean m_6087_() { return !m_213877_(); }

    @Override
    public boolean m_6094_() { return m_6084_() && !m_5833_(); }

    /** isAffectedByPotions. */
    public boolean m_5801_() { return true; }

    /** doHurtTarget: plain melee hit with attack_damage. */
    public boolean m_7327_(Entity target) { return false; }

    /**
     * travel: plain movement. The entity moves by its delta movement plus its input (strafe, up, forward) times
     * getSpeed(), turned by the yaw. The input is not kept in the delta movement; no gravity or friction.
     */
    public void m_7023_(Vec3 travelVector) {
        Vec3 motion = m_20184_().m_82549_(inputVector(m_6113_(), travelVector));
        if (motion.m_82556_() > 0.0) {
            m_6478_(MoverType.SELF, motion);
        }
    }

    /** tick: LivingTickEvent first (cancel → skipped), then base tick, effects, items, ai step (travel), death. */
    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) {
            return;
        }
        super.m_8119_();
        updatingUsingItem();
        detectEquipmentUpdates();
        m_8107_();
        double dx = m_20185_() - f_19854_;
        double dz = m_20189_() - f_19856_;
        f_267362_.m_267566_((float) Math.min(Math.sqrt(dx * dx + dz * dz) * 4.0, 1.0), 0.4F);
        this.f_20884_ = f_20883_;
        this.f_20886_ = f_20885_;
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        this.f_20884_ = f_20883_;
        this.f_20886_ = f_20885_;
        if (f_19802_ > 0) {
            --f_19802_;
        }
        if (f_20916_ > 0) {
            --f_20916_;
        }
        m_21217_();
        int frozen = m_146888_();
        if (frozen > 0) {
            // Frozen ticks only thaw here, 2 per tick; vanilla also builds them up in powder snow
            // and deals freeze damage.
            m_146917_(Math.max(0, frozen - 2));
        }
        if (m_21224_()) {
            m_6153_();
        }
    }

    /** aiStep: travel with the stored inputs. */
    public void m_8107_() {
        if (m_21224_()) {
            return;
        }
        m_7023_(new Vec3(f_20900_, f_20901_, f_20902_));
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        tag.m_128347_("Health", m_21223_());
        tag.m_128347_("AbsorptionAmount", m_6103_());
        tag.m_128405_("HurtTime", f_20916_);
        tag.m_128405_("DeathTime", f_20919_);
        tag.m_128365_("Attributes", attributes.m_22180_());
        // Effects go into a compound keyed "0", "1" and so on; vanilla writes ActiveEffects as a
        // list, so the two formats don't read each other.
        CompoundTag effects = new CompoundTag();
        int i = 0;
        for (MobEffectInstance instance : activeEffects.values()) {
            effects.m_128365_(Integer.toString(i++), instance.m_19555_(new CompoundTag()));
        }
        tag.m_128365_("ActiveEffects", effects);
        tag.m_128379_("FallFlying", fallFlying);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Attributes")) {
            attributes.m_22168_(tag.m_128469_("Attributes"));
        }
        if (tag.m_128441_("ActiveEffects")) {
            CompoundTag effects = tag.m_128469_("ActiveEffects");
            for (String key : effects.m_128431_()) {
                MobEffectInstance instance = MobEffectInstance.m_19560_(effects.m_128469_(key));
                if (instance != null) {
                    activeEffects.put(instance.m_19544_(), instance);
                }
            }
        }
        if (tag.m_128441_("Health")) {
            m_21153_((float) tag.m_128459_("Health"));
        }
        m_7911_((float) tag.m_128459_("AbsorptionAmount"));
        this.f_20916_ = tag.m_128451_("HurtTime");
        this.f_20919_ = tag.m_128451_("DeathTime");
        this.fallFlying = tag.m_128471_("FallFlying");
    }
}
