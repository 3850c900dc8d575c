// Stand-in for Minecraft 1.20.1: how one kind of synced entity value is copied (no wire format needed in-process).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    default T m_7020_(T value) { return value; } // copy
    default EntityDataAccessor<T> m_135021_(int id) { return new EntityDataAccessor<>(id, this); } // createAccessor(id)
}
