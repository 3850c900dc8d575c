// Stand-in for Palladium: Palladium's event hooks used by the mod.
package net.threetag.palladium.event;

import net.threetag.palladium.util.property.EntityPropertyHandler;
import net.threetag.palladiumcore.event.Event;

public interface PalladiumEvents {

    /** Fired once when an entity's property handler is first built; listeners register the entity's properties. */
    Event<RegisterProperty> REGISTER_PROPERTY = new Event<>(RegisterProperty.class);

    @FunctionalInterface
    interface RegisterProperty {
        void register(EntityPropertyHandler handler);
    }
}
