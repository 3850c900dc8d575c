// Stand-in for Minecraft 1.20.1: a player's food level and saturation (no hunger ticking).
package net.minecraft.world.food;

import net.minecraft.nbt.CompoundTag;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;
    private float exhaustionLevel;

    /** eat(nutrition, saturationModifier): food capped at 20, saturation capped at the food level. */
    public void m_38707_(int nutrition, float saturationModifier) {
        this.foodLevel = Math.min(nutrition + foodLevel, 20);
        this.saturationLevel = Math.min(saturationLevel + nutrition * saturationModifier * 2.0F, (float) foodLevel);
    }

    /** getFoodLevel. */
    public int m_38702_() { return foodLevel; }

    /** setFoodLevel. */
    public void m_38705_(int level) { this.foodLevel = level; }

    /** getSaturationLevel. */
    public float m_38722_() { return saturationLevel; }

    /** readAdditionalSaveData. */
    public void m_38715_(CompoundTag tag) {
        if (tag.m_128441_("foodLevel")) {
            this.foodLevel = tag.m_128451_("foodLevel");
            this.saturationLevel = (float) tag.m_128459_("foodSaturationLevel");
            this.exhaustionLevel = (float) tag.m_128459_("foodExhaustionLevel");
        }
    }

    /** addAdditionalSaveData. */
    public void m_38719_(CompoundTag tag) {
        tag.m_128405_("foodLevel", foodLevel);
        tag.m_128347_("foodSaturationLevel", saturationLevel);
        tag.m_128347_("foodExhaustionLevel", exhaustionLevel);
    }
}
