// Stand-in for Minecraft 1.20.1: one running effect (effect, remaining duration, amplifier; -1 = infinite).
package net.minecraft.world.effect;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private int amplifier;

    public MobEffectInstance(MobEffect effect) { this(effect, 0, 0); }

    public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        // The ambient and visible flags are dropped here, while Minecraft keeps them on the
        // instance.
        this(effect, duration, amplifier);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible,
                             boolean showIcon) {
        // The ambient, visible and showIcon flags are dropped here, while Minecraft keeps all
        // three on the instance.
        this(effect, duration, amplifier);
    }

    public MobEffectInstance(MobEffectInstance other) { this(other.effect, other.duration, other.amplifier); }

    /** getEffect. */
    public MobEffect m_19544_() { return effect; }

    /** getDuration. */
    public int m_19557_() { return duration; }

    /** getAmplifier. */
    public int m_19564_() { return amplifier; }

    /** isInfiniteDuration. */
    public boolean m_267577_() { return duration == -1; }

    private boolean hasRemainingDuration() { return m_267577_() || duration > 0; }

    /** update(other): a stronger amplifier, or a longer duration at the same amplifier, is taken; true if changed. */
    public boolean m_19558_(MobEffectInstance other) {
        if (other.amplifier > amplifier) {
            this.amplifier = other.amplifier;
            this.duration = other.duration;
            return true;
        }
        if (other.amplifier == amplifier && !m_267577_() && (duration < other.duration || other.m_267577_())) {
            this.duration = other.duration;
            return true;
        }
        return false;
    }

    /** tick(entity, onUpdate): applyEffectTick when isDurationEffectTick, then one tick less; false once run out. */
    public boolean m_19552_(LivingEntity entity, Runnable onUpdate) {
        if (hasRemainingDuration()) {
            if (effect.m_6584_(m_267577_() ? entity.f_19797_ : duration, amplifier)) {
                effect.m_6742_(entity, amplifier);
            }
            if (!m_267577_()) {
                --duration;
            }
        }
        return hasRemainingDuration();
    }

    /** getDescriptionId. */
    public String m_19576_() { return effect.m_19481_(); }

    /** save. */
    public CompoundTag m_19555_(CompoundTag tag) {
        ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(effect);
        tag.m_128359_("forge:id", id == null ? "" : id.toString());
        tag.m_128405_("Amplifier", amplifier);
        tag.m_128405_("Duration", duration);
        return tag;
    }

    /** load: null when the effect id is unknown. */
    public static MobEffectInstance m_19560_(CompoundTag tag) {
        String id = tag.m_128461_("forge:id");
        MobEffect effect = id.isEmpty() ? null : ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(id));
        return effect == null ? null : new MobEffectInstance(effect, tag.m_128451_("Duration"), tag.m_128451_("Amplifier"));
    }

    @Override
    public String toString() { return m_19576_() + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
