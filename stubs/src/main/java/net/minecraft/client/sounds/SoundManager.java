// Stand-in for Minecraft 1.20.1: client sound manager; records plays/stops and keeps a plain list of active sounds.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;

/**
 * Nothing is heard. A played sound stays active until m_120399_ or until it ends: a tickable sound (ticked each client
 * tick by m_120389_) when it reports stopped; a non-looping sound also after its delay plus oneShotTicks ticks (there is
 * no audio to give it a length).
 */
public class SoundManager {
    public final List<SoundInstance> played = new ArrayList<>();
    public final List<SoundInstance> stopped = new ArrayList<>();
    public final List<SoundInstance> active = new ArrayList<>();
    public int oneShotTicks = 20;
    private final Map<SoundInstance, Integer> remaining = new IdentityHashMap<>();

    /** play. */
    public void m_120367_(SoundInstance sound) {
        played.add(sound);
        if (sound instanceof TickableSoundInstance t && t.m_7801_() || remaining.containsKey(sound)) return;
        active.add(sound);
        remaining.put(sound, sound.m_7766_() + oneShotTicks);
    }

    /** isActive. */
    public boolean m_120403_(SoundInstance sound) {
        return remaining.containsKey(sound) && !(sound instanceof TickableSoundInstance t && t.m_7801_());
    }

    /** stop. */
    public void m_120399_(SoundInstance sound) {
        stopped.add(sound);
        remove(sound);
    }

    /** tick(paused): ticks tickable sounds and drops those that ended. */
    public void m_120389_(boolean paused) {
        if (paused) return;
        for (SoundInstance sound : new ArrayList<>(active)) {
            boolean ended = false;
            if (sound instanceof TickableSoundInstance t) {
                if (!t.m_7801_()) t.m_7788_();
                ended = t.m_7801_();
            }
            if (!ended && !sound.m_7775_()) {
                int left = remaining.get(sound) - 1;
                remaining.put(sound, left);
                ended = left <= 0;
            }
            if (ended) remove(sound);
        }
    }

    private void remove(SoundInstance sound) {
        active.removeIf(s -> s == sound);
        remaining.remove(sound);
    }
}
