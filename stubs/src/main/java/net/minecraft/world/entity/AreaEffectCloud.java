// Stand-in for Minecraft 1.20.1: a lingering cloud: radius changing per tick, its effects go to living entities inside.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class AreaEffectCloud extends Entity {
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private final Map<Entity, Integer> victims = new HashMap<>();
    private float radius = 3.0F;
    private int duration = 600;
    private float radiusPerTick;

    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    public AreaEffectCloud(Level level, double x, double y, double z) {
        this(EntityType.f_20476_, level);
        m_6034_(x, y, z);
    }

    @Override
    protected void m_8097_() {
    }

    /** setRadius. */
    public void m_19712_(float radius) { this.radius = radius; }

    /** getRadius. */
    public float m_19743_() { return radius; }

    /** setDuration. */
    public void m_19734_(int duration) { this.duration = duration; }

    /** getDuration. */
    public int m_19748_() { return duration; }

    /** setRadiusPerTick. */
    public void m_19738_(float perTick) { this.radiusPerTick = perTick; }

    /** addEffect. */
    public void m_19716_(MobEffectInstance effect) { effects.add(effect); }

    public List<MobEffectInstance> getEffects() { return effects; }

    /** tick (server): gone after duration ticks or below radius 0.5; every 5 ticks living entities within the radius get copies of the effects (instant ones applied), each again after 20 ticks. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) {
            return;
        }
        radius += radiusPerTick;
        // There is no wait time here, so effects start without the 20-tick delay Minecraft uses by
        // default, and the cloud ends at duration rather than at wait time plus duration.
        if (f_19797_ >= duration || radius < 0.5F) {
            m_146870_();
            return;
        }
        if (f_19797_ % 5 != 0) {
            return;
        }
        victims.entrySet().removeIf(e -> f_19797_ >= e.getValue());
        AABB box = new AABB(m_20185_() - radius, m_20186_() - 0.5, m_20189_() - radius,
                m_20185_() + radius, m_20186_() + 0.5 + radius, m_20189_() + radius);
        for (LivingEntity living : m_9236_().m_45976_(LivingEntity.class, box)) {
            double dx = living.m_20185_() - m_20185_();
            double dz = living.m_20189_() - m_20189_();
            // Entities that ignore potions are not skipped here, while Minecraft checks
            // isAffectedByPotions first.
            if (victims.containsKey(living) || dx * dx + dz * dz > (double) (radius * radius)) {
                continue;
            }
            victims.put(living, f_19797_ + 20);
            for (MobEffectInstance effect : effects) {
                if (effect.m_19544_().m_8093_()) {
                    // The owner is passed as null here, while Minecraft passes the cloud's owner.
                    effect.m_19544_().m_19461_(this, null, living, effect.m_19564_(), 0.5);
                } else {
                    living.m_147207_(new MobEffectInstance(effect), this);
                }
            }
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Age", f_19797_);
        tag.m_128405_("Duration", duration);
        tag.m_128347_("Radius", radius);
        tag.m_128347_("RadiusPerTick", radiusPerTick);
        // The effects go into a compound keyed by index here, while Minecraft writes them as a
        // list tag.
        CompoundTag list = new CompoundTag();
        for (int i = 0; i < effects.size(); i++) {
            list.m_128365_(Integer.toString(i), effects.get(i).m_19555_(new CompoundTag()));
        }
        tag.m_128365_("Effects", list);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        this.f_19797_ = tag.m_128451_("Age");
        this.duration = tag.m_128451_("Duration");
        this.radius = (float) tag.m_128459_("Radius");
        this.radiusPerTick = (float) tag.m_128459_("RadiusPerTick");
        effects.clear();
        CompoundTag list = tag.m_128469_("Effects");
        for (String key : list.m_128431_()) {
            MobEffectInstance instance = MobEffectInstance.m_19560_(list.m_128469_(key));
            if (instance != null) {
                effects.add(instance);
            }
        }
    }
}
