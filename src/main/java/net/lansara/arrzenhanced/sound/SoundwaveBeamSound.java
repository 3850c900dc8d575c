package net.lansara.arrzenhanced.sound;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Looping beam sound that follows its player. requestStop cuts it on the next tick; the ability
 * plays the end sound itself.
 */
@OnlyIn(Dist.CLIENT)
public class SoundwaveBeamSound extends AbstractTickableSoundInstance {
    private final Player player;
    /**
     * True once the sound has stopped for good. The ability then starts a fresh loop instead of
     * reusing this one.
     */
    public boolean finished = false;
    public boolean stopRequested = false;

    public SoundwaveBeamSound(Player player, SoundEvent sound, SoundSource source) {
        super(sound, source, SoundInstance.m_235150_());
        this.player = player;
        this.f_119578_ = true;
        this.f_119579_ = 0;
        this.f_119573_ = 1.0F;
        this.f_119574_ = 1.0F;
        this.f_119575_ = player.m_20185_();
        this.f_119576_ = player.m_20186_();
        this.f_119577_ = player.m_20189_();
    }

    public void requestStop() {
        this.stopRequested = true;
    }

    @Override
    public void m_7788_() {
        // A removed or dead player ends the loop just as a stop request does.
        if (this.stopRequested || !this.player.m_6084_()) {
            this.finished = true;
            this.m_119609_();
            return;
        }

        this.f_119575_ = this.player.m_20185_();
        this.f_119576_ = this.player.m_20186_();
        this.f_119577_ = this.player.m_20189_();
    }
}
