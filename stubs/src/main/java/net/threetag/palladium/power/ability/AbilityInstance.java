// Stand-in for Palladium: one ability of one power holder: enabled state, enabled-tick counter, unique properties.
package net.threetag.palladium.power.ability;

import net.minecraft.world.entity.LivingEntity;
import net.threetag.palladium.condition.Condition;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.util.context.DataContext;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.PropertyManager;

public class AbilityInstance {
    private final AbilityConfiguration configuration;
    private final IPowerHolder holder;
    private final PropertyManager uniqueProperties = new PropertyManager();
    private boolean unlocked = false;
    private boolean enabled = false;
    private int enabledTicks = 0;
    private Boolean enabledOverride = null;

    public AbilityInstance(AbilityConfiguration configuration, IPowerHolder holder) {
        this.configuration = configuration;
        this.holder = holder;
        configuration.getAbility().registerUniqueProperties(this.uniqueProperties);
    }

    public Ability getAbility() {
        return this.configuration.getAbility();
    }

    public AbilityConfiguration getConfiguration() {
        return this.configuration;
    }

    public String getKey() {
        return this.configuration.getKey();
    }

    public IPowerHolder getHolder() {
        return this.holder;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getEnabledTicks() {
        return this.enabledTicks;
    }

    /**
     * Pins the wanted enabled state (instead of the enabling conditions); the next tick performs the
     * switch (firstTick/lastTick). Client instances follow the server instance.
     */
    public void setEnabled(boolean enabled) {
        this.enabledOverride = enabled;
    }

    /** Unique value if registered, else the power JSON value, else the ability's declared default. */
    @SuppressWarnings("unchecked")
    public <T> T getProperty(PalladiumProperty<T> property) {
        if (this.uniqueProperties.isRegistered(property)) {
            return this.uniqueProperties.get(property);
        }
        if (this.configuration.hasValue(property)) {
            return (T) this.configuration.getValue(property);
        }
        return getAbility().getPropertyManager().get(property);
    }

    public Object getPropertyByName(String name) {
        PalladiumProperty<?> property = this.uniqueProperties.getPropertyByName(name);
        if (property == null) {
            property = getAbility().getPropertyManager().getPropertyByName(name);
        }
        return property != null ? getProperty(property) : null;
    }

    public <T> void setUniqueProperty(PalladiumProperty<T> property, T value) {
        if (!this.uniqueProperties.isRegistered(property)) {
            throw new IllegalArgumentException("Ability " + getAbility().getId() + " has no unique property " + property.getKey());
        }
        this.uniqueProperties.set(property, value);
    }

    /** State is mirrored to the client by the power tick, so nothing to send. */
    public void syncState(LivingEntity entity) {
    }

    /**
     * One tick of the contract: decide the wanted state (override, else the server mirror on the client,
     * else the conditions), switch with firstTick/lastTick (both with enabled = true), count enabled ticks,
     * then tick(..., isEnabled()).
     */
    public void tick(LivingEntity entity, AbilityInstance serverMirror) {
        Ability ability = getAbility();
        boolean wanted;
        if (this.enabledOverride != null) {
            this.unlocked = true;
            wanted = this.enabledOverride;
        } else if (serverMirror != null) {
            this.unlocked = serverMirror.unlocked;
            wanted = serverMirror.enabled;
        } else {
            DataContext context = DataContext.forAbility(entity, this);
            this.unlocked = allActive(this.configuration, true, context);
            wanted = this.unlocked && allActive(this.configuration, false, context);
        }

        if (wanted && !this.enabled) {
            this.enabled = true;
            ability.firstTick(entity, this, this.holder, true);
        } else if (!wanted && this.enabled) {
            ability.lastTick(entity, this, this.holder, true);
            this.enabled = false;
        }

        if (this.enabled) {
            this.enabledTicks++;
        } else if (this.enabledTicks > 0) {
            this.enabledTicks--;
        }

        ability.tick(entity, this, this.holder, this.enabled);
    }

    /** Called when the holder goes away: an enabled instance gets its lastTick. */
    public void invalidate(LivingEntity entity) {
        if (this.enabled) {
            getAbility().lastTick(entity, this, this.holder, true);
            this.enabled = false;
        }
    }

    private static boolean allActive(AbilityConfiguration config, boolean unlocking, DataContext context) {
        for (Condition condition : unlocking ? config.getUnlockingConditions() : config.getEnablingConditions()) {
            if (!condition.active(context)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return "AbilityInstance[" + getKey() + " (" + getAbility().getId() + "), enabled=" + this.enabled + ", enabledTicks=" + this.enabledTicks + "]";
    }
}
