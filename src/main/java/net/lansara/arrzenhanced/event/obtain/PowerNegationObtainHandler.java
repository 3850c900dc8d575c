package net.lansara.arrzenhanced.event.obtain;

import net.lansara.arrzenhanced.item.EnhancedItems;
import net.lansara.arrzenhanced.util.EnhancedPowerUtil;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.threetag.palladium.power.SuperpowerUtil;

/**
 * Handles obtaining the Power Negation power by breaking dampening blocks with a deadzone dagger
 */
@Mod.EventBusSubscriber(modid = "arrzenhanced", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PowerNegationObtainHandler {

    private static final ResourceLocation POWER_NEGATION_POWER = new ResourceLocation("arrzenhanced", "power_negation");
    /**
     * The block is matched by registry id, so no compile-time reference to that block is needed.
     */
    private static final ResourceLocation DAMPENING_BLOCK = new ResourceLocation("dampened", "dampening_block");

    /**
     * 200 ticks is 10 seconds at 20 ticks per second.
     */
    private static final int BLINDNESS_DURATION = 200; // 10 seconds

    // Handle breaking dampening blocks
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (event.getLevel().m_5776_()) return;

        Player player = event.getPlayer();
        // The event may carry no player; only a player can obtain the power.
        if (player == null) return;

        // Check if broken block is the dampening block
        ResourceLocation blockId = ForgeRegistries.BLOCKS.getKey(event.getState().m_60734_());
        // The constant is compared first, so a null block id simply fails the match.
        if (!DAMPENING_BLOCK.equals(blockId)) return;

        // Skip power tracking if player already has existing powers
        if (EnhancedPowerUtil.hasExistingPowers(player)) return;

        // Check if player has a deadzone dagger in either hand
        ItemStack mainHand = player.m_21205_();
        ItemStack offHand = player.m_21206_();

        // A dagger in either hand qualifies. If both hands hold one, both are upgraded.
        boolean mainHandDagger = mainHand.m_150930_(EnhancedItems.DEADZONE_DAGGER.get());
        boolean offHandDagger = offHand.m_150930_(EnhancedItems.DEADZONE_DAGGER.get());

        if (!mainHandDagger && !offHandDagger) return;

        // Spawn particles directly above player's head
        if (player.m_9236_() instanceof ServerLevel serverLevel) {
            // 200 particles with zero spread and speed 0.1, so they burst outward from one point
            // 1.5 blocks above the feet.
            serverLevel.m_8767_(ParticleTypes.f_123815_,
                    player.m_20185_(), player.m_20186_() + 1.5, player.m_20189_(),
                    200, 0.0, 0.0, 0.0, 0.1);
        }

        // Apply effects using utility
        EnhancedPowerUtil.applyObtainEffects(player, BLINDNESS_DURATION);

        // Add the PowerNegation superpower
        SuperpowerUtil.addSuperpower(player, POWER_NEGATION_POWER);

        // Upgrade and unbreak any deadzone daggers found
        if (mainHandDagger) upgradeDagger(mainHand);
        // The upgrade runs after the power is granted. It writes to the stacks read from the hands
        // above.
        if (offHandDagger) upgradeDagger(offHand);
    }

    /**
     * Upgrades deadzone dagger with new model data and unbreakable flag
     */
    private static void upgradeDagger(ItemStack dagger) {
        CompoundTag tag = dagger.m_41784_();
        // Standard item tags: CustomModelData selects model variant 1, and Unbreakable stops
        // durability loss.
        tag.m_128405_("CustomModelData", 1);
        tag.m_128379_("Unbreakable", true);
    }
}
