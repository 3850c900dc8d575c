package net.lansara.arrzenhanced.sound;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Looping run sound that follows its player. After requestStop it fades out over ten ticks and
 * then stops; it ends at once when the player is gone.
 */
@OnlyIn(Dist.CLIENT)
public class SpeedsterRunSound extends AbstractTickableSoundInstance {
    private final Player player;
    private final int fadeLength;
    /**
     * True once the sound has stopped for good, after the fade or when the player is gone.
     */
    public boolean finished = false;
    public boolean stopRequested = false;
    private int fadeTicks = 0;

    public SpeedsterRunSound(Player player, SoundEvent sound, SoundSource source) {
        this(player, sound, source, 10);
    }

    protected SpeedsterRunSound(Player player, SoundEvent sound, SoundSource source, int fadeLength) {
        super(sound, source, SoundInstance.m_235150_());
        this.player = player;
        this.fadeLength = fadeLength;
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
        if (!this.player.m_6084_()) {
            this.finished = true;
            this.m_119609_();
            return;
        }

        this.f_119575_ = this.player.m_20185_();
        this.f_119576_ = this.player.m_20186_();
        this.f_119577_ = this.player.m_20189_();

        if (this.stopRequested) {
            // The volume drops evenly each tick; once it reaches 0 the sound stops.
            this.fadeTicks++;
            this.f_119573_ = Math.max(0.0F, 1.0F - (float) this.fadeTicks / this.fadeLength);
            if (this.fadeTicks >= this.fadeLength) {
                this.finished = true;
                this.m_119609_();
            }
        }
    }
}
