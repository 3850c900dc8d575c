// Stand-in for Minecraft 1.20.1: ray-vs-entity helpers for projectiles and look traces.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    private ProjectileUtil() {
    }

    /** getEntityHitResult(level, projectile, from, to, box, filter, inflate): nearest entity in box whose inflated box the segment crosses. */
    @Nullable
    public static EntityHitResult m_150175_(Level level, Entity projectile, Vec3 from, Vec3 to, AABB box,
                                            Predicate<Entity> filter, float inflate) {
        double best = Double.MAX_VALUE;
        Entity bestEntity = null;
        Vec3 bestPos = null;
        for (Entity e : level.m_6249_(projectile, box, filter)) {
            AABB eb = e.m_20191_().m_82400_(inflate);
            Optional<Vec3> hit = eb.m_82371_(from, to);
            // A box that already holds the start point counts as a hit at distance zero, while
            // vanilla's projectile variant counts only boxes the segment clips.
            Vec3 at = eb.m_82390_(from) ? from : hit.orElse(null);
            if (at != null) {
                double d = from.m_82557_(at);
                if (d < best) {
                    best = d;
                    bestEntity = e;
                    bestPos = at;
                }
            }
        }
        return bestEntity == null ? null : new EntityHitResult(bestEntity, bestPos);
    }

    /** getEntityHitResult(level, projectile, from, to, box, filter): inflate 0.3. */
    @Nullable
    public static EntityHitResult m_37304_(Level level, Entity projectile, Vec3 from, Vec3 to, AABB box,
                                           Predicate<Entity> filter) {
        return m_150175_(level, projectile, from, to, box, filter, 0.3F);
    }
}
