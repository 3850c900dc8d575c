// Stand-in for Minecraft 1.20.1: player: inventory-backed equipment, abilities, food, sleep, recorded messages, PlayerTickEvent.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

public abstract class Player extends LivingEntity {
    private final Inventory f_36093_ = new Inventory(this);
    private final Abilities f_36077_ = new Abilities();
    protected FoodData f_36095_ = new FoodData();
    private final GameProfile gameProfile;
    @Nullable
    private BlockPos sleepingPos;
    public int f_36110_;
    private int shieldCooldown;

    /** Messages sent to this player, in order. */
    public final List<Component> recordedMessages = new ArrayList<>();

    public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(EntityType.f_20532_, level);
        this.gameProfile = profile;
        if (profile != null && profile.getId() != null) {
            m_20084_(profile.getId());
        }
        // The feet go at the block's y here; Minecraft's constructor places the player one block
        // higher.
        m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, 0.0F);
        m_7910_((float) m_21133_(Attributes.f_22279_));
    }

    /** createAttributes. */
    public static AttributeSupplier.Builder m_36340_() {
        return LivingEntity.m_21183_()
                .m_22268_(Attributes.f_22281_, 1.0)
                .m_22268_(Attributes.f_22279_, 0.1F)
                .m_22266_(Attributes.f_22283_)
                .m_22266_(Attributes.f_22286_);
    }

    public GameProfile m_36316_() { return gameProfile; }

    @Override
    public Component m_7755_() { return Component.m_237113_(gameProfile == null ? "Player" : gameProfile.getName()); }

    @Override
    public Component m_5446_() { return m_7755_(); }

    public Inventory m_150109_() { return f_36093_; }

    public Abilities m_150110_() { return f_36077_; }

    public FoodData m_36324_() { return f_36095_; }

    /**
     * No invulnerable check; Minecraft's canEat also refuses while abilities.invulnerable is set.
     */
    public boolean m_36391_(boolean ignoreHunger) { return ignoreHunger || f_36095_.m_38702_() < 20; } // canEat

    @Override
    public SoundSource m_5720_() { return SoundSource.PLAYERS; }

    /** isSpectator (ServerPlayer / LocalPlayer answer from their game mode). */
    @Override
    public boolean m_5833_() { return false; }

    @Override
    public boolean m_6087_() { return !m_5833_() && super.m_6087_(); }

    /** isCreative. */
    public boolean m_7500_() { return false; }

    @Override
    public boolean m_6673_(DamageSource source) {
        if (super.m_6673_(source)) {
            return true;
        }
        // There are no game-rule checks for drowning, fall, fire or freezing damage as in
        // Minecraft, whose player tests abilities.invulnerable in hurt instead.
        return (f_36077_.f_35934_ || m_5833_()) && !source.bypassesInvulnerability();
    }

    @Override
    public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        if (slot == EquipmentSlot.MAINHAND) {
            return f_36093_.m_36056_();
        }
        if (slot == EquipmentSlot.OFFHAND) {
            return f_36093_.f_35976_.get(0);
        }
        return f_36093_.f_35975_.get(slot.m_20749_());
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) {
            f_36093_.f_35974_.set(f_36093_.f_35977_, stack);
        } else if (slot == EquipmentSlot.OFFHAND) {
            f_36093_.f_35976_.set(0, stack);
        } else {
            f_36093_.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    @Override
    public Iterable<ItemStack> m_6168_() { return f_36093_.f_35975_; }

    /** addItem: into the inventory; false when it did not all fit. */
    public boolean m_36356_(ItemStack stack) { return f_36093_.m_36054_(stack); }

    /** drop(stack, includeThrowerName): a still ItemEntity at eye height - 0.3 (40-tick pickup delay), added to the level. */
    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        return m_7197_(stack, false, includeThrowerName);
    }

    /** drop(stack, dropAround, includeThrowerName). */
    @Nullable
    public ItemEntity m_7197_(ItemStack stack, boolean dropAround, boolean includeThrowerName) {
        if (stack.m_41619_()) {
            return null;
        }
        // The item gets no velocity; Minecraft tosses it along the look direction, or randomly
        // when dropAround is set.
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        item.m_32010_(40);
        if (includeThrowerName) {
            item.m_32052_(m_20148_());
        }
        m_9236_().m_7967_(item);
        return item;
    }

    /** sendSystemMessage: recorded. */
    public void m_213846_(Component message) { recordedMessages.add(message); }

    /** startSleeping(pos). */
    public void m_5802_(BlockPos pos) {
        this.sleepingPos = pos;
        this.f_36110_ = 0;
        m_20124_(Pose.SLEEPING);
        m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.6875, pos.m_123343_() + 0.5);
        m_20256_(new Vec3(0.0, 0.0, 0.0));
    }

    public boolean m_5803_() { return sleepingPos != null; }

    /** isSleepingLongEnough: asleep for 100 ticks. */
    public boolean m_36317_() { return m_5803_() && f_36110_ >= 100; }

    /** stopSleeping. */
    public void m_5796_() {
        this.sleepingPos = null;
        this.f_36110_ = 0;
        if (m_20089_() == Pose.SLEEPING) {
            m_20124_(Pose.STANDING);
        }
    }

    /** disableShield(becauseOfAxe): stops blocking; the shield is on a 100-tick cooldown. */
    public void m_36384_(boolean becauseOfAxe) {
        // Always takes effect here; in Minecraft the shield is disabled only by chance (at least
        // 0.25, raised by 0.75 for an axe) and the 100-tick cooldown lives in the player's item
        // cooldowns.
        this.shieldCooldown = 100;
        m_5810_();
    }

    @Override
    public void m_6672_(net.minecraft.world.InteractionHand hand) {
        if (shieldCooldown > 0 && m_21120_(hand).m_41720_() instanceof net.minecraft.world.item.ShieldItem) {
            return;
        }
        super.m_6672_(hand);
    }

    /** attack(target): AttackEntityEvent (cancel → nothing), then a player_attack hit of attack_damage. */
    public void m_5706_(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) {
            return;
        }
        if (!target.m_6097_()) {
            return;
        }
        AttributeInstance attack = m_21051_(Attributes.f_22281_);
        // Plain attack_damage, with none of Minecraft's attack-strength scaling, critical hits,
        // sweeps, knockback or enchantment bonus.
        float damage = attack == null ? 1.0F : (float) attack.m_22135_();
        if (target.m_6469_(m_269291_().m_269075_(this), damage)) {
            // the game reaches the post-damage enchantment hooks twice for a player's hit
            net.minecraft.world.item.enchantment.EnchantmentHelper.m_44896_(this, target);
            net.minecraft.world.item.enchantment.EnchantmentHelper.m_44896_(this, target);
        }
    }

    /** eat(level, stack): food level and saturation, then the stack shrinks. */
    @Override
    public ItemStack m_5584_(Level level, ItemStack stack) {
        FoodProperties food = stack.m_41720_().m_41473_();
        // Only food level and saturation change; Minecraft also applies the food's effects and
        // plays eating sounds.
        if (food != null) {
            f_36095_.m_38707_(food.m_38744_(), food.m_38745_());
            if (!f_36077_.f_35937_) {
                stack.m_41774_(1);
            }
        }
        return stack;
    }

    /** tick: PlayerTickEvent START, the living tick, item pickup, sleep counter, PlayerTickEvent END. */
    @Override
    public void m_8119_() {
        // Food data is never ticked, so hunger and natural regeneration do not run as in
        // Minecraft's server tick.
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        if (m_5803_() && f_36110_ < 100) {
            f_36110_++;
        }
        if (shieldCooldown > 0) {
            shieldCooldown--;
        }
        if (!m_9236_().f_46443_ && m_6084_() && !m_5833_()) {
            for (Entity touched : m_9236_().m_6249_(this, m_20191_().m_82377_(1.0, 0.5, 1.0), e -> !e.m_213877_())) {
                touched.m_6123_(this);
            }
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    public void m_8107_() {
        m_7910_((float) m_21133_(Attributes.f_22279_));
        super.m_8107_();
        f_36093_.m_36068_();
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128365_("Inventory", f_36093_.saveInventory());
        tag.m_128405_("SelectedItemSlot", f_36093_.f_35977_);
        tag.m_128405_("SleepTimer", f_36110_);
        f_36095_.m_38719_(tag);
        // mayBuild and the fly and walk speeds are not written, though Minecraft's abilities
        // compound holds them.
        CompoundTag abilities = new CompoundTag();
        abilities.m_128379_("invulnerable", f_36077_.f_35934_);
        abilities.m_128379_("flying", f_36077_.f_35935_);
        abilities.m_128379_("mayfly", f_36077_.f_35936_);
        abilities.m_128379_("instabuild", f_36077_.f_35937_);
        tag.m_128365_("abilities", abilities);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("Inventory")) {
            f_36093_.loadInventory(tag.m_128469_("Inventory"));
        }
        f_36093_.f_35977_ = tag.m_128451_("SelectedItemSlot");
        this.f_36110_ = tag.m_128451_("SleepTimer");
        f_36095_.m_38715_(tag);
        if (tag.m_128441_("abilities")) {
            CompoundTag abilities = tag.m_128469_("abilities");
            f_36077_.f_35934_ = abilities.m_128471_("invulnerable");
            f_36077_.f_35935_ = abilities.m_128471_("flying");
            f_36077_.f_35936_ = abilities.m_128471_("mayfly");
            f_36077_.f_35937_ = abilities.m_128471_("instabuild");
        }
    }
}
