package net.lansara.arrzenhanced.ability;

import net.lansara.arrzenhanced.util.EnhancedUtil;
import net.lansara.arrzenhanced.util.IronPrismHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.StringProperty;
import net.threetag.palladium.util.property.SyncType;

/**
 * Loads or unloads arrows from the Iron Prism
 * Supports taking held arrows and adding them to storage
 * Also supports unloading arrows back into the inventory
 */
public class ArrowLoadAbility extends Ability {

    // Operation types
    public enum Operation {
        /**
         * Any other configured value is read as LOAD by fromString.
         */
        LOAD, UNLOAD;

        /**
         * The match ignores case, and unknown names fall back to LOAD. A null string throws from
         * toUpperCase.
         */
        public static Operation fromString(String str) {
            try {
                return Operation.valueOf(str.toUpperCase());
            } catch (IllegalArgumentException e) {
                return LOAD;
            }
        }
    }

    // Operation mode (load or unload)
    public static final PalladiumProperty<String> OPERATION = new StringProperty("operation")
            .sync(SyncType.NONE)
            .configurable("load / unload");

    public ArrowLoadAbility() {
        this.withProperty(OPERATION, "load");
    }

    /**
     * Runs every tick while enabled, so one arrow moves per tick for as long as the ability stays
     * on.
     */
    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder powerHolder, boolean enabled) {
        // Server only, so storage and inventory change once, not on both sides.
        if (entity.m_9236_().f_46443_) {
            return;
        }
        
        if (!enabled) {
            return;
        }
        
        if (entity instanceof Player player) {
            Operation operation = Operation.fromString(entry.getProperty(OPERATION));

            // Anything that is not LOAD unloads.
            if (operation == Operation.LOAD) {
                loadArrow(player);
            } else {
                unloadArrow(player);
            }
        }
    }

    private void loadArrow(Player player) {
        ItemStack prism = IronPrismHelper.getIronPrismChestplate(player);
        if (prism.m_41619_()) {
            return;
        }

        // Check held item
        ItemStack mainHand = player.m_21205_();
        ItemStack offHand = player.m_21206_();

        ArrowType arrowType = null;
        InteractionHand usedHand = null;

        // Check main hand
        if (!mainHand.m_41619_()) {
            // This needs an exact match of the namespaced item id against the ArrowType table. Any
            // other item leaves arrowType null.
            arrowType = ArrowType.fromItemId(EnhancedUtil.getNamespacedId(mainHand));
            if (arrowType != null) {
                usedHand = InteractionHand.MAIN_HAND;
            }
        }

        // If not arrow in main hand, check off hand
        if (arrowType == null && !offHand.m_41619_()) {
            arrowType = ArrowType.fromItemId(EnhancedUtil.getNamespacedId(offHand));
            if (arrowType != null) {
                usedHand = InteractionHand.OFF_HAND;
            }
        }

        // No known arrow in either hand means nothing changes.
        if (arrowType == null || usedHand == null) {
            return;
        }

        // Check max capacity
        int currentCount = IronPrismHelper.getStoredArrowCount(prism, arrowType);
        // Each type holds at most 32. The check comes before adding, so this path never goes past
        // 32.
        if (currentCount >= IronPrismHelper.MAX_ARROWS_PER_TYPE) {
            return;
        }

        // Add to storage
        if (IronPrismHelper.addArrowToStorage(prism, arrowType, 1)) {
            // Consume the item
            // The held item shrinks only after storage accepted the arrow, so a failed add costs
            // nothing.
            player.m_21120_(usedHand).m_41774_(1);

            // Play sound
            IronPrismHelper.playLoadSound(player);
        }
    }

    /**
     * Unloading takes the selected type, not a held item, and returns one arrow per tick.
     */
    private void unloadArrow(Player player) {
        ItemStack prism = IronPrismHelper.getIronPrismChestplate(player);
        if (prism.m_41619_()) {
            return;
        }

        // Get current selection
        int currentIndex = IronPrismHelper.getCurrentArrowSelection(player);
        // An out-of-range selection resolves to BASE.
        ArrowType arrowType = ArrowType.fromIndex(currentIndex);

        // Check if we have arrows stored
        int storedCount = IronPrismHelper.getStoredArrowCount(prism, arrowType);
        if (storedCount <= 0) {
            return;
        }

        // Remove from storage
        if (IronPrismHelper.removeArrowFromStorage(prism, arrowType, 1)) {
            // Give back as item, dropped at the player when the inventory is full
            ItemStack arrow = new ItemStack(arrowType.getItem());
            if (!player.m_36356_(arrow)) {
                player.m_36176_(arrow, false);
            }

            // Play sound
            IronPrismHelper.playUnloadSound(player);
        }
    }
}
