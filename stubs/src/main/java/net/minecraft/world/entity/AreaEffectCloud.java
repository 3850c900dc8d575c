// Stand-in for Minecraft 1.20.1: a lingering cloud: radius that grows/shrinks per tick, applies its effects to living entities inside.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class AreaEffectCloud extends Entity {
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private final Map<Entity, Integer> victims = new HashMap<>();
    private float radius = 3.0F;
    private int duration = 600;
    private int waitTime;
    private int reapplicationDelay = 20;
    private float radiusOnUse;
    private float radiusPerTick;
    private int durationOnUse;
    @Nullable
    private LivingEntity owner;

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
    public void m_19712_(float radius) {
        this.radius = radius;
    }

    /** getRadius. */
    public float m_19743_() {
        return radius;
    }

    /** setDuration. */
    public void m_19734_(int duration) {
        this.duration = duration;
    }

    /** getDuration. */
    public int m_19748_() {
        return duration;
    }

    /** setRadiusPerTick. */
    public void m_19738_(float perTick) {
        this.radiusPerTick = perTick;
    }

    public float m_146938_() {
        return radiusPerTick;
    }

    /** setRadiusOnUse. */
    public void m_19732_(float onUse) {
        this.radiusOnUse = onUse;
    }

    /** setWaitTime. */
    public void m_19740_(int waitTime) {
        this.waitTime = waitTime;
    }

    /** setDurationOnUse. */
    public void m_146785_(int onUse) {
        this.durationOnUse = onUse;
    }

    /** addEffect. */
    public void m_19716_(MobEffectInstance effect) {
        effects.add(effect);
    }

    public List<MobEffectInstance> getEffects() {
        return effects;
    }

    /** setOwner. */
    public void m_19718_(@Nullable LivingEntity owner) {
        this.owner = owner;
    }

    @Nullable
    public LivingEntity m_19749_() {
        return owner;
    }

    /** tick (server): ends after waitTime + duration or when the radius falls below 0.5; every 5 ticks the effects go to living entities within the radius (each again after 20 ticks). */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) {
            return;
        }
        if (f_19797_ >= waitTime + duration) {
            m_146870_();
            return;
        }
        if (f_19797_ < waitTime) {
            return;
        }
        if (radiusPerTick != 0.0F) {
            radius += radiusPerTick;
            if (radius < 0.5F) {
                m_146870_();
                return;
            }
        }
        if (f_19797_ % 5 != 0) {
            return;
        }
        victims.entrySet().removeIf(e -> f_19797_ >= e.getValue());
        if (effects.isEmpty()) {
            victims.clear();
            return;
        }
        AABB box = new AABB(m_20185_() - radius, m_20186_() - 0.5, m_20189_() - radius,
                m_20185_() + radius, m_20186_() + 0.5 + radius, m_20189_() + radius);
        for (LivingEntity living : m_9236_().m_45976_(LivingEntity.class, box)) {
            if (victims.containsKey(living) || !living.m_5801_()) {
                continue;
            }
            double dx = living.m_20185_() - m_20185_();
            double dz = living.m_20189_() - m_20189_();
            if (dx * dx + dz * dz > (double) (radius * radius)) {
                continue;
            }
            victims.put(living, f_19797_ + reapplicationDelay);
            for (MobEffectInstance effect : effects) {
                if (effect.m_19544_().m_8093_()) {
                    effect.m_19544_().m_19461_(this, owner, living, effect.m_19564_(), 0.5);
                } else {
                    living.m_147207_(new MobEffectInstance(effect), this);
                }
            }
            if (radiusOnUse != 0.0F) {
                radius += radiusOnUse;
                if (radius < 0.5F) {
                    m_146870_();
                    return;
                }
            }
            if (durationOnUse != 0) {
                duration += durationOnUse;
                if (duration <= 0) {
                    m_146870_();
                    return;
                }
            }
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Age", f_19797_);
        tag.m_128405_("Duration", duration);
        tag.m_128405_("WaitTime", waitTime);
        tag.m_128405_("ReapplicationDelay", reapplicationDelay);
        tag.m_128347_("Radius", radius);
        tag.m_128347_("RadiusPerTick", radiusPerTick);
        tag.m_128347_("RadiusOnUse", radiusOnUse);
        tag.m_128405_("DurationOnUse", durationOnUse);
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
        this.waitTime = tag.m_128451_("WaitTime");
        this.reapplicationDelay = tag.m_128451_("ReapplicationDelay");
        this.radius = (float) tag.m_128459_("Radius");
        this.radiusPerTick = (float) tag.m_128459_("RadiusPerTick");
        this.radiusOnUse = (float) tag.m_128459_("RadiusOnUse");
        this.durationOnUse = tag.m_128451_("DurationOnUse");
        effects.clear();
        if (tag.m_128441_("Effects")) {
            CompoundTag list = tag.m_128469_("Effects");
            for (String key : list.m_128431_()) {
                MobEffectInstance instance = MobEffectInstance.m_19560_(list.m_128469_(key));
                if (instance != null) {
                    effects.add(instance);
                }
            }
        }
    }
}
