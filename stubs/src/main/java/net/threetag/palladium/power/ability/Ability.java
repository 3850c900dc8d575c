// Stand-in for Palladium: an ability type; one object serves every instance; hooks are called by the power tick.
package net.threetag.palladium.power.ability;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.util.icon.IIcon;
import net.threetag.palladium.util.property.IconProperty;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.PropertyManager;
import net.threetag.palladiumcore.registry.PalladiumRegistry;

public class Ability {
    public static final PalladiumRegistry<Ability> REGISTRY =
            PalladiumRegistry.create(Ability.class, new ResourceLocation("palladium", "abilities"));

    public static final PalladiumProperty<IIcon> ICON = new IconProperty("icon").configurable("Icon for the ability");

    private final PropertyManager propertyManager = new PropertyManager();

    public Ability() {
        this.withProperty(ICON, null);
    }

    public <T> Ability withProperty(PalladiumProperty<T> property, T value) {
        this.propertyManager.register(property, value);
        return this;
    }

    public PropertyManager getPropertyManager() {
        return this.propertyManager;
    }

    public ResourceLocation getId() {
        return REGISTRY.getKey(this);
    }

    /** Declares per-instance (unique) properties with their starting values. */
    public void registerUniqueProperties(PropertyManager manager) {
    }

    public void firstTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
    }

    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
    }

    public void lastTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
    }

    public String getDocumentationDescription() {
        return "";
    }

    @Override
    public String toString() {
        return "Ability[" + getId() + "]";
    }
}
