/*
 * Holds a deferred register with a single menu type, the composer's; register must be given the
 * mod event bus before that type exists.
 */
package net.lansara.arrzenhanced.screen;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the menu types. IForgeMenuType lets the client constructor read the extra data
 * written by NetworkHooks.openScreen.
 */
public class EnhancedMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "arrzenhanced");

    /**
     * ChemicalComposerMenu::new resolves here to the (int, Inventory, FriendlyByteBuf)
     * constructor, the one the client uses to rebuild the menu from the position sent by the
     * server.
     */
    public static final RegistryObject<MenuType<ChemicalComposerMenu>> CHEMICAL_COMPOSER_MENU =
            MENUS.register("chemical_composer_menu", () -> IForgeMenuType.create(ChemicalComposerMenu::new));

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
