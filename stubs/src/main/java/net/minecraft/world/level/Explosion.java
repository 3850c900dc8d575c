// Stand-in for Minecraft 1.20.1: an explosion, recorded by the level; it hurts and pushes nearby entities (vanilla falloff, full exposure), and breaks no blocks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Level level;
    public final Entity source;
    private final double x;
    private final double y;
    private final double z;
    public final float radius;
    /**
     * fire is never read in this stub, while Minecraft sets fires after the blast when it is true.
     */
    private final boolean fire;
    public final Level.ExplosionInteraction interaction;
    /** Entities the explosion hurt, with the damage dealt to each. */
    public final List<Entity> hitEntities = new ArrayList<>();

    public Explosion(Level level, Entity source, double x, double y, double z, float radius, boolean fire,
                     Level.ExplosionInteraction interaction) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.fire = fire;
        this.interaction = interaction;
    }

    public Vec3 getPosition() {
        return new Vec3(x, y, z);
    }

    /** The entity to blame: a projectile's owner, a living source itself. */
    public LivingEntity getIndirectSourceEntity() {
        // This has no primed-TNT branch, while Minecraft hands back a primed TNT's owner.
        if (source instanceof Projectile projectile && projectile.m_19749_() instanceof LivingEntity owner) {
            return owner;
        }
        return source instanceof LivingEntity living ? living : null;
    }

    void explode() {
        double diameter = radius * 2.0;
        AABB box = new AABB(x - diameter - 1, y - diameter - 1, z - diameter - 1, x + diameter + 1, y + diameter + 1, z + diameter + 1);
        Vec3 center = getPosition();
        LivingEntity blamed = getIndirectSourceEntity();
        String typeId = blamed instanceof Player ? "player_explosion" : "explosion";
        ResourceKey<DamageType> key = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", typeId));
        Holder<DamageType> type = level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(key);
        for (Entity entity : level.m_6249_(source, box, e -> !e.m_5833_())) {
            double dist = Math.sqrt(entity.m_20238_(center)) / diameter;
            if (dist > 1.0) continue;
            Vec3 push = new Vec3(entity.m_20185_() - x, entity.m_20188_() - y, entity.m_20189_() - z);
            if (push.m_82553_() == 0.0) continue;
            push = push.m_82541_();
            double impact = 1.0 - dist;
            // Damage keeps its fraction here, while Minecraft truncates the amount to a whole
            // number before hurting.
            float damage = (float) ((impact * impact + impact) / 2.0 * 7.0 * diameter + 1.0);
            entity.m_6469_(new DamageSource(type, source, blamed), damage);
            hitEntities.add(entity);
            // The push is not reduced by blast protection here, unlike Minecraft.
            entity.m_20256_(entity.m_20184_().m_82549_(push.m_82490_(impact)));
        }
    }
}
