// Stand-in for Minecraft 1.20.1: attribute suppliers by entity type (vanilla ones plus those the creation event puts).
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new LinkedHashMap<>();
    private static boolean vanillaAdded;

    private static synchronized void addVanilla() {
        if (vanillaAdded) return;
        vanillaAdded = true;
        SUPPLIERS.putIfAbsent(EntityType.f_20532_, Player.m_36340_().m_22265_());
        SUPPLIERS.putIfAbsent(EntityType.f_20529_, LivingEntity.m_21183_().m_22265_());
        SUPPLIERS.putIfAbsent(EntityType.f_20501_, Monster.m_33035_().m_22268_(Attributes.f_22277_, 35.0)
                .m_22268_(Attributes.f_22279_, 0.23).m_22268_(Attributes.f_22281_, 3.0)
                .m_22268_(Attributes.f_22284_, 2.0).m_22265_());
        SUPPLIERS.putIfAbsent(EntityType.f_20524_, Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.25).m_22265_());
        SUPPLIERS.putIfAbsent(EntityType.f_20460_, IronGolem.m_28883_().m_22265_());
        SUPPLIERS.putIfAbsent(EntityType.f_20509_, Mob.m_21552_().m_22265_());
    }

    /** getSupplier: the type's supplier, or plain living attributes when none was put. */
    public static AttributeSupplier m_22297_(EntityType<?> type) {
        addVanilla();
        AttributeSupplier supplier = SUPPLIERS.get(type);
        return supplier != null ? supplier : LivingEntity.m_21183_().m_22265_();
    }

    /** Puts (replaces) a type's supplier; EntityAttributeCreation/ModificationEvent results go here. */
    public static void put(EntityType<?> type, AttributeSupplier supplier) {
        addVanilla();
        SUPPLIERS.put(type, supplier);
    }

    @Nullable
    public static AttributeSupplier get(EntityType<?> type) {
        addVanilla();
        return SUPPLIERS.get(type);
    }

    /** Puts every supplier of an EntityAttributeCreationEvent's map. */
    public static void putAll(Map<? extends EntityType<?>, AttributeSupplier> suppliers) {
        addVanilla();
        SUPPLIERS.putAll(suppliers);
    }

    /** Applies EntityAttributeModificationEvent additions: each type's supplier gains the attributes at the given base values. */
    public static void addAll(Map<? extends EntityType<?>, ? extends Map<Attribute, Double>> additions) {
        addVanilla();
        additions.forEach((type, attrs) -> {
            AttributeSupplier.Builder builder = new AttributeSupplier.Builder(m_22297_(type));
            attrs.forEach(builder::m_22268_);
            SUPPLIERS.put(type, builder.m_22265_());
        });
    }

    /** The living types with a supplier (for EntityAttributeModificationEvent's "existing" map). */
    @SuppressWarnings("unchecked")
    public static Map<EntityType<? extends LivingEntity>, AttributeSupplier> livingSuppliers() {
        addVanilla();
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> out = new LinkedHashMap<>();
        SUPPLIERS.forEach((type, supplier) -> out.put((EntityType<? extends LivingEntity>) type, supplier));
        return out;
    }

    /** All suppliers by type (vanilla and put). */
    public static Map<EntityType<?>, AttributeSupplier> all() {
        addVanilla();
        return SUPPLIERS;
    }
}
