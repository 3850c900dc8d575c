// Stand-in for Minecraft 1.20.1: one running effect (effect, remaining duration, amplifier, flags).
package net.minecraft.world.effect;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffectInstance implements Comparable<MobEffectInstance> {
    public static final int INFINITE_DURATION = -1;

    private final MobEffect effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible;
    private boolean showIcon;

    public MobEffectInstance(MobEffect effect) {
        this(effect, 0, 0);
    }

    public MobEffectInstance(MobEffect effect, int duration) {
        this(effect, duration, 0);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible,
                             boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
        this.showIcon = showIcon;
    }

    public MobEffectInstance(MobEffectInstance other) {
        this.effect = other.effect;
        this.duration = other.duration;
        this.amplifier = other.amplifier;
        this.ambient = other.ambient;
        this.visible = other.visible;
        this.showIcon = other.showIcon;
    }

    /** getEffect. */
    public MobEffect m_19544_() {
        return effect;
    }

    /** getDuration. */
    public int m_19557_() {
        return duration;
    }

    /** getAmplifier. */
    public int m_19564_() {
        return amplifier;
    }

    /** isAmbient. */
    public boolean m_19571_() {
        return ambient;
    }

    /** isVisible. */
    public boolean m_19572_() {
        return visible;
    }

    /** showIcon. */
    public boolean m_19575_() {
        return showIcon;
    }

    /** isInfiniteDuration. */
    public boolean m_267577_() {
        return duration == INFINITE_DURATION;
    }

    /** endsWithin(ticks). */
    public boolean m_267633_(int ticks) {
        return !m_267577_() && duration <= ticks;
    }

    private boolean hasRemainingDuration() {
        return m_267577_() || duration > 0;
    }

    /** update(other): takes a stronger amplifier, or a longer duration at the same amplifier; true if anything changed. */
    public boolean m_19558_(MobEffectInstance other) {
        if (effect != other.effect) {
            throw new IllegalArgumentException("This method should only be called for matching effects!");
        }
        boolean changed = false;
        if (other.amplifier > amplifier) {
            this.amplifier = other.amplifier;
            this.duration = other.duration;
            changed = true;
        } else if (other.amplifier == amplifier && isShorterDurationThan(other)) {
            this.duration = other.duration;
            changed = true;
        }
        if (!other.ambient && ambient || changed) {
            this.ambient = other.ambient;
            changed = true;
        }
        if (other.visible != visible) {
            this.visible = other.visible;
            changed = true;
        }
        if (other.showIcon != showIcon) {
            this.showIcon = other.showIcon;
            changed = true;
        }
        return changed;
    }

    private boolean isShorterDurationThan(MobEffectInstance other) {
        return !m_267577_() && (duration < other.duration || other.m_267577_());
    }

    /** tick(entity, onUpdate): applies the effect when due, counts down; false once it has run out. */
    public boolean m_19552_(LivingEntity entity, Runnable onUpdate) {
        if (hasRemainingDuration()) {
            int d = m_267577_() ? entity.f_19797_ : duration;
            if (effect.m_6584_(d, amplifier)) {
                m_19550_(entity);
            }
            if (!m_267577_()) {
                --duration;
            }
        }
        return hasRemainingDuration();
    }

    /** applyEffect. */
    public void m_19550_(LivingEntity entity) {
        if (hasRemainingDuration()) {
            effect.m_6742_(entity, amplifier);
        }
    }

    /** getDescriptionId. */
    public String m_19576_() {
        return effect.m_19481_();
    }

    /** save. */
    public CompoundTag m_19555_(CompoundTag tag) {
        ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(effect);
        tag.m_128359_("forge:id", id == null ? "" : id.toString());
        tag.m_128405_("Amplifier", amplifier);
        tag.m_128405_("Duration", duration);
        tag.m_128379_("Ambient", ambient);
        tag.m_128379_("ShowParticles", visible);
        tag.m_128379_("ShowIcon", showIcon);
        return tag;
    }

    /** load: null when the effect id is unknown. */
    public static MobEffectInstance m_19560_(CompoundTag tag) {
        String id = tag.m_128461_("forge:id");
        MobEffect effect = id.isEmpty() ? null : ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(id));
        if (effect == null) {
            return null;
        }
        boolean visible = !tag.m_128441_("ShowParticles") || tag.m_128471_("ShowParticles");
        boolean icon = tag.m_128441_("ShowIcon") ? tag.m_128471_("ShowIcon") : visible;
        return new MobEffectInstance(effect, tag.m_128451_("Duration"), tag.m_128451_("Amplifier"),
                tag.m_128471_("Ambient"), visible, icon);
    }

    @Override
    public int compareTo(MobEffectInstance other) {
        return Integer.compare(duration, other.duration);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof MobEffectInstance other && duration == other.duration
                && amplifier == other.amplifier && ambient == other.ambient && effect.equals(other.effect);
    }

    @Override
    public int hashCode() {
        return 31 * (31 * effect.hashCode() + duration) + amplifier + (ambient ? 1 : 0);
    }

    @Override
    public String toString() {
        return m_19576_() + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}
