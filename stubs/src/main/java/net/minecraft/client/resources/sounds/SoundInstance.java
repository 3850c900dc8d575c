// Stand-in for Minecraft 1.20.1: a sound to be played (event id, category, volume, pitch, position, looping).
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public interface SoundInstance {
    /** createUnseededRandom. */
    static RandomSource m_235150_() { return RandomSource.m_216327_(); }

    /** getLocation, getSource, isLooping, getDelay, getVolume, getPitch, getX, getY, getZ. */
    ResourceLocation m_7904_();

    SoundSource m_8070_();

    boolean m_7775_();

    int m_7766_();

    float m_7769_();

    float m_7783_();

    double m_7772_();

    double m_7780_();

    double m_7778_();
}
