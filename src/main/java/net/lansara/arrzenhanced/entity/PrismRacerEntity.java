/*
 * A rideable GeckoLib-animated mount that carries up to two riders, stands on water, steps up full
 * blocks and takes no fall damage. Interacting mounts the player on the server, and from then on
 * travel takes the controlling rider's facing and movement input. positionRider seats each
 * passenger relative to the body rotation, and clampRotation limits how far a rider may look away
 * from the racer's facing. A charged jump arrives through the rideable-jump callback, which sets a
 * flag that the next grounded travel step uses up. No goals and no animation controllers are
 * registered.
 */
package net.lansara.arrzenhanced.entity;

import javax.annotation.Nullable;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class PrismRacerEntity extends Monster implements GeoEntity, PlayerRideableJumping {
    /**
     * This integer is synced to clients and starts at 0.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_JUMP_POWER = SynchedEntityData.m_135353_(PrismRacerEntity.class, EntityDataSerializers.f_135028_);
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * The jump callback sets this when power reaches 90, and travel clears it once the jump is
     * applied on the ground.
     */
    private boolean isJumping;
    private int jumpPower;

    public PrismRacerEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        // A step height of 1.0 lets the racer walk up one-block rises without jumping.
        m_274367_(1.0F);
    }

    /**
     * The racer gets 20 health, 0.3 movement speed and a jump strength of 2.0, which travel adds
     * directly as upward velocity.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 20.0)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22288_, 2.0);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ID_JUMP_POWER, 0);
    }

    @Override
    protected void m_8099_() {
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Sneaking players, and any player once both seats are taken, fall through to the default
        // interaction, while otherwise the server mounts the player and both sides report success.
        if (player.m_6144_() || !this.m_7310_(player)) {
            return super.m_6071_(player, hand);
        }
        else {
            if (!this.m_9236_().f_46443_) {
                player.m_20329_(this);
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
    }

    @Override
    protected boolean m_7310_(Entity passenger) {
        // The racer holds at most two passengers, and a third is refused once the list already
        // holds two.
        return this.m_20197_().size() < 2;
    }

    @Override
    public boolean m_203441_(FluidState fluid) {
        // Only Forge's water fluid type can be stood on, so the racer runs across water but not
        // across other fluids.
        return fluid.getFluidType() == ForgeMod.WATER_TYPE.get();
    }

    @Override
    public boolean m_5825_() {
        return true;
    }

    @Override
    public boolean m_21532_() {
        return true;
    }

    @Override
    public boolean m_6040_() {
        return true;
    }

    @Override
    public boolean m_6124_() {
        return false;
    }

    @Override
    protected void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
        // Seats follow each passenger's index in the passenger list, with index 0 being the front
        // seat.
        if (this.m_20363_(passenger)) {
            int seatIndex = this.m_20197_().indexOf(passenger);
            if (seatIndex == -1) {
                return;
            }

            boolean frontSeat = seatIndex == 0;
            double forwardOffset = -0.1D;
            // The passenger normally sits 0.4 below the body anchor plus its own offset, and when
            // the first check is true it sits just 0.01 above the racer's position instead.
            double ridingHeight = m_213877_()
                    ? (0.01D + passenger.m_6049_())
                    : (this.getBodyAnchorYOffset() + passenger.m_6049_() - 0.4D);

            // With two riders, the front one moves to -0.3 and the rear one to -1.2 and 0.2
            // higher, and an Animal passenger is shifted 0.2 forward in either seat.
            if (this.m_20197_().size() > 1) {
                if (!frontSeat) {
                    forwardOffset = -1.2D;
                    ridingHeight += 0.2D;
                } else {
                    forwardOffset = -0.3D;
                }

                if (passenger instanceof Animal) {
                    forwardOffset += 0.2D;
                }
            }

            // The racer's body turns to the controlling rider's yaw before the seat offsets are
            // applied.
            if (this.m_6688_() != null) {
                this.m_5618_(this.m_6688_().m_146908_());
            }

            // The offset follows the body rotation: at body yaw 0, sin is 0 and cos is 1, so a
            // rear seat at -1.2 lands 1.2 blocks toward negative Z with X unchanged.
            double bodyRad = -this.f_20883_ * (Math.PI / 180D);
            double posX = this.m_20185_() + Math.sin(bodyRad) * forwardOffset;
            double posZ = this.m_20189_() + Math.cos(bodyRad) * forwardOffset;
            moveFunction.m_20372_(passenger, posX, this.m_20186_() + ridingHeight, posZ);
            this.clampRotation(passenger);
        }
    }

    /**
     * This returns the passenger anchor plus 0.2 times the model scale, because the two scaled
     * sizes differ by exactly that, so at scale 1 the result is anchor + 0.2.
     */
    private double getBodyAnchorYOffset() {
        double ridingAnchor = this.m_6048_();
        float modelScale = this.m_6134_();
        float bodySizeScaled = 1.43F * modelScale;
        float defaultSizeScaled = bodySizeScaled - 0.2F * modelScale;
        float deltaMount = bodySizeScaled - defaultSizeScaled;
        return ridingAnchor + deltaMount;
    }

    private void clampRotation(Entity entityToUpdate) {
        entityToUpdate.m_5618_(this.m_146908_());
        float yaw = entityToUpdate.m_146908_();
        // If the passenger's yaw is 170 degrees from the racer's, it is clamped to 160, so 10
        // degrees is taken off both its current and previous yaw and its head turns to match.
        float yawDelta = Mth.m_14177_(yaw - this.m_146908_());
        float clampedDelta = Mth.m_14036_(yawDelta, -160.0F, 160.0F);
        entityToUpdate.f_19859_ += clampedDelta - yawDelta;
        float clampedYaw = yaw + clampedDelta - yawDelta;
        entityToUpdate.m_146922_(clampedYaw);
        entityToUpdate.m_5616_(clampedYaw);
    }

    @Nullable
    public LivingEntity m_6688_() {
        // Only the first passenger can control the racer, and only when it is a LivingEntity.
        Entity entity = this.m_146895_();
        if (entity instanceof LivingEntity livingEntity) {
            return livingEntity;
        } else {
            return null;
        }
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // A dead racer ignores all input, and without a controlling rider the default movement
        // runs with the given vector.
        if (!this.m_6084_()) return;

        LivingEntity rider = this.m_6688_();
        if (!this.m_20160_() || rider == null) {
            super.m_7023_(travelVector);
            return;
        }

        // The racer copies the rider's yaw and half its pitch, and setting previous yaw, body and
        // head yaw to the same value makes it turn without smoothing.
        this.m_146922_(rider.m_146908_());
        this.f_19859_ = this.m_146908_();
        this.m_146926_(rider.m_146909_() * 0.5F);
        this.m_19915_(this.m_146908_(), this.m_146909_());
        this.f_20883_ = this.m_146908_();
        this.f_20885_ = this.f_20883_;
        float motionSideways = rider.f_20900_ * 0.5F;
        float motionForward = rider.f_20902_;
        // Strafing is halved and backward input is cut to a quarter, so a full reverse of -1.0
        // becomes -0.25.
        if (motionForward <= 0) motionForward *= 0.25f;


        // A pending jump fires only on the ground, adding the jump strength upward and 0.5 along
        // the facing: at yaw 0, dx is 0 and dz is 0.5. In the air the flag stays set until the
        // racer lands.
        if (this.isJumping && this.m_20096_()) {
            double jumpStrength = this.m_21133_(Attributes.f_22288_);

            float yawRad = this.m_146908_() * ((float) Math.PI / 180F);
            double dx = -Math.sin(yawRad) * 0.5D;
            double dz = Math.cos(yawRad) * 0.5D;
            this.m_20256_(this.m_20184_().m_82520_(dx, jumpStrength, dz));
            this.f_19812_ = true;
            this.isJumping = false;
            this.m_5496_(SoundEvents.f_11979_, 0.4F, 1.0F);
        }

        // Speed is fixed at 0.3 before the rider's input goes to the parent travel, and the
        // vertical component still comes from the given vector.
        this.m_7910_(0.3F);
        super.m_7023_(new Vec3(motionSideways, travelVector.f_82480_, motionForward));
    }

    @Override
    protected int m_5639_(float pFallDistance, float pDamageMultiplier) {
        // Fall damage is always zero, whatever the distance fallen.
        return 0;
    }

    //RIDEABLE JUMPING LOGIC
    @Override
    public void m_7888_(int jumpPower) {
        // Negative power is raised to 0, and anything below 90 does nothing, so 95 sets the jump
        // flag while 60 does not.
        if (jumpPower < 0) {
            jumpPower = 0;
        }
        if (jumpPower >= 90) {
            this.jumpPower = jumpPower;
            this.isJumping = true;
        }
    }
    @Override
    public boolean m_7132_() {
        // A jump can be charged only while the racer is on the ground.
        return this.m_20096_();
    }
    @Override
    public void m_7199_(int pJumpPower) {

    }
    @Override
    public void m_8012_() {

    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
