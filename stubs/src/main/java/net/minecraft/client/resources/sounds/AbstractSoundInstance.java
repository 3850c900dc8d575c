// Stand-in for Minecraft 1.20.1: plain fields behind a sound instance.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/**
 * Unlike the game's class, there is no attenuation, relative flag or resolving against sound
 * definitions.
 */
public abstract class AbstractSoundInstance implements SoundInstance {
    /** source, location, volume, pitch, x, y, z, looping, delay, random. */
    protected final SoundSource f_119571_;
    protected final ResourceLocation f_119572_;
    protected float f_119573_ = 1.0F, f_119574_ = 1.0F;
    protected double f_119575_, f_119576_, f_119577_;
    protected boolean f_119578_;
    protected int f_119579_;
    protected RandomSource f_235064_;

    protected AbstractSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
        this.f_119572_ = sound.m_11660_();
        this.f_119571_ = source;
        this.f_235064_ = random;
    }

    @Override public ResourceLocation m_7904_() { return f_119572_; }
    @Override public SoundSource m_8070_() { return f_119571_; }
    @Override public boolean m_7775_() { return f_119578_; }
    @Override public int m_7766_() { return f_119579_; }
    @Override public float m_7769_() { return f_119573_; }
    @Override public float m_7783_() { return f_119574_; }
    @Override public double m_7772_() { return f_119575_; }
    @Override public double m_7780_() { return f_119576_; }
    @Override public double m_7778_() { return f_119577_; }

    @Override
    public String toString() { return getClass().getSimpleName() + "[" + f_119572_ + "]"; }
}
