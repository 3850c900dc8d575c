/*
 * Shared helpers that turn an item stack into its registry id string, build a damage source from a
 * damage type id and optional entities, and cast a look ray from a living entity. The ray reports
 * both the first entity and the block along it. The methods are independent and keep no state.
 */
package net.lansara.arrzenhanced.util;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class EnhancedUtil {

    /**
     * A stack for which m_41619_ is true returns the air id at once, without a registry lookup;
     * otherwise the registry key's toString gives the namespace:path form.
     */
    public static String getNamespacedId(ItemStack stack) {
        if (stack.m_41619_()) {
            return "minecraft:air";
        }
        return ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString();
    }

    public static DamageSource getDamageSource(Level level, String damageTypeId, @Nullable Entity source, @Nullable Entity directEntity) {

        Registry<DamageType> damageTypes = level.m_9598_().m_175515_(Registries.f_268580_);
        // A damageTypeId with no colon resolves to the minecraft namespace, as ResourceLocation
        // does by default.
        ResourceKey<DamageType> key = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(damageTypeId));
        Holder.Reference<DamageType> holder = damageTypes.m_246971_(key);

        // The constructor depends on which entities are given. A directEntity passed without a
        // source is ignored, so the damage then has no entity at all.
        if (source != null && directEntity != null) {
            return new DamageSource(holder, directEntity, source);
        }
        else if (source != null) {
            return new DamageSource(holder, source);
        }
        else {
            return new DamageSource(holder);
        }
    }

    public static RayTraceResult advancedRayTrace(LivingEntity entity, Level level, double distance) {
        // Get start and end vectors for an entity
        Vec3 eyePos = entity.m_20299_(1.0F);
        Vec3 viewVec = entity.m_20252_(1.0F);
        // The end point is the eye position moved distance blocks along the view vector, e.g.
        // distance 10 with a view of (0,0,1) ends 10 blocks ahead on z.
        Vec3 endPos = eyePos.m_82520_(viewVec.f_82479_ * distance, viewVec.f_82480_ * distance, viewVec.f_82481_ * distance);

        // Define our AABB
        AABB aabb = new AABB(eyePos.f_82479_, eyePos.f_82480_, eyePos.f_82481_, endPos.f_82479_, endPos.f_82480_, endPos.f_82481_);

        // Get entities
        EntityHitResult entityHit = ProjectileUtil.m_150175_(level,
                entity,
                eyePos,
                endPos,
                aabb,
                e -> !e.m_5833_(),
                0.0f);

        // Get Blocks
        ClipContext clipContext = new ClipContext(
                eyePos,
                eyePos.m_82549_(entity.m_20154_().m_82490_(distance)),
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                entity
        );

        BlockHitResult blockHit = level.m_45547_(clipContext);

        // Entity and block results are found separately and never compared, so both fields can be
        // set at once. The entity is null when no entity is hit.
        return new RayTraceResult(entityHit != null ? entityHit.m_82443_() : null, blockHit.m_82425_());
    }

    public record RayTraceResult(@Nullable Entity entity, @Nullable BlockPos blockPos) {}
}
