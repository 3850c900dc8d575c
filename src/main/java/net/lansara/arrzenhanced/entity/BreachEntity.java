/*
 * Runs a paired portal entity. On each server-side call of m_8119_ it keeps its own chunk
 * force-loaded, counts down per-entity teleport cooldowns, advances synched lifetime and frame
 * counters, and moves any entity whose box newly crosses its 3x3 plane to the stored destination
 * at the same relative offset. Two breaches reference each other through partnerUuid and the
 * destination dimension, and the STABLE and UPDATE flags are traded between them so an item
 * dropped into one breach changes both. A third item turns the breach into a color 3 portal,
 * spawns a partner in a fixed dimension and pulls an entity with a named power toward it. Lifetime
 * picks the GeckoLib open, idle or close animation and triggers removal.
 */
package net.lansara.arrzenhanced.entity;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.lansara.arrzenhanced.sound.EnhancedSounds;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.RelativeMovement;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.threetag.palladium.power.SuperpowerUtil;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BreachEntity extends Entity implements GeoEntity {
    /**
     * GeckoLib animation state for this entity, handed out by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    // Constants for synchronization
    private static final EntityDataAccessor<Integer> LIFETIME = SynchedEntityData.m_135353_(BreachEntity.class, EntityDataSerializers.f_135028_);
    /**
     * IDLE_FRAME wraps through 0..9 and OPEN_FRAME through 0..14 in tickServer; both live in
     * synched data next to lifetime.
     */
    private static final EntityDataAccessor<Integer> IDLE_FRAME = SynchedEntityData.m_135353_(BreachEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> OPEN_FRAME = SynchedEntityData.m_135353_(BreachEntity.class, EntityDataSerializers.f_135028_);
    /**
     * COLOR 3 marks the speedforce portal, which skips the opening phase, removes itself on
     * closing and is the only color that pulls.
     */
    private static final EntityDataAccessor<Integer> COLOR = SynchedEntityData.m_135353_(BreachEntity.class, EntityDataSerializers.f_135028_);
    /**
     * While STABLE is true, tickServer resets lifetime to 15 every call, so the breach never
     * reaches closing or removal; UPDATE flags a stable change that the partner should adopt.
     */
    private static final EntityDataAccessor<Boolean> STABLE = SynchedEntityData.m_135353_(BreachEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> UPDATE = SynchedEntityData.m_135353_(BreachEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Pulling runs only when this flag is set and COLOR is 3.
     */
    private static final EntityDataAccessor<Boolean> PULLING_SPEEDSTER = SynchedEntityData.m_135353_(BreachEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Power id checked through SuperpowerUtil when picking or keeping a pull target.
     */
    private static final ResourceLocation SPEEDFORCE_POWER = new ResourceLocation("arrzenhanced", "speedforce");

    /**
     * The other breach of the pair, looked up through partnerLevel; when null, stable syncing,
     * partner cooldowns, partner sounds and partner removal are all skipped.
     */
    private UUID partnerUuid;
    /**
     * Kept between calls so the same entity stays the target while it is valid, and compared in
     * teleportEntity to detect that the target went through.
     */
    private UUID pullTargetUuid;
    /**
     * When null, teleportEntity returns at once, so entities in the plane are neither moved nor
     * tagged.
     */
    private ResourceLocation destinationDimension;
    private double destinationX;
    private double destinationY;
    private double destinationZ;
    /**
     * Set once the chunk has been force-loaded and saved with the entity, so removal knows a
     * release is owed.
     */
    private boolean chunkForceLoaded = false;

    /**
     * Entity UUID to remaining ticks; any entity with an entry is skipped by the plane check.
     * Entries go on both breaches at each teleport so the arrival is not sent straight back.
     */
    private final Map<UUID, Integer> teleportCooldowns = new HashMap<>();
    /**
     * Trace: added as 10 during tickServer, then decremented before tickServer on each later call;
     * it hits 0 and is removed on the 10th, so the entity is skipped for the 9 calls in between.
     */
    private static final int COOLDOWN_TICKS = 10;

    public BreachEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    /**
     * Places a breach of the registered BREACH type at pos with the given facing;
     * convertToSpeedforcePortal builds its new partner this way.
     */
    public BreachEntity(Level level, Vec3 pos, float yaw, float pitch) {
        this(EnhancedEntities.BREACH.get(), level);
        this.m_146884_(pos);
        this.m_146922_(yaw);
        this.m_146926_(pitch);
        this.f_19859_ = yaw;
        this.f_19860_ = pitch;
    }

    @Override
    protected void m_8097_() {
        // All seven synched values start at 0 or false, so a fresh breach is color 0, unstable and
        // at lifetime 0, which the controller plays as opening.
        this.f_19804_.m_135372_(LIFETIME, 0);
        this.f_19804_.m_135372_(IDLE_FRAME, 0);
        this.f_19804_.m_135372_(OPEN_FRAME, 0);
        this.f_19804_.m_135372_(COLOR, 0);
        this.f_19804_.m_135372_(STABLE, false);
        this.f_19804_.m_135372_(UPDATE, false);
        this.f_19804_.m_135372_(PULLING_SPEEDSTER, false);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Lifetime 0..14 plays open, 15..136 loops idle, above 136 plays close. A stable breach is
        // reset to 15 each call and so stays idle.
        controllers.add(new AnimationController<>(this, "controller", 0, animState -> {
            int lifetime = this.getLifetime();
            if (lifetime < 15) {
                return animState.setAndContinue(RawAnimation.begin()
                        .thenPlay("animation.breach.open"));
            } else if (lifetime > 136) {
                return animState.setAndContinue(RawAnimation.begin()
                        .thenPlay("animation.breach.close"));
            } else {
                return animState.setAndContinue(RawAnimation.begin()
                        .thenLoop("animation.breach.idle"));
            }
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public void m_8119_() {
        // Everything below runs only when the level's f_46443_ flag is false; cooldowns tick
        // before tickServer so an entry that reaches zero frees its entity within the same call.
        super.m_8119_();
        if (!m_9236_().f_46443_) {
            if (!this.chunkForceLoaded) { forceLoadChunk(true); this.chunkForceLoaded = true; }
            tickCooldowns();
            tickServer();
        }
    }

    /**
     * The iterator's remove deletes entries during the walk without a
     * ConcurrentModificationException; an entry holding 1 drops to 0 and is removed.
     */
    private void tickCooldowns() {
        Iterator<Map.Entry<UUID, Integer>> it = this.teleportCooldowns.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, Integer> e = it.next();
            int remaining = e.getValue() - 1;
            if (remaining <= 0) { it.remove(); } else { e.setValue(remaining); }
        }
    }

    public boolean isOnCooldown(UUID uuid) {
        // Only presence matters here; the stored count just decides when tickCooldowns removes the
        // entry.
        return this.teleportCooldowns.containsKey(uuid);
    }

    public void addCooldown(UUID uuid) {
        // Overwrites any existing entry, so a repeat teleport restarts the full 10 ticks.
        this.teleportCooldowns.put(uuid, COOLDOWN_TICKS);
    }

    private void tickServer() {
        // All synched values are read once here; later branches test these snapshots, not values
        // written earlier in this call, so the 136 and 150 checks see the lifetime before its
        // increment.
        int lifetime = getLifetime();
        int idleFrame = getIdleFrame();
        int openFrame = getOpenFrame();
        int color = getColor();
        boolean stable = isStable();
        boolean update = isUpdate();

        // The idle cycle has 10 frames and the open cycle 15.
        setIdleFrame(idleFrame >= 9 ? 0 : idleFrame + 1);
        setOpenFrame(openFrame >= 14 ? 0 : openFrame + 1);

        // Speedforce portal color: skips the opening phase and discards itself once closing starts
        if (color == 3) {
            // After convertToSpeedforcePortal sets lifetime 0, the next call lands here, writes 15
            // and returns, so that call does no entity checks or stable syncing.
            if (lifetime <= 14) {
                setLifetime(15);
                return;
            }
            // Removes only itself, never the partner; a pair that both reach 136 each remove
            // themselves on their own calls.
            if (lifetime >= 136) {
                setLifetime(150);
                forceLoadChunk(false);
                this.m_146870_();
                return;
            }
        }

        // Advance lifetime for normal behavior
        setLifetime(lifetime + 1);
        if (lifetime == 136) {
            setOpenFrame(14);
        } else if (lifetime > 136 && lifetime < 150 && !stable) {
            setOpenFrame(Math.max(0, openFrame - 1));
        }

        // Handle speedster pulling if active
        if (isPullingSpeedster() && color == 3) {
            tickPullSpeedster();
        }

        // A box 10 wide, 8 tall and 10 deep around the breach gathers candidates cheaply; the
        // exact test is isEntityInBreachPlane.
        AABB aabb = new AABB(m_20185_() - 5.0, m_20186_() - 4.0, m_20189_() - 5.0, m_20185_() + 5.0, m_20186_() + 4.0, m_20189_() + 5.0);
        List<Entity> entities = m_9236_().m_45933_(this, aabb);

        for (Entity entity : entities) {
            if (entity == this) continue;
            if (isOnCooldown(entity.m_20148_())) continue;
            // The tag records that an entity was inside a plane; it is moved only when passing
            // from outside to inside and untagged once outside, so one standing in the plane goes
            // through once. Arrivals carry the tag from teleportEntity, so the partner ignores
            // them until they leave its plane.
            boolean wasInBreach = entity.m_19880_().contains("arrz.in_breach");
            boolean isInBreach = isEntityInBreachPlane(entity);

            if (!isInBreach && wasInBreach) {
                entity.m_20137_("arrz.in_breach");
            } else if (isInBreach && !wasInBreach && !isBlacklistedEntity(entity) && !(entity instanceof ItemEntity itemEntity && handleSpecialItem(itemEntity))) {
                teleportEntity(entity);
            }
        }

        // A stable breach whose partner holds UPDATE while unstable adopts the unstable state and
        // clears the partner's flag; otherwise its own UPDATE pushes stable onto the partner. Its
        // own flag is cleared only by the partner's call.
        if (stable) {
            if (partnerUuid != null) {
                Entity partner = partnerLevel().m_8791_(partnerUuid);
                if (partner instanceof BreachEntity breachPartner) {
                    if (breachPartner.isUpdate() && !breachPartner.isStable()) {
                        setStable(false);
                        breachPartner.setUpdate(false);
                    } else if (update) {
                        breachPartner.setStable(true);
                    }
                }
            }
            setLifetime(15);
        } else {
            // The unstable mirror: adopt a stable partner that holds UPDATE, or, if this breach
            // holds UPDATE, make the partner unstable.
            if (partnerUuid != null) {
                Entity partner = partnerLevel().m_8791_(partnerUuid);
                if (partner instanceof BreachEntity breachPartner) {
                    if (breachPartner.isUpdate() && breachPartner.isStable()) {
                        setStable(true);
                        breachPartner.setUpdate(false);
                    } else if (update) {
                        breachPartner.setStable(false);
                    }
                }
            }
        }

        // This uses the pre-increment value, so a breach that stored 150 last tick is removed now.
        // Its partner, looked up in the destination level, goes with it.
        if (lifetime >= 150) {
            forceLoadChunk(false);
            if (partnerUuid != null) {
                Entity partner = partnerLevel().m_8791_(partnerUuid);
                if (partner != null) partner.m_146870_();
            }
            this.m_146870_();
        }
    }

    private boolean isEntityInBreachPlane(Entity entity) {
        // The entity box is rotated into the breach's frame by the inverse of its yaw, and the
        // bounds of the rotated corners are tested against a slab 3 wide, 3 tall from the base and
        // 1 deep.
        AABB entityBounds = entity.m_20191_();

        // Define the breach plane in local coordinates (centered at origin)
        // The breach plane is 3 blocks wide and 3 blocks tall, oriented vertically
        double planeMinX = -1.5;
        double planeMaxX = 1.5;
        double planeMinY = 0.0;  // Plane starts at the breach's base
        double planeMaxY = 3.0;  // Plane is 3 blocks tall
        double planeMinZ = -0.5;
        double planeMaxZ = 0.5;

        float breachYaw = this.m_146908_();

        // Inverse rotation to get positions in breach's local space
        double rad = Math.toRadians(breachYaw);
        double cos = Math.cos(-rad);
        double sin = Math.sin(-rad);

        // Get all 8 corners of the entity's bounding box
        double[] worldXs = new double[]{
                entityBounds.f_82288_, entityBounds.f_82288_, entityBounds.f_82288_, entityBounds.f_82288_,
                entityBounds.f_82291_, entityBounds.f_82291_, entityBounds.f_82291_, entityBounds.f_82291_
        };
        double[] worldYs = new double[]{
                entityBounds.f_82289_, entityBounds.f_82289_, entityBounds.f_82292_, entityBounds.f_82292_,
                entityBounds.f_82289_, entityBounds.f_82289_, entityBounds.f_82292_, entityBounds.f_82292_
        };
        double[] worldZs = new double[]{
                entityBounds.f_82290_, entityBounds.f_82293_, entityBounds.f_82290_, entityBounds.f_82293_,
                entityBounds.f_82290_, entityBounds.f_82293_, entityBounds.f_82290_, entityBounds.f_82293_
        };

        // Transform each corner to local space
        double minLocalX = Double.MAX_VALUE, maxLocalX = -Double.MAX_VALUE;
        double minLocalY = Double.MAX_VALUE, maxLocalY = -Double.MAX_VALUE;
        double minLocalZ = Double.MAX_VALUE, maxLocalZ = -Double.MAX_VALUE;

        for (int i = 0; i < 8; i++) {
            // Transform corner position relative to breach center
            double worldDX = worldXs[i] - this.m_20185_();
            double worldDY = worldYs[i] - this.m_20186_();
            double worldDZ = worldZs[i] - this.m_20189_();

            // Apply inverse Y rotation
            double localX = worldDX * cos - worldDZ * sin;
            double localZ = worldDX * sin + worldDZ * cos;
            double localY = worldDY; // Y doesn't rotate

            // Track min/max in local space
            minLocalX = Math.min(minLocalX, localX);
            maxLocalX = Math.max(maxLocalX, localX);
            minLocalY = Math.min(minLocalY, localY);
            maxLocalY = Math.max(maxLocalY, localY);
            minLocalZ = Math.min(minLocalZ, localZ);
            maxLocalZ = Math.max(maxLocalZ, localZ);
        }

        // Check if entity's transformed bounding box intersects with breach plane in local space
        boolean intersectsX = minLocalX <= planeMaxX && maxLocalX >= planeMinX;
        boolean intersectsY = minLocalY <= planeMaxY && maxLocalY >= planeMinY;
        boolean intersectsZ = minLocalZ <= planeMaxZ && maxLocalZ >= planeMinZ;

        return intersectsX && intersectsY && intersectsZ;
    }

    private void forceLoadChunk(boolean forceLoad) {
        // Acts only on a ServerLevel, passing the x and z of the chunk holding the breach's block
        // position with the flag; the first server call sets it to true, and removal paths set it
        // to false.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            ChunkPos chunkPos = new ChunkPos(this.m_20183_());
            serverLevel.m_8602_(chunkPos.f_45578_, chunkPos.f_45579_, forceLoad);
        }
    }

    private boolean isBlacklistedEntity(Entity entity) {
        // The registry id formats as namespace:path; ids in the create namespace and the breach
        // type itself are never teleported, so one breach cannot carry another.
        String typeId = EntityType.m_20613_(entity.m_6095_()).toString();
        return typeId.startsWith("create:") || typeId.matches("arrzenhanced:breach");
    }

    private boolean handleSpecialItem(ItemEntity itemEntity) {
        // The item's id is compared as text to three ids. The stabilizer acts only on an unstable
        // breach and the destabilizer only on a stable one; either sets both breaches directly and
        // marks UPDATE on this one for tickServer to carry on.
        ResourceLocation itemId = itemEntity.m_32055_().m_41720_().m_204114_().m_205785_().m_135782_();
        if (itemId.toString().equals("arrzenhanced:breach_stabilizer") && !this.isStable()) {
            this.setStable(true);
            this.setUpdate(true);
            if (this.partnerUuid != null) {
                Entity partner = partnerLevel().m_8791_(this.partnerUuid);
                if (partner instanceof BreachEntity breachPartner) {
                    breachPartner.setStable(true);
                }
            }
            itemEntity.m_146870_();
            return true;
        } else if (itemId.toString().equals("arrzenhanced:breach_destabilizer") && this.isStable()) {
            if (this.partnerUuid != null) {
                Entity partner = partnerLevel().m_8791_(this.partnerUuid);
                if (partner instanceof BreachEntity breachPartner) {
                    breachPartner.setStable(false);
                }
            }
            this.setStable(false);
            this.setUpdate(true);
            itemEntity.m_146870_();
            return true;
        } else if (itemId.toString().equals("arrzenhanced:philosopher_stone")) {
            this.convertToSpeedforcePortal();
            this.setPullingSpeedster(true);
            itemEntity.m_146870_();
            return true;
        }
        return false;
    }

    private void tickPullSpeedster() {
        // A remembered target is kept only while m_6084_ holds and it still has the power;
        // otherwise a 60-block cube is scanned and the candidate with the smallest m_20280_ value
        // to this breach is stored.
        ServerLevel serverLevel = (ServerLevel) this.m_9236_();
        LivingEntity target = null;

        if (this.pullTargetUuid != null) {
            Entity existing = serverLevel.m_8791_(this.pullTargetUuid);
            if (existing instanceof LivingEntity living && existing.m_6084_() && SuperpowerUtil.hasSuperpower(living, SPEEDFORCE_POWER)) {
                target = living;
            }
        }

        if (target == null) {
            double radius = 30.0;
            AABB aabb = new AABB(this.m_20185_() - radius, this.m_20186_() - radius, this.m_20189_() - radius,
                    this.m_20185_() + radius, this.m_20186_() + radius, this.m_20189_() + radius);
            double closest = Double.MAX_VALUE;
            for (LivingEntity entity : serverLevel.m_45976_(LivingEntity.class, aabb)) {
                if (SuperpowerUtil.hasSuperpower(entity, SPEEDFORCE_POWER)) {
                    double d = entity.m_20280_(this);
                    if (d < closest) {
                        closest = d;
                        target = entity;
                    }
                }
            }
            if (target != null) {
                this.pullTargetUuid = target.m_20148_();
            }
        }

        // The push points from the target's position raised by half its m_20192_ value to 1.5
        // above the breach base. Speed is min(0.5, 1.8 / max(distance, 1)): distance 10 gives
        // 0.18, and anything under 3.6 is capped at 0.5. It adds to existing motion, so it builds
        // over successive calls.
        if (target != null) {
            Vec3 breachTarget = this.m_20182_().m_82520_(0.0, 1.5, 0.0);
            Vec3 entityTarget = target.m_20182_().m_82520_(0.0, target.m_20192_() * 0.5, 0.0);
            Vec3 toward = breachTarget.m_82546_(entityTarget).m_82541_();
            double distance = target.m_20270_(this);
            double speed = Math.min(0.5, 1.8 / Math.max(distance, 1.0));
            Vec3 push = toward.m_82490_(speed);
            target.m_20256_(target.m_20184_().m_82549_(push));
            target.f_19864_ = true;
            // Players are sent the new motion in a packet so their client applies the pull.
            if (target instanceof ServerPlayer serverPlayer) {
                serverPlayer.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(target));
            }
        }
    }

    /**
     * Sets color 3 and lifetime 0, so the next tickServer jumps it to 15.
     */
    private void convertToSpeedforcePortal() {
        // Force breach to unstable state
        this.setStable(false);

        // Convert this breach to the speedforce portal
        this.setColor(3);
        this.setLifetime(0);

        // Remove partner if it exists
        if (this.partnerUuid != null) {
            // The old partner is looked up through partnerLevel before setDestination below
            // replaces destinationDimension; reversing that order would search the speedforce
            // level instead.
            Entity partner = partnerLevel().m_8791_(this.partnerUuid);
            if (partner != null) {
                partner.m_146870_();
            }
        }

        // Create a new partner breach in the speedforce dimension
        ServerLevel speedforceLevel = this.m_9236_().m_7654_().m_129880_(
                ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("arrzenhanced:speedforce")));
        
        // The new partner stands at a fixed point facing the same way, links back to this breach's
        // UUID and returns to its position. If the level is not found, this breach is already
        // color 3 with its old partner removed, but keeps its old destination and partner UUID and
        // plays no sound.
        if (speedforceLevel != null) {
            BreachEntity speedforceBreach = new BreachEntity(speedforceLevel,
                    new Vec3(0.0, 64.25, 0.0), this.m_146908_(), this.m_146909_());
            speedforceBreach.setColor(3);
            speedforceBreach.setDestination(this.m_9236_().m_46472_().m_135782_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
            speedforceBreach.setPartnerUuid(this.m_20148_());
            speedforceLevel.m_7967_(speedforceBreach);
            this.setPartnerUuid(speedforceBreach.m_20148_());
            this.setDestination(new ResourceLocation("arrzenhanced:speedforce"), 0.0, 64.25, 0.0);
            this.m_9236_().m_5594_(null, this.m_20183_(), EnhancedSounds.SPEEDFORCE_PORTAL_OPEN.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }

    private void teleportEntity(Entity entity) {
        // With no destination nothing happens: no tag, no cooldown.
        if (this.destinationDimension == null) {
            return;
        }

        // Store entity's motion and rotation before teleporting
        Vec3 motion = entity.m_20184_();
        float yRot = entity.m_146908_();
        float xRot = entity.m_146909_();

        // Calculate entity's relative position from breach center before teleport
        double relX = entity.m_20185_() - this.m_20185_();
        double relY = entity.m_20186_() - this.m_20186_();
        double relZ = entity.m_20189_() - this.m_20189_();

        // Mark entity as in breach and apply cooldown to avoid immediate re-trigger on landing
        entity.m_20049_("arrz.in_breach");
        addCooldown(entity.m_20148_());

        // Get the destination level
        ServerLevel targetLevel = this.m_9236_().m_7654_().m_129880_(ResourceKey.m_135785_(Registries.f_256858_, this.destinationDimension));
        if (targetLevel != null) {
            // Cool-down for partner breach entity
            notifyPartnerBreachOfTeleport(targetLevel, entity.m_20148_());
            // Calculate final position with relative offset
            double finalX = this.destinationX + relX;
            double finalY = this.destinationY + relY;
            double finalZ = this.destinationZ + relZ;

            // Teleport the entity preserving motion and rotation
            entity.m_264318_(targetLevel, finalX, finalY, finalZ, EnumSet.noneOf(RelativeMovement.class), yRot, xRot);
            entity.m_20256_(motion);

            if (entity instanceof ServerPlayer serverPlayer) {
                serverPlayer.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(entity));
            }

            // When the pulled target passes, both breaches jump to 136 and stop pulling; on its
            // next call a color 3 breach sees 136, sets 150 and removes itself.
            if (this.isPullingSpeedster() && this.pullTargetUuid != null && entity.m_20148_().equals(this.pullTargetUuid)) {
                // Trigger closing sequence immediately for both breaches
                this.setLifetime(136);
                this.setPullingSpeedster(false);
                if (partnerUuid != null) {
                    Entity partner = targetLevel.m_8791_(this.partnerUuid);
                    if (partner instanceof BreachEntity partnerBreach) {
                        partnerBreach.setLifetime(136);
                        partnerBreach.setPullingSpeedster(false);
                    }
                }
            }

            // Play exit sound at both breaches
            this.m_9236_().m_5594_(null, this.m_20183_(), EnhancedSounds.WARPWAVE_EXIT_BREACH.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            if (this.partnerUuid != null) {
                Entity partner = targetLevel.m_8791_(this.partnerUuid);
                if (partner != null) {
                    targetLevel.m_5594_(null, partner.m_20183_(), EnhancedSounds.WARPWAVE_EXIT_BREACH.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                }
            }
        }
    }

    private void notifyPartnerBreachOfTeleport(ServerLevel targetLevel, UUID entityId) {
        // Lookup is by UUID in the target level first; failing that, a 10-block cube around the
        // destination is scanned. If neither finds the partner, it gets no cooldown and only the
        // in_breach tag keeps the entity from returning.
        if (this.partnerUuid == null) return;
        Entity partnerEntity = targetLevel.m_8791_(this.partnerUuid);
        if (partnerEntity instanceof BreachEntity partnerBreach) {
            partnerBreach.addCooldown(entityId);
            return;
        }
        // If the partner isn't found by UUID, scan a small box around the destination for it
        AABB aabb = new AABB(this.destinationX - 5.0, this.destinationY - 5.0, this.destinationZ - 5.0,
                this.destinationX + 5.0, this.destinationY + 5.0, this.destinationZ + 5.0);
        List<BreachEntity> nearby = targetLevel.m_45976_(BreachEntity.class, aabb);
        for (BreachEntity b : nearby) {
            if (b.m_20148_().equals(this.partnerUuid)) {
                b.addCooldown(entityId);
                break;
            }
        }
    }

    /**
     * Each accessor goes through synched data, so a value set here is what the animation
     * controller and the next tickServer read.
     */
    public int getLifetime() { return this.f_19804_.m_135370_(LIFETIME); }
    public void setLifetime(int lifetime) { this.f_19804_.m_135381_(LIFETIME, lifetime); }
    public int getIdleFrame() { return this.f_19804_.m_135370_(IDLE_FRAME); }
    public void setIdleFrame(int idleFrame) { this.f_19804_.m_135381_(IDLE_FRAME, idleFrame); }
    public int getOpenFrame() { return this.f_19804_.m_135370_(OPEN_FRAME); }
    public void setOpenFrame(int openFrame) { this.f_19804_.m_135381_(OPEN_FRAME, openFrame); }
    public int getColor() { return this.f_19804_.m_135370_(COLOR); }
    public void setColor(int color) { this.f_19804_.m_135381_(COLOR, color); }
    public boolean isStable() { return this.f_19804_.m_135370_(STABLE); }
    public void setStable(boolean stable) { this.f_19804_.m_135381_(STABLE, stable); }
    public boolean isPullingSpeedster() { return this.f_19804_.m_135370_(PULLING_SPEEDSTER); }
    public void setPullingSpeedster(boolean pulling) { this.f_19804_.m_135381_(PULLING_SPEEDSTER, pulling); }
    public boolean isUpdate() { return this.f_19804_.m_135370_(UPDATE); }
    public void setUpdate(boolean update) { this.f_19804_.m_135381_(UPDATE, update); }
    public UUID getPartnerUuid() { return this.partnerUuid; }
    /**
     * A plain field, stored only through the saved tag.
     */
    public void setPartnerUuid(UUID uuid) { this.partnerUuid = uuid; }

    /**
     * The level the partner stands in: the destination level, or this one when there is none.
     */
    private ServerLevel partnerLevel() {
        // Falls back to the breach's own level when the dimension is unset or its level is not
        // found.
        ServerLevel level = this.destinationDimension == null ? null : this.m_9236_().m_7654_().m_129880_(ResourceKey.m_135785_(Registries.f_256858_, this.destinationDimension));
        return level != null ? level : (ServerLevel) this.m_9236_();
    }

    public void setDestination(ResourceLocation dimension, double x, double y, double z) {
        // These coordinates are the anchor that teleport offsets are added to and the centre of
        // the fallback partner scan.
        this.destinationDimension = dimension;
        this.destinationX = x;
        this.destinationY = y;
        this.destinationZ = z;
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // UPDATE is not among the keys read or written, so after loading it keeps its starting
        // false.
        this.setLifetime(tag.m_128451_("Lifetime"));
        this.setIdleFrame(tag.m_128451_("IdleFrame"));
        this.setOpenFrame(tag.m_128451_("OpenFrame"));
        this.setColor(tag.m_128451_("Color"));
        this.setStable(tag.m_128471_("Stable"));
        this.chunkForceLoaded = tag.m_128471_("ChunkForceLoaded");
        if (tag.m_128403_("PartnerUuid")) {
            this.partnerUuid = tag.m_128342_("PartnerUuid");
        }
        if (tag.m_128403_("PullTargetUuid")) {
            this.pullTargetUuid = tag.m_128342_("PullTargetUuid");
        }
        this.setPullingSpeedster(tag.m_128471_("PullingSpeedster"));
        if (tag.m_128441_("DestinationDimension")) {
            this.destinationDimension = new ResourceLocation(tag.m_128461_("DestinationDimension"));
        }
        this.destinationX = tag.m_128459_("DestinationX");
        this.destinationY = tag.m_128459_("DestinationY");
        this.destinationZ = tag.m_128459_("DestinationZ");

        // Load cooldowns
        if (tag.m_128441_("Cooldowns")) {
            CompoundTag cooldownsTag = tag.m_128469_("Cooldowns");
            for (String key : cooldownsTag.m_128431_()) {
                try {
                    UUID uuid = UUID.fromString(key);
                    int ticks = cooldownsTag.m_128451_(key);
                    this.teleportCooldowns.put(uuid, ticks);
                } catch (IllegalArgumentException ignored) {}
            }
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Lifetime", this.getLifetime());
        tag.m_128405_("IdleFrame", this.getIdleFrame());
        tag.m_128405_("OpenFrame", this.getOpenFrame());
        tag.m_128405_("Color", this.getColor());
        tag.m_128379_("Stable", this.isStable());
        tag.m_128379_("ChunkForceLoaded", this.chunkForceLoaded);
        if (this.partnerUuid != null) {
            tag.m_128362_("PartnerUuid", this.partnerUuid);
        }
        if (this.pullTargetUuid != null) {
            tag.m_128362_("PullTargetUuid", this.pullTargetUuid);
        }
        tag.m_128379_("PullingSpeedster", this.isPullingSpeedster());
        if (this.destinationDimension != null) {
            tag.m_128359_("DestinationDimension", this.destinationDimension.toString());
        }
        tag.m_128347_("DestinationX", this.destinationX);
        tag.m_128347_("DestinationY", this.destinationY);
        tag.m_128347_("DestinationZ", this.destinationZ);

        // Save cooldowns
        CompoundTag cooldownsTag = new CompoundTag();
        for (Map.Entry<UUID, Integer> e : this.teleportCooldowns.entrySet()) {
            cooldownsTag.m_128405_(e.getKey().toString(), e.getValue());
        }
        tag.m_128365_("Cooldowns", cooldownsTag);
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        // Releases the chunk only when f_46443_ is false and this breach recorded force-loading
        // it, then continues with the normal removal.
        if (!this.m_9236_().f_46443_ && this.chunkForceLoaded) {
            forceLoadChunk(false);
        }
        super.m_142687_(reason);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Forge's spawning packet is used so the client can create this entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected AABB m_142242_() {
        // A column 0.2 wide and deep and 3 tall, rising from the breach's base.
        return new AABB(m_20185_() - 0.1, m_20186_(), m_20189_() - 0.1, m_20185_() + 0.1, m_20186_() + 3, m_20189_() + 0.1);
    }
}
