/*
 * Registers the single genetic_harvesting enchantment in the arrzenhanced namespace through a
 * Forge deferred register; GENETIC_HARVESTING resolves with get() only after register(bus) has
 * run.
 */
package net.lansara.arrzenhanced.enchantment;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EnhancedEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
        DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "arrzenhanced");

    // Genetic Harvesting enchantment for the Titanium Dagger
    public static final RegistryObject<Enchantment> GENETIC_HARVESTING = ENCHANTMENTS.register("genetic_harvesting",
        GeneticHarvestingEnchantment::new);

    /**
     * Takes the mod event bus, so the entry is created when the enchantment registry event fires.
     */
    public static void register(IEventBus bus) {
        ENCHANTMENTS.register(bus);
    }
}
