// Stand-in for Minecraft 1.20.1: a dropped item stack: pickup delay, age, moves by its delta movement, picked up by touching players.
package net.minecraft.world.entity.item;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int age;
    private int pickupDelay;
    public int lifespan = 6000;
    @Nullable
    private UUID thrower;
    @Nullable
    private UUID target;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    /**
     * Starts still here; Minecraft's constructor gives a small random sideways push and 0.2 upward
     * speed.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        m_32045_(stack);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack, double dx, double dy, double dz) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        m_20334_(dx, dy, dz);
        m_32045_(stack);
    }

    @Override
    protected void m_8097_() {
    }

    /** getItem. */
    public ItemStack m_32055_() { return item; }

    /** setItem. */
    public void m_32045_(ItemStack stack) { this.item = stack; }

    @Override
    public Component m_7755_() { return item.m_41619_() ? super.m_7755_() : item.m_41786_(); }

    /** setPickUpDelay. */
    public void m_32010_(int delay) { this.pickupDelay = delay; }

    /** setThrower. */
    public void m_32052_(@Nullable UUID thrower) { this.thrower = thrower; }

    @Override
    public void m_8119_() {
        if (item.m_41619_()) {
            m_146870_();
            return;
        }
        super.m_8119_();
        if (pickupDelay > 0 && pickupDelay != Short.MAX_VALUE) {
            --pickupDelay;
        }
        // The whole delta is added each tick with no gravity, drag or collision, unlike Minecraft.
        Vec3 motion = m_20184_();
        if (motion.f_82479_ != 0.0 || motion.f_82480_ != 0.0 || motion.f_82481_ != 0.0) {
            m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
        }
        // The lifespan ends without Forge's ItemExpireEvent, which in Minecraft can extend it.
        if (!m_9236_().f_46443_ && ++age >= lifespan) {
            m_146870_();
        }
    }

    /** playerTouch: EntityItemPickupEvent (cancel → stays), then into the inventory; discarded once empty. */
    @Override
    public void m_6123_(Player player) {
        if (m_9236_().f_46443_ || pickupDelay > 0 || item.m_41619_()) {
            return;
        }
        if (target != null && !target.equals(player.m_20148_())) {
            return;
        }
        if (MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(player, this))) {
            return;
        }
        player.m_150109_().m_36054_(item);
        if (item.m_41619_()) {
            m_146870_();
        }
    }

    @Override
    public boolean m_6097_() { return false; }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Written as ints and without a Lifespan entry; Minecraft writes Age and PickupDelay as
        // shorts.
        tag.m_128405_("Age", age);
        tag.m_128405_("PickupDelay", pickupDelay);
        if (thrower != null) {
            tag.m_128362_("Thrower", thrower);
        }
        if (!item.m_41619_()) {
            tag.m_128365_("Item", item.m_41739_(new CompoundTag()));
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        this.age = tag.m_128451_("Age");
        this.pickupDelay = tag.m_128451_("PickupDelay");
        if (tag.m_128403_("Thrower")) {
            this.thrower = tag.m_128342_("Thrower");
        }
        if (tag.m_128441_("Item")) {
            m_32045_(ItemStack.m_41712_(tag.m_128469_("Item")));
        }
        if (item.m_41619_()) {
            m_146870_();
        }
    }
}
