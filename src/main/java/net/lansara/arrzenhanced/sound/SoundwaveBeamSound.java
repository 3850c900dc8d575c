package net.lansara.arrzenhanced.sound;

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
public class SoundwaveBeamSound extends SpeedsterRunSound {

    public SoundwaveBeamSound(Player player, SoundEvent sound, SoundSource source) {
        super(player, sound, source, 1);
    }
}
