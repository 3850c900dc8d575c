// Stand-in for Minecraft 1.20.1: the vanilla effects the mod names, registered under minecraft ids, with their plain tick work.
package net.minecraft.world.effect;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Of these effects, only speed, slowness, strength and weakness carry attribute modifiers here,
 * while in Minecraft health boost also adds 4 max health per level.
 */
public class MobEffects {
    /** MOVEMENT_SPEED. */
    public static final MobEffect f_19596_ = register("speed", new MobEffect(MobEffectCategory.BENEFICIAL, 0x7CAFC6)
            .m_19472_(Attributes.f_22279_, "91AEAA56-376B-4498-935B-2F7F68070635", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL));
    /** MOVEMENT_SLOWDOWN. */
    public static final MobEffect f_19597_ = register("slowness", new MobEffect(MobEffectCategory.HARMFUL, 0x5A6C81)
            .m_19472_(Attributes.f_22279_, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL));
    /** DAMAGE_BOOST. */
    public static final MobEffect f_19600_ = register("strength", new MobEffect(MobEffectCategory.BENEFICIAL, 0x932423)
            .m_19472_(Attributes.f_22281_, "648D7064-6A60-4F59-8ABE-C2C23A6DD7A9", 3.0, AttributeModifier.Operation.ADDITION));
    /** HEAL. */
    public static final MobEffect f_19601_ = register("instant_health", new InstantHealth());
    /** CONFUSION (nausea). */
    public static final MobEffect f_19604_ = register("nausea", new MobEffect(MobEffectCategory.HARMFUL, 0x551D4A));
    /** REGENERATION: heals 1 every 50 >> amplifier ticks. */
    public static final MobEffect f_19605_ = register("regeneration", new Periodic(MobEffectCategory.BENEFICIAL, 0xCD5CAB, 50, Periodic.HEAL));
    /** DAMAGE_RESISTANCE. */
    public static final MobEffect f_19606_ = register("resistance", new MobEffect(MobEffectCategory.BENEFICIAL, 0x99453A));
    /** FIRE_RESISTANCE. */
    public static final MobEffect f_19607_ = register("fire_resistance", new MobEffect(MobEffectCategory.BENEFICIAL, 0xE49A3A));
    /** INVISIBILITY. */
    public static final MobEffect f_19609_ = register("invisibility", new MobEffect(MobEffectCategory.BENEFICIAL, 0x7F8392));
    /** BLINDNESS. */
    public static final MobEffect f_19610_ = register("blindness", new MobEffect(MobEffectCategory.HARMFUL, 0x1F1F23));
    /** WEAKNESS. */
    public static final MobEffect f_19613_ = register("weakness", new MobEffect(MobEffectCategory.HARMFUL, 0x484D48)
            .m_19472_(Attributes.f_22281_, "22653B89-116E-49DC-9B6B-9971489B5BE5", -4.0, AttributeModifier.Operation.ADDITION));
    /** POISON: 1 damage every 25 >> amplifier ticks while health > 1. */
    public static final MobEffect f_19614_ = register("poison", new Periodic(MobEffectCategory.HARMFUL, 0x4E9331, 25, Periodic.POISON));
    /** WITHER: 1 damage every 40 >> amplifier ticks. */
    public static final MobEffect f_19615_ = register("wither", new Periodic(MobEffectCategory.HARMFUL, 0x352A27, 40, Periodic.WITHER));
    /** LEVITATION. */
    public static final MobEffect f_19620_ = register("levitation", new MobEffect(MobEffectCategory.HARMFUL, 0xCEFFFF));
    /** HEALTH_BOOST (named by id in dampened_by's default). */
    public static final MobEffect f_19616_ = register("health_boost", new MobEffect(MobEffectCategory.BENEFICIAL, 0xF87D23));
    /** HERO_OF_THE_VILLAGE. */
    public static final MobEffect f_19595_ = register("hero_of_the_village", new MobEffect(MobEffectCategory.BENEFICIAL, 0x44FF44));

    private static MobEffect register(String name, MobEffect effect) {
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("minecraft", name), effect);
        return effect;
    }

    /** An effect that acts every (interval >> amplifier) ticks. */
    static class Periodic extends MobEffect {
        static final int HEAL = 0;
        static final int POISON = 1;
        static final int WITHER = 2;

        private final int interval;
        private final int kind;

        Periodic(MobEffectCategory category, int color, int interval, int kind) {
            super(category, color);
            this.interval = interval;
            this.kind = kind;
        }

        @Override
        public boolean m_6584_(int duration, int amplifier) {
            int every = interval >> amplifier;
            return every <= 0 || duration % every == 0;
        }

        @Override
        public void m_6742_(LivingEntity entity, int amplifier) {
            if (kind == HEAL) {
                if (entity.m_21223_() < entity.m_21233_()) {
                    entity.m_5634_(1.0F);
                }
            } else if (kind == POISON) {
                if (entity.m_21223_() > 1.0F) {
                    entity.m_6469_(entity.m_269291_().m_269425_(), 1.0F);
                }
            } else {
                entity.m_6469_(entity.m_269291_().m_269251_(), 1.0F);
            }
        }
    }

    /** Instant health: heals 4 << amplifier (scaled by distance when from a cloud). */
    static class InstantHealth extends MobEffect {
        InstantHealth() { super(MobEffectCategory.BENEFICIAL, 0xF82423); }

        @Override
        public boolean m_8093_() { return true; }

        @Override
        public boolean m_6584_(int duration, int amplifier) { return duration >= 1; }

        @Override
        public void m_6742_(LivingEntity entity, int amplifier) { entity.m_5634_((float) (4 << amplifier)); }

        @Override
        public void m_19461_(@Nullable Entity source, @Nullable Entity indirect, LivingEntity entity, int amplifier,
                             double health) {
            entity.m_5634_((float) ((int) (health * (4 << amplifier) + 0.5)));
        }
    }
}
