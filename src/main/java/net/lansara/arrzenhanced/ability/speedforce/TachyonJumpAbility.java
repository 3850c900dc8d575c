/*
 * Gives a player one extra jump in the air, where the level's m_5776_ check is false. A jump press
 * on the ground opens a window of JUMP_WINDOW ticks. A fresh press in the air inside that window
 * sets vertical velocity to UPWARD_BOOST and adds BOOST_STRENGTH times the look vector
 * horizontally. The state lives in three player properties: WAS_JUMPING detects a new press,
 * DOUBLE_JUMP_TIMER holds the window, and HAS_DOUBLE_JUMPED allows one boost per airtime. All
 * three are read at the start of the tick and written back by its end.
 */
package net.lansara.arrzenhanced.ability.speedforce;

import net.lansara.arrzenhanced.mixin.JumpingAccessorMixin;
import net.lansara.arrzenhanced.util.EnhancedPalladiumProperties;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.property.FloatProperty;
import net.threetag.palladium.util.property.IntegerProperty;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.SyncType;

public class TachyonJumpAbility extends Ability {

    public static final PalladiumProperty<Float> BOOST_STRENGTH = new FloatProperty("boost_strength")
            .sync(SyncType.EVERYONE)
            .configurable("Horizontal boost strength in the look direction");

    public static final PalladiumProperty<Float> UPWARD_BOOST = new FloatProperty("upward_boost")
            .sync(SyncType.EVERYONE)
            .configurable("Upward velocity on double jump");

    public static final PalladiumProperty<Integer> JUMP_WINDOW = new IntegerProperty("jump_window")
            .sync(SyncType.EVERYONE)
            .configurable("Ticks allowed between first and second jump press (vanilla creative uses 7)");

    public TachyonJumpAbility() {
        this.withProperty(BOOST_STRENGTH, 1.5F);
        this.withProperty(UPWARD_BOOST, 0.6F);
        this.withProperty(JUMP_WINDOW, 7);
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (!enabled || entity.m_9236_().m_5776_()) return;
        if (!(entity instanceof Player player)) return;

        // WAS_JUMPING holds the previous tick's input, so jumpJustPressed is true only on the
        // first tick of each press.
        boolean isJumping = ((JumpingAccessorMixin) player).isJumping();
        boolean wasJumping = EnhancedPalladiumProperties.WAS_JUMPING.get(player);
        int jumpTimer = EnhancedPalladiumProperties.DOUBLE_JUMP_TIMER.get(player);
        // jumpTimer keeps the value from the start of the tick. The countdown below compares
        // against it to tell whether this tick rewrote the timer.
        boolean hasDoubleJumped = EnhancedPalladiumProperties.HAS_DOUBLE_JUMPED.get(player);

        boolean jumpJustPressed = isJumping && !wasJumping;

        // Landing clears the used flag, but only a new press restarts the timer. Walking off an
        // edge therefore leaves only whatever remains of the last window.
        if (player.m_20096_()) {
            if (hasDoubleJumped) {
                EnhancedPalladiumProperties.HAS_DOUBLE_JUMPED.set(player, false);
            }
            if (jumpJustPressed) {
                EnhancedPalladiumProperties.DOUBLE_JUMP_TIMER.set(player, entry.getProperty(JUMP_WINDOW));
            }
        } else {
            // With the default window of 7, a press at tick 0 sets the timer to 7, and ticks 1 to
            // 7 start with values from 7 down to 1. A release and a second press by tick 7 still
            // boost, while tick 8 starts at 0 and does not.
            if (jumpJustPressed && !hasDoubleJumped && jumpTimer > 0) {
                float strength = entry.getProperty(BOOST_STRENGTH);
                float upward = entry.getProperty(UPWARD_BOOST);

                Vec3 look = player.m_20154_();
                Vec3 current = player.m_20184_();

                // Horizontal motion adds the look direction scaled by strength, while vertical
                // motion is replaced. For example, look x of 1, strength 1.5 and current x of 0.2
                // give an x of 1.7.
                player.m_20334_(
                        current.f_82479_ + look.f_82479_ * strength,
                        upward,
                        current.f_82481_ + look.f_82481_ * strength
                );
                player.f_19864_ = true;
                player.m_183634_();

                // Sends the new motion to this player's own connection through f_8906_ on the same
                // tick.
                if (player instanceof ServerPlayer serverPlayer) {
                    serverPlayer.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(player));
                }

                EnhancedPalladiumProperties.HAS_DOUBLE_JUMPED.set(player, true);
                // Zeroing the timer ends the window. Because the timer now differs from jumpTimer,
                // it also skips this tick's countdown.
                EnhancedPalladiumProperties.DOUBLE_JUMP_TIMER.set(player, 0);
            }
        }

        // Counts down by one per tick, unless this tick set the timer (0 after a boost, the full
        // window on a ground press).
        if (jumpTimer > 0 && EnhancedPalladiumProperties.DOUBLE_JUMP_TIMER.get(player) == jumpTimer) {
            EnhancedPalladiumProperties.DOUBLE_JUMP_TIMER.set(player, jumpTimer - 1);
        }

        // Saved last, so the next tick's press detection compares against this tick's input.
        EnhancedPalladiumProperties.WAS_JUMPING.set(player, isJumping);
    }
}
