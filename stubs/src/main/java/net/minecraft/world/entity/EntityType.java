// Stand-in for Minecraft 1.20.1: entity types (factory, size); vanilla ones register under minecraft ids.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<AreaEffectCloud> f_20476_ = register("area_effect_cloud",
            Builder.<AreaEffectCloud>m_20704_(AreaEffectCloud::new, MobCategory.MISC).m_20719_().m_20699_(6.0F, 0.5F));
    public static final EntityType<ArmorStand> f_20529_ = register("armor_stand",
            Builder.<ArmorStand>m_20704_(ArmorStand::new, MobCategory.MISC).m_20699_(0.5F, 1.975F));
    public static final EntityType<Arrow> f_20548_ = register("arrow",
            Builder.<Arrow>m_20704_(Arrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final EntityType<IronGolem> f_20460_ = register("iron_golem",
            Builder.<IronGolem>m_20704_(IronGolem::new, MobCategory.MISC).m_20699_(1.4F, 2.7F));
    public static final EntityType<ItemEntity> f_20461_ = register("item",
            Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final EntityType<LightningBolt> f_20465_ = register("lightning_bolt",
            Builder.<LightningBolt>m_20704_(LightningBolt::new, MobCategory.MISC).m_20698_().m_20699_(0.0F, 0.0F));
    public static final EntityType<Phantom> f_20509_ = register("phantom",
            Builder.<Phantom>m_20704_(Phantom::new, MobCategory.MONSTER).m_20699_(0.9F, 0.5F));
    public static final EntityType<Skeleton> f_20524_ = register("skeleton",
            Builder.<Skeleton>m_20704_(Skeleton::new, MobCategory.MONSTER).m_20699_(0.6F, 1.99F));
    public static final EntityType<Zombie> f_20501_ = register("zombie",
            Builder.<Zombie>m_20704_(Zombie::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    /** PLAYER: players are made by the server/client, not by this factory. */
    public static final EntityType<Player> f_20532_ = register("player",
            Builder.<Player>m_20710_(MobCategory.MISC).m_20698_().m_20699_(0.6F, 1.8F));

    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;
    private final boolean fireImmune;
    private String descriptionId;

    public EntityType(EntityFactory<T> factory, boolean fireImmune, EntityDimensions dimensions) {
        this.factory = factory;
        this.fireImmune = fireImmune;
        this.dimensions = dimensions;
    }

    private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
        EntityType<T> type = builder.m_20712_(name);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", name), type);
        return type;
    }

    /** getKey: the registered id. */
    public static ResourceLocation m_20613_(EntityType<?> type) { return ForgeRegistries.ENTITY_TYPES.getKey(type); }

    /** create(level): a new instance from the factory, or null when the type has none. */
    @Nullable
    public T m_20615_(Level level) { return factory == null ? null : factory.m_20721_(this, level); }

    /** getDimensions. */
    public EntityDimensions m_20680_() { return dimensions; }

    /** fireImmune. */
    public boolean m_20672_() { return fireImmune; }

    /** getDescriptionId. */
    public String m_20675_() {
        if (descriptionId == null) {
            ResourceLocation id = m_20613_(this);
            if (id == null) {
                // An unregistered type gives "entity.unregistered" here; vanilla's entity registry
                // is defaulted, so its key lookup never returns null.
                return "entity.unregistered";
            }
            descriptionId = "entity." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
        }
        return descriptionId;
    }

    /** getDescription. */
    public Component m_20676_() { return Component.m_237115_(m_20675_()); }

    @Override
    public String toString() {
        ResourceLocation id = m_20613_(this);
        // Gives the registry id, such as minecraft:zombie; vanilla's toString gives the
        // description id, such as entity.minecraft.zombie.
        return id == null ? "entity.unregistered" : id.toString();
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        /** create. */
        T m_20721_(EntityType<T> type, Level level);
    }

    /**
     * This builder ignores tracking range, update interval, velocity updates and noSave; vanilla
     * stores them on the type.
     */
    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private boolean fireImmune;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        /** of(factory, category). */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            // Drops the mob category; vanilla keeps it for the type's getCategory.
            return new Builder<>(factory);
        }

        /** createNothing(category). */
        public static <T extends Entity> Builder<T> m_20710_(MobCategory category) { return new Builder<>(null); }

        /** sized. */
        public Builder<T> m_20699_(float width, float height) {
            this.dimensions = EntityDimensions.m_20395_(width, height);
            return this;
        }

        /** noSave. */
        public Builder<T> m_20698_() { return this; }

        /** fireImmune. */
        public Builder<T> m_20719_() {
            this.fireImmune = true;
            return this;
        }

        /** clientTrackingRange. */
        public Builder<T> m_20702_(int range) { return this; }

        /** updateInterval. */
        public Builder<T> m_20717_(int interval) { return this; }

        /** Forge: whether clients get motion updates. */
        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) { return this; }

        /** build(id). */
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, fireImmune, dimensions); }
    }
}
