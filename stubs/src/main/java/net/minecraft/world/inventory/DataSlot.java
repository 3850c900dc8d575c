// Stand-in for Minecraft 1.20.1: one int a menu mirrors, possibly backed by a ContainerData entry.
package net.minecraft.world.inventory;

public abstract class DataSlot {
    private int prevValue;

    /** forContainer(data, index). */
    public static DataSlot m_39406_(ContainerData data, int index) {
        return new DataSlot() {
            @Override
            public int m_6501_() { return data.m_6413_(index); }

            @Override
            public void m_6422_(int value) { data.m_8050_(index, value); }
        };
    }

    /** standalone. */
    public static DataSlot m_39401_() {
        return new DataSlot() {
            private int value;

            @Override
            public int m_6501_() { return value; }

            @Override
            public void m_6422_(int v) { value = v; }
        };
    }

    /** get. */
    public abstract int m_6501_();

    /** set. */
    public abstract void m_6422_(int value);

    /** checkAndClearUpdateFlag: true when changed since the last check. */
    public boolean m_39409_() {
        int v = m_6501_();
        boolean changed = v != prevValue;
        prevValue = v;
        return changed;
    }
}
