// Stand-in for Palladium: Palladium's own items used by the mod, registered as palladium:<name> into the Forge item registry on class init.
package net.threetag.palladium.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;
import net.threetag.palladiumcore.registry.DeferredRegister;
import net.threetag.palladiumcore.registry.RegistrySupplier;

public class PalladiumItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create("palladium", ForgeRegistries.ITEMS);

    public static final RegistrySupplier<Item> VIBRANIUM_INGOT = ITEMS.register("vibranium_ingot", () -> new Item(new Item.Properties()));

    static {
        ITEMS.register();
    }
}
