// Stand-in for Minecraft 1.20.1: a status effect type: category, colour, per-tick hook and attribute modifiers.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();
    private final MobEffectCategory category;
    private final int color;
    @Nullable
    private String descriptionId;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    /** applyEffectTick: nothing by default. */
    public void m_6742_(LivingEntity entity, int amplifier) {
    }

    /** applyInstantenousEffect: by default one applyEffectTick. */
    public void m_19461_(@Nullable Entity source, @Nullable Entity indirectSource, LivingEntity entity, int amplifier,
                         double health) {
        m_6742_(entity, amplifier);
    }

    /** isDurationEffectTick: whether applyEffectTick runs this tick (never by default). */
    public boolean m_6584_(int duration, int amplifier) { return false; }

    /** isInstantenous. */
    public boolean m_8093_() { return false; }

    /** getOrCreateDescriptionId. */
    protected String m_19480_() {
        if (descriptionId == null) {
            ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(this);
            if (id == null) {
                // An effect with no registry id gets effect.unregistered here and nothing is
                // cached, where Minecraft names it effect.unregistered_sadface and caches that.
                return "effect.unregistered";
            }
            // Slashes in the id path stay as they are here, while Minecraft replaces them with
            // dots.
            descriptionId = "effect." + id.m_135827_() + "." + id.m_135815_();
        }
        return descriptionId;
    }

    /** getDescriptionId. */
    public String m_19481_() { return m_19480_(); }

    /** getCategory. */
    public MobEffectCategory m_19483_() { return category; }

    /** addAttributeModifier(attribute, uuid, amount per level, operation). */
    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), "effect", amount, operation));
        return this;
    }

    /** removeAttributeModifiers. */
    public void m_6386_(LivingEntity entity, AttributeMap map, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> e : attributeModifiers.entrySet()) {
            AttributeInstance instance = map.m_22146_(e.getKey());
            if (instance != null) {
                instance.m_22130_(e.getValue());
            }
        }
    }

    /** addAttributeModifiers: amount scaled by amplifier + 1. */
    public void m_6385_(LivingEntity entity, AttributeMap map, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> e : attributeModifiers.entrySet()) {
            AttributeInstance instance = map.m_22146_(e.getKey());
            if (instance != null) {
                AttributeModifier template = e.getValue();
                instance.m_22130_(template);
                instance.m_22125_(new AttributeModifier(template.m_22209_(), m_19481_() + " " + amplifier,
                        m_7048_(amplifier, template), template.m_22217_()));
            }
        }
    }

    /** getAttributeModifierValue. */
    public double m_7048_(int amplifier, AttributeModifier modifier) { return modifier.m_22218_() * (amplifier + 1); }

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(this);
        return id == null ? getClass().getSimpleName() : id.toString();
    }
}
