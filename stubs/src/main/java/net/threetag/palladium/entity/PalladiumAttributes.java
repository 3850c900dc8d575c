// Stand-in for Palladium: Palladium's attributes, registered as palladium:<name> into the Forge attribute registry on class init.
package net.threetag.palladium.entity;

import java.util.List;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.ForgeRegistries;
import net.threetag.palladiumcore.registry.DeferredRegister;
import net.threetag.palladiumcore.registry.RegistrySupplier;

public class PalladiumAttributes {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create("palladium", ForgeRegistries.ATTRIBUTES);

    public static final RegistrySupplier<Attribute> FLIGHT_SPEED = ATTRIBUTES.register("flight_speed",
            () -> new RangedAttribute("attribute.name.palladium.flight_speed", 0.0D, 0.0D, 1024.0D));
    public static final RegistrySupplier<Attribute> FLIGHT_FLEXIBILITY = ATTRIBUTES.register("flight_flexibility",
            () -> new RangedAttribute("attribute.name.palladium.flight_flexibility", 0.0D, 0.0D, 10.0D));
    public static final RegistrySupplier<Attribute> LEVITATION_SPEED = ATTRIBUTES.register("levitation_speed",
            () -> new RangedAttribute("attribute.name.palladium.levitation_speed", 0.0D, 0.0D, 1024.0D));
    public static final RegistrySupplier<Attribute> JUMP_POWER = ATTRIBUTES.register("jump_power",
            () -> new RangedAttribute("attribute.name.palladium.jump_power", 1.0D, 0.0D, 1024.0D));
    public static final RegistrySupplier<Attribute> DESTROY_SPEED = ATTRIBUTES.register("destroy_speed",
            () -> new RangedAttribute("attribute.name.palladium.destroy_speed", 1.0D, 0.0D, 1024.0D));

    static {
        ATTRIBUTES.register();
    }

    /** The attributes every player carries (added to PLAYER by Palladium's attribute modification listener). */
    public static List<Attribute> playerAttributes() {
        return List.of(FLIGHT_SPEED.get(), FLIGHT_FLEXIBILITY.get(), LEVITATION_SPEED.get(), JUMP_POWER.get(), DESTROY_SPEED.get());
    }
}
