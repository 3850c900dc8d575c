package net.lansara.arrzenhanced.event.obtain;

import java.util.List;

import net.lansara.arrzenhanced.item.EnhancedItems;
import net.lansara.arrzenhanced.item.suits.PatronSuits;
import net.lansara.arrzenhanced.util.EnhancedPowerUtil;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.threetag.palladium.power.SuperpowerUtil;

/**
 * Handles obtaining the Asgardian Demigod power - triggered by a dropped Stormbreaker entity
 */
@Mod.EventBusSubscriber(modid = "arrzenhanced", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ThorObtainHandler {

    private static final ResourceLocation ASGARDIAN_DEMIGOD_POWER = new ResourceLocation("arrzenhanced", "asgardian_demigod");
    /**
     * Tag strings are matched exactly and case-sensitively. This tag and HAS_STORMBREAKER_TAG
     * differ in case and must stay as written.
     */
    private static final String FALLEN_STORMBREAKER_TAG = "arrz.fallen_stormbreaker";
    private static final String HAS_STORMBREAKER_TAG = "Arrz.HasStormbreaker";

    // Check every tick for dropped Stormbreaker entities touching players
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, so the scan runs once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.m_9236_().m_5776_()) return;

        // This scan runs every tick for every player. The cheap entity query comes before the
        // power and effect checks, so most ticks exit early.
        Player player = event.player;

        // Find Stormbreaker entities inside the player's bounding box
        List<Entity> stormbreakers = player.m_9236_().m_6249_(player,
                player.m_20191_(),
                entity -> entity.m_19880_().contains(FALLEN_STORMBREAKER_TAG));
        // Quick exit if no fallen Stormbreaker nearby
        if (stormbreakers.isEmpty()) return;

        // Skip power tracking if player already has existing powers
        if (EnhancedPowerUtil.hasExistingPowers(player)) return;

        // Check if player has required effect
        if (!player.m_21023_(MobEffects.f_19595_)) return;

        // Take the first Stormbreaker found
        Entity stormbreaker = stormbreakers.get(0);

        // Add Asgardian Demigod power
        SuperpowerUtil.addSuperpower(player, ASGARDIAN_DEMIGOD_POWER);

        // Give player Stormbreaker item, dropped at the player when the inventory is full
        ItemStack stormbreakerItem = new ItemStack(EnhancedItems.STORMBREAKER.get());
        if (!player.m_36356_(stormbreakerItem)) {
            player.m_36176_(stormbreakerItem, false);
        }

        // Add stormbreaker tag to player
        player.m_19880_().add(HAS_STORMBREAKER_TAG);

        // The armour worn in the feet, legs and chest slots goes into the inventory, or is dropped
        // at the player when it is full, before the suit pieces take those slots.
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST}) {
            ItemStack worn = player.m_6844_(slot);
            if (!worn.m_41619_() && !player.m_36356_(worn)) {
                player.m_36176_(worn, false);
            }
        }

        // Equip Patron suit pieces
        player.m_8061_(EquipmentSlot.FEET, new ItemStack(PatronSuits.SABRI_BOOTS.get()));
        // A new stack is written into the feet, legs and chest slots; the head slot is left
        // untouched.
        player.m_8061_(EquipmentSlot.LEGS, new ItemStack(PatronSuits.SABRI_LEGGINGS.get()));
        player.m_8061_(EquipmentSlot.CHEST, new ItemStack(PatronSuits.SABRI_CHESTPLATE.get()));

        // Summon lightning bolts on player
        if (player.m_9236_() instanceof ServerLevel serverLevel) {
            // Spawn 3 lightning strikes
            for (int i = 0; i < 3; i++) {
                // The bolt factory may return null; that bolt is then skipped and the loop
                // continues.
                LightningBolt lightning = EntityType.f_20465_.m_20615_(serverLevel);
                if (lightning != null) {
                    // All three bolts land at the same point, 1 block above the player's feet.
                    lightning.m_6027_(player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_());
                    lightning.m_20874_(false);
                    serverLevel.m_7967_(lightning);
                }
            }
        }

        // Remove the dropped Stormbreaker entity
        stormbreaker.m_6074_();
    }
}
