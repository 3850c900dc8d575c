/*
 * Replaces the flight handler's per-tick update and skips the handler's own tick body. Each tick
 * it saves last tick's values and eases a stored look direction toward the player's. It then ends
 * flight when any of the listed checks holds and ramps flightBoost from the forward key and
 * m_20142_. Next it builds a hover move and a boosted move along the eased look, and blends them
 * by guardians$flightMode into the motion given to the player. Banking and momentum values kept
 * alongside are read, with their previous values, through the two public getters.
 */
package net.lansara.arrzenhanced.mixin;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.threetag.palladium.entity.FlightHandler;
import net.threetag.palladium.entity.PalladiumAttributes;
import net.threetag.palladium.util.property.PalladiumProperties;
import net.threetag.palladiumcore.util.Platform;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = FlightHandler.class, remap = false)
public abstract class FlightHandlerMixin {

    @Shadow
    @Final
    private Player player;

    @Shadow
    public float flightBoost;

    @Shadow
    private float prevFlightBoost;

    @Shadow
    private float flightSpeed;

    @Shadow
    private int verticalHover;

    @Shadow
    private float levitation;

    @Shadow
    private float hovering;

    @Shadow
    private Vec3 flightVector;

    @Shadow
    private Vec3 prevFlightVector;

    @Shadow
    private Vec3 prevLookAngle;

    @Shadow
    private float speed;

    @Shadow
    private float prevSpeed;

    @Shadow
    private float horizontalSpeed;

    @Shadow
    private float prevHorizontalSpeed;

    @Shadow
    private boolean didFlew;

    @Shadow
    private FlightHandler.FlightType flightType;

    @Shadow
    private Vec3 prevMovementDelta;

    @Shadow
    private float prevLevitation;

    @Shadow
    private float prevHovering;

    /**
     * Set on each boosted tick from ten times the horizontal turn; the prev copy lets
     * guardians$getBankingAnimation combine two ticks with partialTicks.
     */
    @Unique
    private float guardians$bankingAngle = 0.0F;

    @Unique
    private float guardians$prevBankingAngle = 0.0F;

    /**
     * Grows by up to 0.3 per tick while turning faster than 0.02 with flightBoost over 0.5, capped
     * at 1. It falls by 0.05 per boosted tick, or by 0.1 per tick with no flight. It scales the
     * boosted move by 1 + 0.4 times this value before the length check.
     */
    @Unique
    private float guardians$momentumBoost = 0.0F;

    @Unique
    private float guardians$prevMomentumBoost = 0.0F;

    /**
     * Blend weight between the hover move at 0 and the boosted move at 1; it moves at most 0.12
     * per tick, so a full switch takes nine ticks.
     */
    @Unique
    private float guardians$flightMode = 0.0F;

    /**
     * Kept at length 1 by guardians$nlerp except in its near-zero case; the starting value is what
     * the first tick eases from.
     */
    @Unique
    private Vec3 guardians$smoothedLook = new Vec3(0.0, 0.0, 1.0);

    /**
     * Cancelling at the head means the handler's own tick body never runs, so this method must
     * keep every field that body would maintain, including all the prev copies.
     */
    @Inject(method = "tick", at = @At("HEAD"), cancellable = true, remap = false)
    private void guardians$tick(CallbackInfo ci) {
        ci.cancel();

        // The prev values are taken before any update so each holds last tick's result; speed and
        // horizontalSpeed are measured from prevMovementDelta, the motion at the start of this
        // tick.
        this.prevMovementDelta = this.player.m_20184_();
        this.prevFlightBoost = this.flightBoost;
        this.prevLevitation = this.levitation;
        this.prevHovering = this.hovering;

        this.prevSpeed = this.speed;
        this.speed = (float) Math.sqrt(prevMovementDelta.f_82479_ * prevMovementDelta.f_82479_
                + prevMovementDelta.f_82480_ * prevMovementDelta.f_82480_
                + prevMovementDelta.f_82481_ * prevMovementDelta.f_82481_);
        this.prevHorizontalSpeed = this.horizontalSpeed;
        this.horizontalSpeed = (float) Math.sqrt(prevMovementDelta.f_82479_ * prevMovementDelta.f_82479_
                + prevMovementDelta.f_82481_ * prevMovementDelta.f_82481_);
        this.prevFlightVector = this.flightVector;

        this.guardians$prevBankingAngle = this.guardians$bankingAngle;
        this.guardians$prevMomentumBoost = this.guardians$momentumBoost;
        // Kept locally because the mode crossing 0.5 reseeds flightVector later, and the old look
        // is needed to measure this tick's turn.
        float prevFlightMode = this.guardians$flightMode;
        Vec3 prevSmoothedLook = this.guardians$smoothedLook;
        this.guardians$smoothedLook = guardians$nlerp(prevSmoothedLook, this.player.m_20154_());

        // Flight ends when any of the four checks is true or the value read for the flight type's
        // attribute is zero or less. The first and third motion components are then halved, once
        // only, since flightType becomes NONE.
        if (this.flightType.isNotNull() && (this.player.m_20096_() || this.player.m_5842_() || this.player.m_21224_() || this.player.m_21133_(this.flightType.getAttribute()) <= 0.0)) {
            this.flightType = FlightHandler.FlightType.NONE;
            Vec3 dm = this.player.m_20184_();
            this.player.m_20334_(dm.f_82479_ * 0.5, dm.f_82480_, dm.f_82481_ * 0.5);
        }

        if (this.flightType.isNotNull()) {
            // With m_20142_ in NORMAL flight, forward raises flightBoost by 0.2 up to 3 and
            // release lowers it by 0.4 down to 1; from 1 it reaches 3 in ten ticks. Otherwise
            // forward adds 0.15 toward 1 and release takes 0.25 toward 0.
            if (this.player.m_20142_() && this.flightType == FlightHandler.FlightType.NORMAL) {
                if (PalladiumProperties.FORWARD_KEY_DOWN.get(this.player) && this.flightBoost < 3.0F) {
                    this.flightBoost = Math.min(3.0F, this.flightBoost + 0.2F);
                } else if (!PalladiumProperties.FORWARD_KEY_DOWN.get(this.player) && this.flightBoost > 1.0F) {
                    this.flightBoost = Math.max(1.0F, this.flightBoost - 0.4F);
                }
                this.didFlew = true;
            } else if (PalladiumProperties.FORWARD_KEY_DOWN.get(this.player) && this.flightBoost < 1.0F) {
                this.flightBoost = Math.min(1.0F, this.flightBoost + 0.15F);
                this.didFlew = false;
            } else if (!PalladiumProperties.FORWARD_KEY_DOWN.get(this.player) && this.flightBoost > 0.0F) {
                this.flightBoost = Math.max(0.0F, this.flightBoost - 0.25F);
            }

            // didFlew is set only in the m_20142_ branch and sends levitation down to 0. Otherwise
            // levitation steps by 0.1 toward twice horizontalSpeed, passed to m_14036_ with 0 and
            // 1.
            if (this.didFlew) {
                this.levitation = guardians$approach(this.levitation, 0.0F, 0.1F);
            } else {
                this.levitation = guardians$approach(this.levitation, Mth.m_14036_(this.horizontalSpeed * 2.0F, 0.0F, 1.0F), 0.1F);
            }
        } else {
            this.hovering = 0.0F;
            this.levitation = 0.0F;
            this.flightBoost = 0.0F;
            this.didFlew = false;
        }

        boolean forward = PalladiumProperties.FORWARD_KEY_DOWN.get(this.player);
        // The target is 1 with boost above 0.12, or with forward held at over 0.12 horizontal
        // speed. It is 0 with boost under 0.04 and forward up. Between those thresholds it is the
        // current mode, so the mode holds still there rather than flickering.
        float targetMode = (flightBoost > 0.12F || (forward && horizontalSpeed > 0.12F))
                ? 1.0F
                : ((flightBoost < 0.04F && !forward) ? 0.0F : this.guardians$flightMode);
        this.guardians$flightMode = guardians$approach(this.guardians$flightMode, targetMode, 0.12F);

        Vec3 flightMove = null;
        Vec3 leviMove = null;

        if (this.flightBoost > 0.0F) {
            if (this.flightType.isNotNull()) {
                this.flightSpeed = (float) this.player.m_21133_(this.flightType.getAttribute());
            }

            if (this.hovering < 1.0F) {
                this.hovering = Math.min(1.0F, this.hovering + 0.15F);
            }

            // The base move is the eased look scaled by half the boost times flightSpeed; boost 2
            // and flightSpeed 0.5 give a factor of 0.5.
            Vec3 lookScaled = guardians$smoothedLook.m_82490_((this.flightBoost / 2.0F) * this.flightSpeed);

            // The signed angle between the previous and the new smoothed look in the horizontal
            // plane (atan2 of their cross and dot products), so a small turn reads small.
            float horizontalTurn = (float) Math.atan2(
                    prevSmoothedLook.f_82481_ * guardians$smoothedLook.f_82479_ - prevSmoothedLook.f_82479_ * guardians$smoothedLook.f_82481_,
                    prevSmoothedLook.f_82479_ * guardians$smoothedLook.f_82479_ + prevSmoothedLook.f_82481_ * guardians$smoothedLook.f_82481_);
            float turnIntensity = Math.abs(horizontalTurn);

            // A turn just over 0.02 adds about 0.16 momentum, and the 0.3 cap applies from 0.0375
            // per tick.
            if (turnIntensity > 0.02F && this.flightBoost > 0.5F) {
                float boostAmount = Math.min(turnIntensity * 8.0F, 0.3F);
                this.guardians$momentumBoost = Math.min(1.0F, this.guardians$momentumBoost + boostAmount);
            } else {
                this.guardians$momentumBoost = Math.max(0.0F, this.guardians$momentumBoost - 0.05F);
            }

            // Ten times the turn, passed to m_14036_ with -0.4 and 0.4, is given to m_14179_ with
            // 0.25 and the old angle. Turns under 0.01 get a second 0.15 pass toward 0.
            this.guardians$bankingAngle = Mth.m_14179_(0.25F, this.guardians$bankingAngle, Mth.m_14036_(horizontalTurn * 10.0F, -0.4F, 0.4F));
            if (turnIntensity < 0.01F) {
                this.guardians$bankingAngle = Mth.m_14179_(0.15F, this.guardians$bankingAngle, 0.0F);
            }

            Vec3 combinedMovement = lookScaled;
            if (this.guardians$momentumBoost > 0.0F) {
                float speedMultiplier = 1.0F + (this.guardians$momentumBoost * 0.4F);
                combinedMovement = lookScaled.m_82490_(speedMultiplier);
            }

            // The second component is scaled by 0.6, and the result is then held to
            // targetSpeedLen, the same factor that scaled the base move.
            combinedMovement = new Vec3(combinedMovement.f_82479_, combinedMovement.f_82480_ * 0.6, combinedMovement.f_82481_);

            double targetSpeedLen = (this.flightBoost / 2.0F) * this.flightSpeed;
            if (combinedMovement.m_82553_() > targetSpeedLen) {
                combinedMovement = combinedMovement.m_82541_().m_82490_(targetSpeedLen);
            }

            Vec3 diff = combinedMovement.m_82546_(flightVector);
            // Flexibility is (10 minus the attribute) / 100 times 2.8, so an attribute of 5 gives
            // 0.14. While forward is held and the speeds differ by 0.2 or more, diff is limited to
            // that length. Otherwise flightVector goes through m_165921_ with 0.5.
            double flexibility = (10.0 - this.player.m_21133_(PalladiumAttributes.FLIGHT_FLEXIBILITY.get())) / 100.0;
            flexibility *= 2.8;
            double speedDifference = Math.abs(combinedMovement.m_82553_() - flightVector.m_82553_());

            if (speedDifference < 0.2 || !forward) {
                this.flightVector = flightVector.m_165921_(combinedMovement, 0.5);
            } else {
                diff = diff.m_82553_() > flexibility ? diff.m_82490_(flexibility / diff.m_82553_()) : diff;
                this.flightVector = flightVector.m_82549_(diff);
            }

            flightMove = this.flightVector;

            // On the tick the mode first reaches 0.5, flightVector is reseeded from the player's
            // motion projected onto the eased look, with the second component again times 0.6, so
            // the existing motion carries into the boosted move. A projection shorter than 1e-6
            // falls back to combinedMovement.
            if (prevFlightMode < 0.5F && this.guardians$flightMode >= 0.5F) {
                Vec3 vel = this.player.m_20184_();
                Vec3 lookVec = guardians$smoothedLook;
                double proj = vel.f_82479_ * lookVec.f_82479_ + vel.f_82480_ * lookVec.f_82480_ + vel.f_82481_ * lookVec.f_82481_;
                Vec3 seeded = new Vec3(lookVec.f_82479_, lookVec.f_82480_ * 0.6, lookVec.f_82481_).m_82490_(proj);
                this.flightVector = seeded.m_82553_() > 1e-6 ? seeded : combinedMovement;
                flightMove = this.flightVector;
            }

            // Reset so that the next hover starts from the bob rather than a leftover climb or
            // sink.
            this.verticalHover = 0;
        } else if (this.flightType.isNotNull()) {
            this.didFlew = false;

            float verticalInput = 0.0F;

            // verticalHover moves by 2 per tick within -20 to 20 while jump or m_6144_ is held,
            // and back by 2 toward 0 when neither is.
            if (PalladiumProperties.JUMP_KEY_DOWN.get(this.player)) {
                if (this.verticalHover < 20) {
                    this.verticalHover = Mth.m_14045_(this.verticalHover + 2, -20, 20);
                }
                verticalInput = 1.0F;
            } else if (this.player.m_6144_()) {
                if (this.verticalHover > -20) {
                    this.verticalHover = Mth.m_14045_(this.verticalHover - 2, -20, 20);
                }
                verticalInput = -1.0F;
            } else if (this.verticalHover != 0) {
                this.verticalHover = Mth.m_14045_(this.verticalHover + (this.verticalHover > 0 ? -2 : 2), -20, 20);
            }

            // At verticalHover 0 the move is a wave of amplitude 1/200 over f_19797_, with a
            // period of 30π, about 94, ticks. Otherwise it is 0.15 in the held direction, or 0
            // while easing back with nothing held.
            float hoverMotion = this.verticalHover == 0 ? (float) (Math.sin(this.player.f_19797_ / 15.0F) / 200.0) : verticalInput * 0.15F;

            // The first and third components of the current motion are halved each hovering tick.
            leviMove = new Vec3(this.player.m_20184_().f_82479_ * 0.5, hoverMotion, this.player.m_20184_().f_82481_ * 0.5);
            this.flightVector = Vec3.f_82478_;

            if (this.hovering < 1.0F) {
                this.hovering = Math.min(1.0F, this.hovering + 0.15F);
            }
        } else {
            this.didFlew = false;
            this.verticalHover = 0;
            this.flightVector = Vec3.f_82478_;
            // With no flight, banking and momentum still settle, so their getters ease out rather
            // than jump.
            this.guardians$bankingAngle = Mth.m_14179_(0.15F, this.guardians$bankingAngle, 0.0F);
            this.guardians$momentumBoost = Math.max(0.0F, this.guardians$momentumBoost - 0.1F);

            if (this.hovering > 0.0F) {
                this.hovering = Math.max(0.0F, this.hovering - 0.15F);
            }
        }

        if (this.flightType.isNotNull()) {
            // Both moves are needed for the blend. A missing hover move uses the bob alone, and a
            // missing boosted move uses a drift of flightSpeed times 0.02 along the eased look.
            // Mode 0.25 gives 75% hover and 25% boosted.
            if (leviMove == null) {
                leviMove = new Vec3(this.player.m_20184_().f_82479_ * 0.5, Math.sin(this.player.f_19797_ / 15.0F) / 200.0, this.player.m_20184_().f_82481_ * 0.5);
            }
            if (flightMove == null) {
                Vec3 fallbackLookScaled = guardians$smoothedLook.m_82490_(this.flightSpeed * 0.02F);
                flightMove = new Vec3(fallbackLookScaled.f_82479_, fallbackLookScaled.f_82480_ * 0.6, fallbackLookScaled.f_82481_);
            }

            Vec3 finalMove = leviMove.m_82490_(1.0 - this.guardians$flightMode)
                    .m_82549_(flightMove.m_82490_(this.guardians$flightMode));
            this.player.m_20256_(finalMove);
            // Storing the blended move means the next boosted tick steers from the motion that was
            // applied, not from the unblended target.
            this.flightVector = finalMove;
            this.player.f_19789_ = 0.0F;
        }

        // Crossing a boost of 1 in either direction calls m_6210_; the sound starts only on the
        // upward crossing and only on the client.
        if ((this.flightBoost > 1.0F && this.prevFlightBoost <= 1.0F) || (this.flightBoost <= 1.0F && this.prevFlightBoost > 1.0F)) {
            this.player.m_6210_();
            if (this.flightBoost > 1.0F && this.prevFlightBoost <= 1.0F && Platform.isClient()) {
                FlightHandler.startSound(this.player);
            }
        }

        this.prevLookAngle = this.player.m_20154_();
    }

    @Unique
    public float guardians$getBankingAnimation(float partialTicks) {
        return Mth.m_14179_(partialTicks, this.guardians$prevBankingAngle, this.guardians$bankingAngle);
    }

    @Unique
    public float guardians$getMomentumBoostAnimation(float partialTicks) {
        return Mth.m_14179_(partialTicks, this.guardians$prevMomentumBoost, this.guardians$momentumBoost);
    }

    /**
     * Moves current toward target by at most step without passing it; (0.95, 1, 0.12) gives 1, and
     * equal values return target.
     */
    @Unique
    private static float guardians$approach(float current, float target, float step) {
        return current < target ? Math.min(current + step, target) : Math.max(current - step, target);
    }

    @Unique
    private static Vec3 guardians$nlerp(Vec3 current, Vec3 target) {
        Vec3 blended = current.m_82549_(target.m_82546_(current).m_82490_(0.25));
        double len = blended.m_82553_();
        return len > 1e-6 ? blended.m_82490_(1.0 / len) : blended;
    }

}
