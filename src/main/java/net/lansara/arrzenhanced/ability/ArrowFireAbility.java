package net.lansara.arrzenhanced.ability;

import net.lansara.arrzenhanced.util.IronPrismHelper;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;

/**
 * Fires a loaded arrow from the Iron Prism
 * Spawns the appropriate arrow entity based on current selection
 */
public class ArrowFireAbility extends Ability {

    // Arrow velocity
    private static final float ARROW_SPEED = 3.0f;

    // Angular offsets (degrees) of the arrow spawn point around the eyes
    private static final float YAW_OFFSET = 15.0f;
    /**
     * These are added to the player's rotation before projecting the spawn point one block out
     * from the eyes.
     */
    private static final float PITCH_OFFSET = 25.0f;

    public ArrowFireAbility() {
        // No additional properties needed
    }

    /**
     * firstTick runs once per activation, so holding the key fires one arrow.
     */
    @Override
    public void firstTick(LivingEntity entity, AbilityInstance entry, IPowerHolder powerHolder, boolean enabled) {
        if (!enabled) {
            return;
        }
        
        if (entity instanceof Player player) {
            // Server only, so storage changes and the arrow spawn happen once and not again on the
            // client.
            if (entity.m_9236_().f_46443_) {
                return;
            }
            
            ItemStack prism = IronPrismHelper.getIronPrismChestplate(player);
            if (prism.m_41619_()) {
                return;
            }

            // Get current selection
            int currentIndex = IronPrismHelper.getCurrentArrowSelection(player);
            ArrowType arrowType = ArrowType.fromIndex(currentIndex);

            // Check if we have arrows stored
            int storedCount = IronPrismHelper.getStoredArrowCount(prism, arrowType);
            // With empty storage the fail sound plays and nothing is fired.
            if (storedCount <= 0) {
                IronPrismHelper.playFailSound(player);
                return;
            }

            // Remove one arrow
            if (!IronPrismHelper.removeArrowFromStorage(prism, arrowType, 1)) {
                // If removal fails, no sound plays and no arrow spawns.
                return;
            }

            // Play launch sound
            IronPrismHelper.playLaunchSound(player);

            // Spawn the arrow
            spawnArrow(player, arrowType);
        }
    }

    private void spawnArrow(Player player, ArrowType arrowType) {
        // Create the arrow entity
        AbstractArrow arrow = arrowType.getEntityType().m_20615_(player.m_9236_());

        if (arrow == null) {
            return;
        }

        // Calculate spawn position with offset
        // Rotate offset by player's look direction
        float yawRad = (float) Math.toRadians(-(player.m_146908_() + YAW_OFFSET));
        // At yaw 0 and pitch 0 the angles are -15° and -25°. The offset is then about (-0.235,
        // -0.423, 0.875), a unit distance from the eyes.
        float pitchRad = (float) Math.toRadians(-(player.m_146909_() + PITCH_OFFSET));

        double x = player.m_20185_() + Math.cos(pitchRad) * Math.sin(yawRad);
        // Eye height is added so the offset is measured from the eyes, not the feet.
        double y = player.m_20186_() + player.m_20192_() + Math.sin(pitchRad);
        double z = player.m_20189_() + Math.cos(pitchRad) * Math.cos(yawRad);

        arrow.m_6034_(x, y, z);

        // Set velocity in look direction
        Vec3 lookVec = player.m_20154_();
        // The look vector has unit length, so the arrow moves 3 blocks per tick.
        arrow.m_20256_(lookVec.m_82490_(ARROW_SPEED));

        // Set rotation to match look direction
        arrow.m_146922_(-player.m_146908_());
        arrow.m_146926_(-player.m_146909_());

        // Set owner
        arrow.m_5602_(player);

        // Allow pickup
        arrow.f_36705_ = AbstractArrow.Pickup.ALLOWED;

        // Spawn in world
        player.m_9236_().m_7967_(arrow);
    }
}
