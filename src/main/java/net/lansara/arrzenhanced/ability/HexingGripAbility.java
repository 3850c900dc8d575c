/*
 * Applies the Hexed effect to the nearest living entity in the caster's line of sight, in
 * lastTick. The caster's eye position and look direction, scaled by the range property, give a
 * segment. raycastFirstLiving cuts that segment at the first solid block and returns the closest
 * qualifying entity whose enlarged hitbox the segment crosses. Duration and amplifier come from
 * the ability's properties, and nothing happens when no entity is found.
 */
package net.lansara.arrzenhanced.ability;

import java.util.Optional;

import net.lansara.arrzenhanced.effect.EnhancedMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.property.FloatProperty;
import net.threetag.palladium.util.property.IntegerProperty;
import net.threetag.palladium.util.property.PalladiumProperty;

public class HexingGripAbility extends Ability {

    public static final PalladiumProperty<Float> RANGE =
            new FloatProperty("range").configurable("Raycast distance in blocks");

    public static final PalladiumProperty<Integer> DURATION =
            new IntegerProperty("duration").configurable("Duration of Hexed effect in ticks");

    public static final PalladiumProperty<Integer> AMPLIFIER =
            new IntegerProperty("amplifier").configurable("Amplifier of Hexed effect");

    /**
     * Defaults are a 6-block reach, 600 ticks of Hexed and amplifier 0, and each can be set per
     * power.
     */
    public HexingGripAbility() {
        this.withProperty(RANGE, 6.0F);
        this.withProperty(DURATION, 600);
        this.withProperty(AMPLIFIER, 0);
    }

    @Override
    public void lastTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (!enabled) return;
        // The method stops here when the m_5776_ check on the level is true, so the effect is only
        // added when it is false.
        if (entity.m_9236_().m_5776_()) return;

        float range = entry.getProperty(RANGE);
        int duration = entry.getProperty(DURATION);
        int amplifier = entry.getProperty(AMPLIFIER);

        Vec3 eye = entity.m_20299_(1.0F);
        // The end point is the eye plus the look vector times range, e.g. eye (0, 65, 0) looking
        // along +x with range 6 gives (6, 65, 0).
        Vec3 end = eye.m_82549_(entity.m_20154_().m_82490_(range));

        LivingEntity hit = raycastFirstLiving(entity, eye, end);
        if (hit == null) return;

        hit.m_7292_(new MobEffectInstance(EnhancedMobEffects.HEXED.get(), duration, amplifier, false, false));
    }

    private static LivingEntity raycastFirstLiving(LivingEntity caster, Vec3 start, Vec3 end) {
        BlockHitResult blockHit = caster.m_9236_().m_45547_(new ClipContext(
                start, end,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                caster
        ));
        // Cutting the segment at the block hit keeps entities behind a wall out of reach.
        Vec3 effectiveEnd = blockHit.m_6662_() == HitResult.Type.MISS ? end : blockHit.m_82450_();

        // The search box covers the whole segment plus one block on each side, so entities that
        // only graze the line are still listed.
        AABB search = new AABB(start, effectiveEnd).m_82400_(1.0D);

        // Starting at the squared length of the segment lets only hits before its end win: with a
        // wall at x = 4 from the origin this is 16, and an entity crossed at x = 2 (squared
        // distance 4) is picked.
        double closestSqr = start.m_82557_(effectiveEnd);
        LivingEntity closest = null;

        // Candidates must be living, not players for whom m_5833_ is true, and pass both m_6084_
        // and m_6087_; the query itself leaves out the caster.
        for (Entity e : caster.m_9236_().m_6249_(caster, search, ent ->
                ent instanceof LivingEntity &&
                        !(ent instanceof Player p && p.m_5833_()) &&
                        ent.m_6084_() &&
                        ent.m_6087_()
        )) {
            AABB box = e.m_20191_().m_82400_(e.m_6143_());
            Optional<Vec3> hit = box.m_82371_(start, effectiveEnd);
            if (hit.isEmpty()) continue;

            // Squared distances keep the same order as real distances without square roots; on a
            // tie the entity found first is kept.
            double distSqr = start.m_82557_(hit.get());
            if (distSqr < closestSqr) {
                closestSqr = distSqr;
                closest = (LivingEntity) e;
            }
        }
        return closest;
    }
}
