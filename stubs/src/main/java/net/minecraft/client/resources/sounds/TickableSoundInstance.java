// Stand-in for Minecraft 1.20.1: a sound ticked every client tick until it reports stopped.
package net.minecraft.client.resources.sounds;

public interface TickableSoundInstance extends SoundInstance {
    /** isStopped. */
    boolean m_7801_();

    /** tick. */
    void m_7788_();
}
