/*
 * Moves the Iron Prism's selected arrow index forward, back or to zero on the server, wrapping at
 * both ends of ArrowType. While the entity is a player, each server tick first counts the shared
 * selection cooldown down toward zero, even when the ability is disabled. When the ability is
 * enabled it stores the new index through IronPrismHelper, restarts the cooldown, plays the
 * selection sound and syncs the ability state.
 */
package net.lansara.arrzenhanced.ability;

import net.lansara.arrzenhanced.util.IronPrismHelper;
import net.lansara.arrzenhanced.util.PalladiumPropertyHelper;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.StringProperty;
import net.threetag.palladium.util.property.SyncType;

/**
 * Selects the active arrow type in the Iron Prism
 * Supports cycling through arrows with next/back operations
 */
public class ArrowSelectAbility extends Ability {

    // Operation types
    public enum Operation {
        NEXT, BACK, RESET;

        /**
         * Matches case-insensitively, so "Back" selects BACK; any unrecognised text falls back to
         * NEXT.
         */
        public static Operation fromString(String str) {
            try {
                return Operation.valueOf(str.toUpperCase());
            } catch (IllegalArgumentException e) {
                return NEXT;
            }
        }
    }

    // Property for operation mode
    public static final PalladiumProperty<String> OPERATION = new StringProperty("operation")
            .sync(SyncType.EVERYONE)
            .configurable("next / back / reset");

    public ArrowSelectAbility() {
        // With no configured operation the ability returns the selection to index 0.
        this.withProperty(OPERATION, "reset");
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance instance, IPowerHolder powerHolder, boolean enabled) {
        // Selection and cooldown are changed only on the server; the client learns the result
        // through syncState.
        if (entity.m_9236_().f_46443_) {
            return;
        }
        
        if (entity instanceof Player player) {
            // Decrement cooldown every tick
            int cooldown = PalladiumPropertyHelper.getInteger(entity, IronPrismHelper.SELECTION_COOLDOWN_PROPERTY, 0);
            // Stops at zero, so the stored cooldown never goes negative; this runs before the
            // enabled check so it keeps counting down while the ability is idle.
            if (cooldown > 0) {
                PalladiumPropertyHelper.setInteger(entity, IronPrismHelper.SELECTION_COOLDOWN_PROPERTY, cooldown - 1);
            }
            
            // Only process when ability is enabled
            if (!enabled) {
                return;
            }

            Operation operation = Operation.fromString(instance.getProperty(OPERATION));

            int currentSelect = IronPrismHelper.getCurrentArrowSelection(player);

            switch (operation) {
                case NEXT -> currentSelect++;
                case BACK -> currentSelect--;
                case RESET -> currentSelect = 0;
            }

            // Cycle through arrows (with wraparound)
            int maxIndex = ArrowType.getMaxIndex();
            // With eight arrow types maxIndex is 7: BACK from 0 gives -1, which wraps to 7, and
            // NEXT from 7 gives 8, which wraps to 0.
            if (currentSelect < 0) {
                currentSelect = maxIndex;
            } else if (currentSelect > maxIndex) {
                currentSelect = 0;
            }

            // Update selection
            IronPrismHelper.setCurrentArrowSelection(player, currentSelect);

            // Reset cooldown to 6 seconds (120 ticks at 20 TPS)
            PalladiumPropertyHelper.setInteger(entity, IronPrismHelper.SELECTION_COOLDOWN_PROPERTY, IronPrismHelper.SELECTION_COOLDOWN_TICKS);

            // Play selection sound
            IronPrismHelper.playSelectionSound(player);

            // Sync to client
            instance.syncState(entity);
        }
    }
}
