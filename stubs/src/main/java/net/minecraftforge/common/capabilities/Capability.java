// Stand-in for Forge 47: a capability key compared by identity (e.g. ForgeCapabilities.ITEM_HANDLER).
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
    private final String name;

    public Capability(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isRegistered() {
        return true;
    }

    @Override
    public String toString() {
        return "Capability[" + name + "]";
    }
}
