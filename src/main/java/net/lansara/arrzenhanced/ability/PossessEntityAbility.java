/*
 * Lets an astral-projecting player take over a mob. It removes the mob, moves the player to its
 * spot, and resizes and re-speeds the player to match the mob. firstTick casts a ray up to 32
 * blocks from the player's eyes and picks the nearest living non-player hit. startPossession saves
 * that mob's NBT, type, size, speed and rotations into a PossessionData and then discards the mob.
 * While the entry exists, tick keeps nearby mobs from targeting the player and counts animation
 * ticks. lastTick, or the static forceEndPossession, undoes the scale and speed changes, rebuilds
 * the mob from its saved NBT at the player's position and drops the entry. All state lives in one
 * static map keyed by player UUID, shared by every instance.
 */
package net.lansara.arrzenhanced.ability;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;

import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleTypes;

public class PossessEntityAbility extends Ability {

    /**
     * One entry per possessing player, keyed by UUID; other code can read it through isPossessing
     * and getPossessionData, and an entry exists only between a successful startPossession and the
     * matching end call.
     */
    private static final Map<UUID, PossessionData> possessionMap = new HashMap<>();
    private static final double MAX_POSSESSION_DISTANCE = 32.0;
    /**
     * Fixed id for the speed modifier, so the exact modifier added at the start can be found and
     * removed at the end.
     */
    private static final UUID POSSESSION_SPEED_UUID = UUID.fromString("a1b2c3d4-e5f6-4a5b-8c9d-0e1f2a3b4c5d");

    @Override
    public void firstTick(LivingEntity entity, AbilityInstance instance, IPowerHolder holder, boolean enabled) {
        if (!enabled || entity.m_9236_().f_46443_) {
            return;
        }

        if (!(entity instanceof ServerPlayer player)) {
            return;
        }

        // Possession only works while astral projecting
        if (AstralProjectionAbility.getAstralData(player.m_20148_()) == null) {
            return;
        }

        // An existing entry means this player already holds a body, so a second start would
        // discard another mob and overwrite the saved one.
        if (possessionMap.containsKey(player.m_20148_())) {
            return;
        }

        startPossession(player);
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance instance, IPowerHolder holder, boolean enabled) {
        if (!enabled || entity.m_9236_().f_46443_) {
            return;
        }

        if (!(entity instanceof ServerPlayer player)) {
            return;
        }

        PossessionData data = possessionMap.get(player.m_20148_());
        if (data == null) {
            return;
        }

        // Runs every tick because mobs can pick the player as a target again at any time while it
        // wears the mob's form.
        clearMobAggro(player);
        data.updateAnimationTick();
    }

    /**
     * Unlike the other hooks this does not check enabled, so ending the ability always tries to
     * restore a possession; endPossession returns at once when there is no entry.
     */
    @Override
    public void lastTick(LivingEntity entity, AbilityInstance instance, IPowerHolder holder, boolean enabled) {
        if (entity.m_9236_().f_46443_) {
            return;
        }

        if (!(entity instanceof ServerPlayer player)) {
            return;
        }

        endPossession(player);
    }

    private void clearMobAggro(ServerPlayer player) {
        // Looks at mobs whose boxes fall within 48 blocks around the player's bounding box and
        // whose current target is this player, then clears both their target and their last
        // attacker.
        player.m_9236_().m_6443_(Mob.class,
                player.m_20191_().m_82400_(48),
                mob -> mob.m_5448_() == player
        ).forEach(mob -> {
            mob.m_6710_(null);
            mob.m_6703_(null);
        });
    }

    private void startPossession(ServerPlayer player) {
        LivingEntity target = findTargetEntity(player);
        if (target == null) {
            return;
        }

        if (target instanceof Player) {
            return;
        }

        // Everything about the mob is read into locals before the discard call below, since the
        // entity is removed from the level after that.
        CompoundTag entityNBT = new CompoundTag();
        target.m_20240_(entityNBT);

        EntityType<?> entityType = target.m_6095_();
        double targetX = target.m_20185_();
        double targetY = target.m_20186_();
        double targetZ = target.m_20189_();
        float targetYaw = target.m_146908_();
        float targetPitch = target.m_146909_();
        float entityWidth = target.m_20205_();
        float entityHeight = target.m_20206_();

        // Scale the player relative to a standard player height
        float playerHeight = 1.8f;
        // Example: a mob 0.9 blocks tall gives 0.9 / 1.8 = 0.5, so the player shrinks to half its
        // usual size; a 2.7-block mob gives 1.5.
        float scaleRatio = entityHeight / playerHeight;

        float entitySpeed = 0.1f;
        // The fallback of 0.1 is kept when the mob has no movement-speed attribute, and
        // applySpeedModifier then adds no modifier.
        AttributeInstance mobSpeedAttr = target.m_21051_(Attributes.f_22279_);
        if (mobSpeedAttr != null) {
            entitySpeed = (float) mobSpeedAttr.m_22115_();
        }

        float entityBodyRot = target.f_20883_;
        float entityBodyRotO = target.f_20884_;
        float entityHeadRot = target.f_20885_;
        float entityHeadRotO = target.f_20886_;

        float entityEyeHeight = target.m_20192_();
        // Measured against 85% of 1.8, which is 1.53. A mob whose eyes sit at 2.55 blocks gives an
        // offset of 1.02; lower eyes give a negative offset. The value is only stored in
        // PossessionData here.
        float eyeHeightOffset = entityEyeHeight - (playerHeight * 0.85f);

        // Removes the mob from the world; from here on only the saved NBT and type can bring it
        // back.
        target.m_146870_();

        // The player is moved to the mob's spot and copies its view angles, so the view continues
        // from where the mob stood and faced.
        player.m_6021_(targetX, targetY, targetZ);
        player.m_146922_(targetYaw);
        player.m_146926_(targetPitch);

        // Both the current and previous body and head rotations are copied, so client
        // interpolation between the old and new values does not show a spin on the first frame.
        player.m_5618_(entityBodyRot);
        player.f_20884_ = entityBodyRotO;
        player.m_5616_(entityHeadRot);
        player.f_20886_ = entityHeadRotO;

        applyPehkuiScale(player, scaleRatio);
        applySpeedModifier(player, entitySpeed);

        PossessionData data = new PossessionData(entityType, entityNBT,
                targetX, targetY, targetZ, targetYaw, targetPitch,
                entityWidth, entityHeight, scaleRatio, entitySpeed, eyeHeightOffset);

        possessionMap.put(player.m_20148_(), data);
    }

    /**
     * Any exception from the scaling library is swallowed, so possession goes ahead unscaled
     * instead of failing; the 5-tick delay spreads the size change over a few ticks.
     */
    private void applyPehkuiScale(ServerPlayer player, float scale) {
        try {
            ScaleData scaleData = ScaleTypes.BASE.getScaleData(player);
            scaleData.setTargetScale(scale);
            scaleData.setScaleTickDelay(5);
        } catch (Exception e) {
        }
    }

    private void resetPehkuiScale(ServerPlayer player) {
        try {
            ScaleData scaleData = ScaleTypes.BASE.getScaleData(player);
            scaleData.setTargetScale(1.0f);
            scaleData.setScaleTickDelay(5);
        } catch (Exception e) {
        }
    }

    private void applySpeedModifier(ServerPlayer player, float entitySpeed) {
        AttributeInstance speedAttr = player.m_21051_(Attributes.f_22279_);
        if (speedAttr == null) return;

        // Any earlier possession modifier is removed before a new one is added, so a leftover
        // modifier with the same id cannot block the add or stack with it.
        speedAttr.m_22120_(POSSESSION_SPEED_UUID);

        double basePlayerSpeed = 0.1;
        // The difference from 0.1 is added, so the player's speed moves toward the mob's. Example:
        // a mob with speed 0.25 gives +0.15, and one with 0.05 gives −0.05; differences within
        // 0.001 add nothing.
        double speedDiff = entitySpeed - basePlayerSpeed;

        if (Math.abs(speedDiff) > 0.001) {
            AttributeModifier modifier =
                    new AttributeModifier(
                            POSSESSION_SPEED_UUID,
                            "Possession speed modifier",
                            speedDiff,
                            AttributeModifier.Operation.ADDITION
                    );

            speedAttr.m_22118_(modifier);
        }
    }

    private void removeSpeedModifier(ServerPlayer player) {
        AttributeInstance speedAttr = player.m_21051_(Attributes.f_22279_);
        if (speedAttr != null) {
            speedAttr.m_22120_(POSSESSION_SPEED_UUID);
        }
    }

    /**
     * The order here is scale reset, speed modifier removal, mob respawn, then map removal; the
     * entry stays in place until the mob has been rebuilt.
     */
    private void endPossession(ServerPlayer player) {
        UUID playerId = player.m_20148_();
        PossessionData data = possessionMap.get(playerId);
        if (data == null) {
            return;
        }

        resetPehkuiScale(player);
        removeSpeedModifier(player);

        // Respawn the possessed entity where the player currently stands
        ServerLevel level = (ServerLevel) player.m_9236_();
        // Creation can return null for a type that cannot be built here; the player is still
        // restored and the entry still removed, but no mob comes back.
        Entity newEntity = data.possessedEntityType.m_20615_(level);
        if (newEntity != null) {
            newEntity.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
            // Loading the NBT also reads the position saved when the mob was possessed, so the
            // position and rotations are set again afterwards to place the mob where the player
            // now is.
            newEntity.m_20258_(data.entityNBT);

            newEntity.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
            newEntity.m_146922_(player.m_146908_());
            newEntity.m_146926_(player.m_146909_());

            if (newEntity instanceof LivingEntity living) {
                // Body and head yaw come from the player so the restored mob faces the way the
                // player was facing.
                living.m_5618_(player.f_20883_);
                living.m_5616_(player.m_6080_());
            }

            level.m_7967_(newEntity);
        }

        possessionMap.remove(playerId);
    }

    private LivingEntity findTargetEntity(ServerPlayer player) {
        Vec3 eyePos = player.m_20299_(1.0f);
        Vec3 lookVec = player.m_20154_();
        // The ray runs from the eye position along the look direction for MAX_POSSESSION_DISTANCE,
        // 32 blocks.
        Vec3 endPos = eyePos.m_82549_(lookVec.m_82490_(MAX_POSSESSION_DISTANCE));

        // Only living, non-player entities that are alive and can be picked by a ray are
        // candidates.
        Predicate<Entity> filter = e ->
                e instanceof LivingEntity &&
                        !(e instanceof Player) &&
                        e.m_6084_() &&
                        e.m_6087_();

        EntityHitResult entityHit = raycastEntity(player, eyePos, endPos, filter);

        if (entityHit != null && entityHit.m_82443_() instanceof LivingEntity living) {
            return living;
        }

        return null;
    }

    private EntityHitResult raycastEntity(ServerPlayer player, Vec3 startPos, Vec3 endPos, Predicate<Entity> filter) {
        // The search box is the player's box stretched along the whole ray and grown by one block,
        // so every entity the ray could cross is in the query.
        AABB searchBox = player.m_20191_().m_82369_(endPos.m_82546_(startPos)).m_82400_(1.0D);

        // Compared against squared distances, so 1024 is 32 squared and a hit counts only within
        // the same 32-block reach.
        double closestDist = 1024.0D;
        Entity closestEntity = null;
        Vec3 closestHitPos = null;

        for (Entity entity : player.m_9236_().m_6249_(player, searchBox, filter)) {
            // Each entity's box is grown by its pick radius before clipping, which makes small or
            // thin targets easier to hit.
            AABB entityBB = entity.m_20191_().m_82400_(entity.m_6143_());
            Optional<Vec3> hitOpt = entityBB.m_82371_(startPos, endPos);

            if (hitOpt.isPresent()) {
                Vec3 hitPos = hitOpt.get();
                // Squared distance is enough to rank hits. Example: hits at 3 and 5 blocks compare
                // as 9 against 25, and the nearer one wins.
                double dist = startPos.m_82557_(hitPos);
                if (dist < closestDist) {
                    closestDist = dist;
                    closestEntity = entity;
                    closestHitPos = hitPos;
                }
            } else if (entityBB.m_82390_(startPos)) {
                // The ray starts inside this entity's box
                if (closestDist > 0.0D) {
                    closestDist = 0.0D;
                    closestEntity = entity;
                    closestHitPos = startPos;
                }
            }
        }

        return closestEntity != null ? new EntityHitResult(closestEntity, closestHitPos) : null;
    }

    /**
     * Static, so code outside this class can end a possession without an ability instance. It runs
     * the same restore steps as endPossession and does nothing for a player with no entry.
     */
    public static void forceEndPossession(ServerPlayer player) {
        UUID playerId = player.m_20148_();
        PossessionData data = possessionMap.get(playerId);
        if (data == null) {
            return;
        }

        try {
            ScaleData scaleData = ScaleTypes.BASE.getScaleData(player);
            scaleData.setTargetScale(1.0f);
            scaleData.setScaleTickDelay(5);
        } catch (Exception e) {
        }

        AttributeInstance speedAttr = player.m_21051_(Attributes.f_22279_);
        if (speedAttr != null) {
            speedAttr.m_22120_(POSSESSION_SPEED_UUID);
        }

        ServerLevel level = (ServerLevel) player.m_9236_();
        Entity newEntity = data.possessedEntityType.m_20615_(level);
        if (newEntity != null) {
            newEntity.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
            newEntity.m_20258_(data.entityNBT);

            newEntity.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
            newEntity.m_146922_(player.m_146908_());
            newEntity.m_146926_(player.m_146909_());

            if (newEntity instanceof LivingEntity living) {
                living.m_5618_(player.f_20883_);
                living.m_5616_(player.m_6080_());
            }

            level.m_7967_(newEntity);
        }

        possessionMap.remove(playerId);
    }

    /**
     * Returns null when the player is not possessing anything.
     */
    public static PossessionData getPossessionData(UUID playerUUID) {
        return possessionMap.get(playerUUID);
    }

    public static boolean isPossessing(UUID playerUUID) {
        return possessionMap.containsKey(playerUUID);
    }

    /**
     * Snapshot of the possessed mob taken at start: its type and NBT rebuild it on release, and
     * the size, scale, speed and eye-offset values describe the body the player wears.
     */
    public static class PossessionData {
        public final EntityType<?> possessedEntityType;
        public final CompoundTag entityNBT;
        public final double originalX;
        public final double originalY;
        public final double originalZ;
        public final float originalYaw;
        public final float originalPitch;
        public final float entityWidth;
        public final float entityHeight;
        public final float scaleRatio;
        public final float entitySpeed;
        public final float eyeHeightOffset;
        /**
         * Raised once per server tick of possession through updateAnimationTick; limbSwing and
         * limbSwingAmount are public and mutable, and this class never writes them after
         * construction.
         */
        private int animationTick = 0;
        public float limbSwing = 0.0F;
        public float limbSwingAmount = 0.0F;

        PossessionData(EntityType<?> type, CompoundTag nbt, double x, double y, double z,
                       float yaw, float pitch, float width, float height, float scaleRatio,
                       float entitySpeed, float eyeHeightOffset) {
            this.possessedEntityType = type;
            this.entityNBT = nbt;
            this.originalX = x;
            this.originalY = y;
            this.originalZ = z;
            this.originalYaw = yaw;
            this.originalPitch = pitch;
            this.entityWidth = width;
            this.entityHeight = height;
            this.scaleRatio = scaleRatio;
            this.entitySpeed = entitySpeed;
            this.eyeHeightOffset = eyeHeightOffset;
        }

        void updateAnimationTick() {
            this.animationTick++;
        }

        public int getAnimationTick() {
            return this.animationTick;
        }
    }
}
