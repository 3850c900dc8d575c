package net.lansara.arrzenhanced.event;

import net.lansara.arrzenhanced.effect.EnhancedMobEffects;
import net.minecraft.client.player.Input;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles input inversion for the Hexed effect.
 * Effects:
 * - Swaps W/S keys (forward/backward)
 * - Swaps A/D keys (left/right)
 * - Negates the forward and strafe impulses
 */
@Mod.EventBusSubscriber(modid = "arrzenhanced", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class HexedEffectEventHandler {

    /**
     * Inverts movement inputs when Hexed effect is active.
     * This happens on client-side before input is sent to server.
     */
    @SubscribeEvent
    public static void onMovementInput(MovementInputUpdateEvent event) {
        // Runs on the client for the local player only. Other players' movement is not touched
        // here.
        if (!(event.getEntity() instanceof LocalPlayer player)) return;
        if (!player.m_21023_(EnhancedMobEffects.HEXED.get())) return;

        // The impulses are already computed from the keys when this event fires. Negating them is
        // what reverses movement, and the key swap keeps the key flags consistent with it.
        Input input = event.getInput();
        
        // Swap forward/backward (W/S)
        boolean up = input.f_108568_;          // keyPressUp
        input.f_108568_ = input.f_108569_;     // keyPressUp = keyPressDown
        input.f_108569_ = up;                  // keyPressDown = up
        
        // Swap left/right (A/D)
        boolean left = input.f_108570_;        // keyPressLeft
        input.f_108570_ = input.f_108571_;     // keyPressLeft = keyPressRight
        input.f_108571_ = left;                // keyPressRight = left
        
        // Negate movement amounts
        input.f_108567_ = -input.f_108567_; // forwardImpulse = forward/backward
        // Example: holding W gives forwardImpulse 1.0, which becomes -1.0, so the player walks
        // backwards.
        input.f_108566_ = -input.f_108566_; // leftImpulse = strafe left/right
    }
}
