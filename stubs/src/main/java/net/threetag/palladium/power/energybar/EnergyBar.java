// Stand-in for Palladium: a power holder's energy bar value, clamped to 0..max.
package net.threetag.palladium.power.energybar;

public class EnergyBar {
    private final EnergyBarConfiguration configuration;
    private int value;
    private int max;

    public EnergyBar(EnergyBarConfiguration configuration) {
        this.configuration = configuration;
        this.max = configuration.getMax();
        this.value = Math.max(0, Math.min(configuration.getStart(), this.max));
    }

    public EnergyBarConfiguration getConfiguration() {
        return this.configuration;
    }

    public String getName() {
        return this.configuration.getName();
    }

    public int get() {
        return this.value;
    }

    public int getMax() {
        return this.max;
    }

    public EnergyBar set(int value) {
        this.value = Math.max(0, Math.min(value, this.max));
        return this;
    }

    public EnergyBar add(int amount) {
        return set(this.value + amount);
    }

    public void tick() {
        if (this.configuration.getAutoIncrease() != 0) {
            add(this.configuration.getAutoIncrease());
        }
    }

    @Override
    public String toString() {
        return "EnergyBar[" + getName() + " " + this.value + "/" + this.max + "]";
    }
}
