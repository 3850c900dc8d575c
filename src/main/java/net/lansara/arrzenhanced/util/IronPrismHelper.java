/*
 * Keeps the state of the iron prism chestplate. The player's arrow selection and selection
 * cooldown live in Palladium entity properties, while stored arrow counts live in the chestplate's
 * NBT, one integer per ArrowType key, capped at MAX_ARROWS_PER_TYPE. Callers fetch the worn
 * chestplate with getIronPrismChestplate and pass that stack to the storage methods, which do
 * nothing and report failure for an empty stack. The sound methods play fixed sounds at the
 * player's position.
 */
package net.lansara.arrzenhanced.util;

import net.lansara.arrzenhanced.ability.ArrowType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Helper class for Iron Prism Chestplate functionality
 */
public class IronPrismHelper {
    // Constants
    public static final String CHESTPLATE_ID = "arrzenhanced:iron_prism_chestplate";
    /**
     * Both names must match properties registered for the player. If no such property exists, the
     * getters below return 0 and the setters drop the write, because the boolean from
     * PalladiumPropertyHelper is discarded.
     */
    public static final String ARROW_SELECTION_PROPERTY = "arrzenhanced.iron_prism.arrow_sel";
    public static final String SELECTION_COOLDOWN_PROPERTY = "arrzenhanced.iron_prism.selection_cooldown";
    /**
     * This upper bound is enforced by setStoredArrowCount, so no count written through this class
     * exceeds 32.
     */
    public static final int MAX_ARROWS_PER_TYPE = 32;
    public static final int SELECTION_COOLDOWN_TICKS = 120;

    /**
     * Get current arrow selection for player
     */
    public static int getCurrentArrowSelection(Player player) {
        // Falls back to 0 both when the property is missing and when its value is not a Number.
        return PalladiumPropertyHelper.getInteger(player, ARROW_SELECTION_PROPERTY, 0);
    }

    /**
     * Set current arrow selection for player
     */
    public static void setCurrentArrowSelection(Player player, int index) {
        PalladiumPropertyHelper.setInteger(player, ARROW_SELECTION_PROPERTY, index);
    }

    /**
     * Get selection cooldown
     */
    public static int getSelectionCooldown(Player player) {
        return PalladiumPropertyHelper.getInteger(player, SELECTION_COOLDOWN_PROPERTY, 0);
    }

    /**
     * Set selection cooldown
     */
    public static void setSelectionCooldown(Player player, int ticks) {
        PalladiumPropertyHelper.setInteger(player, SELECTION_COOLDOWN_PROPERTY, ticks);
    }

    /**
     * Get iron prism chestplate from player
     */
    public static ItemStack getIronPrismChestplate(Player player) {
        ItemStack chestplate = player.m_150109_().m_36052_(2); // Chestplate slot
        // Only an exact id match with CHESTPLATE_ID counts; any other item in that slot yields
        // ItemStack.f_41583_ instead.
        if (!chestplate.m_41619_() && EnhancedUtil.getNamespacedId(chestplate).equals(CHESTPLATE_ID)) {
            return chestplate;
        }
        return ItemStack.f_41583_;
    }

    /**
     * Get stored arrow count for a specific type
     */
    public static int getStoredArrowCount(ItemStack chestplate, ArrowType type) {
        if (chestplate.m_41619_()) return 0;

        CompoundTag nbt = chestplate.m_41784_();
        // Each ArrowType reads its own key, so counts for different types never share storage.
        return nbt.m_128451_(type.getNbtKey());
    }

    /**
     * Set stored arrow count for a specific type
     */
    public static void setStoredArrowCount(ItemStack chestplate, ArrowType type, int count) {
        if (chestplate.m_41619_()) return;

        CompoundTag nbt = chestplate.m_41784_();
        // Clamps into 0..32 before writing, e.g. count 40 stores 32 and count -5 stores 0.
        nbt.m_128405_(type.getNbtKey(), Math.max(0, Math.min(count, MAX_ARROWS_PER_TYPE)));
    }

    /**
     * Add arrows of specific type to storage
     */
    public static boolean addArrowToStorage(ItemStack chestplate, ArrowType type, int amount) {
        if (chestplate.m_41619_()) return false;

        int current = getStoredArrowCount(chestplate, type);
        // Returns false only when storage is already full; otherwise the add is capped. For
        // example, 30 stored plus 5 gives 32 and still returns true, so a true result does not
        // mean the whole amount fit.
        if (current >= MAX_ARROWS_PER_TYPE) return false;

        int newAmount = Math.min(current + amount, MAX_ARROWS_PER_TYPE);
        setStoredArrowCount(chestplate, type, newAmount);
        return true;
    }

    /**
     * Remove arrows of specific type from storage
     */
    public static boolean removeArrowFromStorage(ItemStack chestplate, ArrowType type, int amount) {
        if (chestplate.m_41619_()) return false;

        int current = getStoredArrowCount(chestplate, type);
        if (current <= 0) return false;

        // Removing more than is stored empties the counter instead of failing, e.g. 3 stored minus
        // 5 gives 0 and returns true.
        int newAmount = Math.max(current - amount, 0);
        setStoredArrowCount(chestplate, type, newAmount);
        return true;
    }

    /**
     * Play arrow selection sound
     */
    public static void playSelectionSound(Player player) {
        // Unlike the other sounds, this one uses the PLAYERS category and a pitch of 1.5, and
        // unwraps its sound event with get().
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12490_.get(),
                SoundSource.PLAYERS, 1.0F, 1.5F);
    }

    /**
     * Play arrow launch sound
     */
    public static void playLaunchSound(Player player) {
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11798_, SoundSource.MASTER, 1.0F, 1.0F);
    }

    /**
     * Play failed shot sound
     */
    public static void playFailSound(Player player) {
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11797_, SoundSource.MASTER, 1.0F, 1.0F);
    }

    /**
     * Play arrow load sound
     */
    public static void playLoadSound(Player player) {
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11677_, SoundSource.MASTER, 1.0F, 1.0F);
    }

    /**
     * Play arrow unload sound
     */
    public static void playUnloadSound(Player player) {
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11675_, SoundSource.MASTER, 1.0F, 1.0F);
    }
}
