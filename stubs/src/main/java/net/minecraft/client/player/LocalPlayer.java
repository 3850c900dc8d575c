// Stand-in for Minecraft 1.20.1: the client's own player; each aiStep reads its Input (posting MovementInputUpdateEvent)
// into the movement fields before moving.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.common.MinecraftForge;

public class LocalPlayer extends AbstractClientPlayer {
    /** input: the host sets its key flags (f_108568_ up ... f_108573_ shift) as keys are held. */
    public Input f_108618_ = new Input();

    public LocalPlayer(ClientLevel level, GameProfile profile) {
        super(level, profile);
    }

    /**
     * aiStep: input tick (impulses from the keys, scaled by 0.3 while sneaking), MovementInputUpdateEvent, then
     * xxa/zza/jumping from the input, then the player's own aiStep.
     */
    @Override
    public void m_8107_() {
        f_108618_.m_214106_(f_108618_.f_108573_, 0.3F);
        MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(this, f_108618_));
        this.f_20900_ = f_108618_.f_108566_;
        this.f_20902_ = f_108618_.f_108567_;
        this.f_20899_ = f_108618_.f_108572_;
        super.m_8107_();
    }
}
