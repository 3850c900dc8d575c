// Stand-in for Minecraft 1.20.1: client sound manager; records plays/stops and keeps a plain list of active sounds.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;

/**
 * Nothing is heard. A played sound is "active" until it ends: a tickable sound (ticked by m_120389_ every
 * client tick) ends when it reports stopped; a looping sound lasts until then or m_120399_; a non-looping one
 * also ends after its delay plus {@link #oneShotTicks} client ticks (there is no audio to give it a real length).
 */
public class SoundManager {
    /** Every sound passed to m_120367_, in order. */
    public final List<SoundInstance> played = new ArrayList<>();
    /** Every sound passed to m_120399_, in order. */
    public final List<SoundInstance> stopped = new ArrayList<>();
    /** Sounds currently playing. */
    public final List<SoundInstance> active = new ArrayList<>();
    /** How many client ticks a non-looping, non-tickable sound stays active. */
    public int oneShotTicks = 20;
    private final Map<SoundInstance, Integer> remaining = new IdentityHashMap<>();

    /** play. */
    public void m_120367_(SoundInstance sound) {
        played.add(sound);
        if (sound instanceof TickableSoundInstance tickable && tickable.m_7801_()) return;
        if (containsSame(sound)) return;
        active.add(sound);
        remaining.put(sound, sound.m_7766_() + oneShotTicks);
    }

    /** isActive. */
    public boolean m_120403_(SoundInstance sound) {
        if (!containsSame(sound)) return false;
        return !(sound instanceof TickableSoundInstance tickable && tickable.m_7801_());
    }

    /** stop. */
    public void m_120399_(SoundInstance sound) {
        stopped.add(sound);
        removeSame(sound);
    }

    /** stop all sounds. */
    public void m_120407_() {
        for (SoundInstance sound : new ArrayList<>(active)) m_120399_(sound);
    }

    /** tick: ticks tickable sounds and drops those that ended. The host calls it once per client tick. */
    public void m_120389_(boolean paused) {
        if (paused) return;
        for (SoundInstance sound : new ArrayList<>(active)) {
            boolean ended = false;
            if (sound instanceof TickableSoundInstance tickable) {
                if (!tickable.m_7801_()) tickable.m_7788_();
                ended = tickable.m_7801_();
            }
            if (!ended && !sound.m_7775_()) {
                int left = remaining.getOrDefault(sound, 0) - 1;
                remaining.put(sound, left);
                ended = left <= 0;
            }
            if (ended) removeSame(sound);
        }
    }

    /** Active sounds with the given sound event id. */
    public List<SoundInstance> activeWithId(String id) {
        return active.stream().filter(s -> s.m_7904_().toString().equals(id)).toList();
    }

    /** Played sounds with the given sound event id. */
    public List<SoundInstance> playedWithId(String id) {
        return played.stream().filter(s -> s.m_7904_().toString().equals(id)).toList();
    }

    private boolean containsSame(SoundInstance sound) {
        for (SoundInstance s : active) if (s == sound) return true;
        return false;
    }

    private void removeSame(SoundInstance sound) {
        active.removeIf(s -> s == sound);
        remaining.remove(sound);
    }
}
