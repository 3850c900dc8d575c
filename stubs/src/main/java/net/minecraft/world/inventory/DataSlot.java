// Stand-in for Minecraft 1.20.1: one int a menu mirrors, possibly backed by a ContainerData entry.
package net.minecraft.world.inventory;

public abstract class DataSlot {
    /** forContainer(data, index). */
    public static DataSlot m_39406_(ContainerData data, int index) {
        return new DataSlot() {
            @Override
            public int m_6501_() { return data.m_6413_(index); }

            @Override
            public void m_6422_(int value) { data.m_8050_(index, value); }
        };
    }

    public abstract int m_6501_(); // get
    public abstract void m_6422_(int value); // set

}
