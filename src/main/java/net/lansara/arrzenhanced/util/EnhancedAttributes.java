/*
 * Creates one ranged attribute in the arrzenhanced namespace through a Forge deferred register,
 * which only takes effect once register passes it the mod event bus.
 */
package net.lansara.arrzenhanced.util;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EnhancedAttributes {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "arrzenhanced");

    /**
     * Starts at 0.0 and is clamped to the range 0.0 to 1024.0; the first argument is its
     * translation key.
     */
    public static final RegistryObject<Attribute> NAMETAG_HEIGHT = ATTRIBUTES.register("nametag_height", () ->
            new RangedAttribute("attribute.arrzenhanced.nametag_height", 0.0, 0.0, 1024.0)
                    .m_22084_(true));

    public static void register(IEventBus eventBus) {
        ATTRIBUTES.register(eventBus);
    }
}
