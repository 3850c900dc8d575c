/*
 * Keeps one record per player, keyed by m_20148_() in a static map that all instances of the
 * ability share, holding the body entity spawned when projection starts and the coordinates it
 * started from. startAstralProjection fills the map, sets m_6842_ and m_20225_ to true and adds
 * the f_19609_ effect. endAstralProjection and forceEndAstralProjection undo those three changes
 * and drop the entry, and only endAstralProjection also moves the player and removes the body.
 * tick calls endAstralProjection itself once the stored body is null or fails m_6084_(). A
 * projection can therefore finish before lastTick, which then finds no entry and does nothing.
 */
package net.lansara.arrzenhanced.ability;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.lansara.arrzenhanced.entity.EnhancedEntities;
import net.lansara.arrzenhanced.entity.PlayerBodyEntity;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Abilities;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.power.ability.AbilityUtil;
import net.threetag.palladium.util.SkinTypedValue;

/**
 * Handles the lifecycle of Astral Projection:
 * - firstTick: start projection on enable (skin, body spawn)
 * - tick: continuous updates (aggro clear, cleanup if body despawned)
 * - lastTick: restore player state and clear data
 * Tracks per-player PlayerBodyEntity registered in an internal map keyed by UUID.
 */
public class AstralProjectionAbility extends Ability {

    // per-player projection data
    private static final Map<UUID, AstralData> astralMap = new HashMap<>();

    /**
     * Entities that are not a ServerPlayer are skipped, since the spawn, the map entry and the
     * state changes below all take a ServerPlayer.
     */
    @Override
    public void firstTick(LivingEntity entity, AbilityInstance instance, IPowerHolder holder, boolean enabled) {
        if (!enabled) return;
        if (entity.m_9236_().f_46443_) return;
        if (!(entity instanceof ServerPlayer serverPlayer)) return;

        startAstralProjection(serverPlayer);
    }

    /**
     * The aggro sweep runs on every enabled tick whether or not the player has a map entry, while
     * the body check below acts only when an entry exists.
     */
    @Override
    public void tick(LivingEntity entity, AbilityInstance instance, IPowerHolder holder, boolean enabled) {
        if (!enabled) return;
        if (entity.m_9236_().f_46443_) return;
        if (!(entity instanceof ServerPlayer serverPlayer)) return;

        // continuous aggro clearing each tick
        clearMobAggro(serverPlayer);

        // if the body was removed or despawned, end the projection to restore the player
        AstralData data = astralMap.get(serverPlayer.m_20148_());
        // A null or failing body makes the body test in endAstralProjection fail too, so the
        // player takes its else branch and goes back to originalX/Y/Z, the coordinates the body
        // was first placed at.
        if (data != null && (data.body == null || !data.body.m_6084_())) {
            endAstralProjection(serverPlayer);
        }
    }

    /**
     * Unlike firstTick and tick, this does not read enabled; endAstralProjection returns at once
     * without an entry, so a call after tick already ended the projection, or for a player who
     * never projected, changes nothing.
     */
    @Override
    public void lastTick(LivingEntity entity, AbilityInstance instance, IPowerHolder holder, boolean enabled) {
        System.out.println("AstralProjection lastTick called!");

        if (entity.m_9236_().f_46443_) return;
        if (!(entity instanceof ServerPlayer serverPlayer)) return;

        // attempt restoration and cleanup
        endAstralProjection(serverPlayer);
    }

    /**
     * Internal method: spawn the astral body at the player's position and set state.
     */
    private void startAstralProjection(ServerPlayer player) {
        UUID playerId = player.m_20148_();

        // A leftover body that still passes m_6084_() gets m_146870_() before a new one is made,
        // and the put below replaces its entry, so each player has at most one entry.
        AstralData oldData = astralMap.get(playerId);
        if (oldData != null && oldData.body != null && oldData.body.m_6084_()) {
            oldData.body.m_146870_();
        }

        // The body takes the player's coordinates, m_146908_, m_146909_ and owner, and
        // applyActiveSkinToBody runs before m_7967_, so any skin override is already on the body
        // when it is added.
        PlayerBodyEntity body = new PlayerBodyEntity(EnhancedEntities.PLAYER_BODY.get(), player.m_9236_());
        body.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        body.m_146922_(player.m_146908_());
        body.m_146926_(player.m_146909_());
        body.setOwner(player);

        applyActiveSkinToBody(player, body);

        player.m_9236_().m_7967_(body);

        // originalX/Y/Z are the fallback target of endAstralProjection when the body is gone; the
        // m_6842_, m_20225_ and f_19609_ changes that follow are undone in the same order by both
        // end methods, and the effect, given Integer.MAX_VALUE as duration, is taken off with
        // m_21195_ there.
        AstralData data = new AstralData(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_(), body);
        astralMap.put(playerId, data);

        // the player is not teleported; the body remains at the player's current location
        player.m_6842_(true);
        player.m_20225_(true);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, Integer.MAX_VALUE, 0, false, false, false));
    }

    /**
     * Internal method: restore player state, remove body, and clear data.
     * Also ends any active possession.
     */
    private void endAstralProjection(ServerPlayer player) {
        UUID playerId = player.m_20148_();
        AstralData data = astralMap.get(playerId);
        // Without an entry there is nothing to end, so repeated or stray calls return here before
        // touching the player.
        if (data == null) return;

        // Possession is ended before the player's own state is restored, and this happens whether
        // or not the body still exists.
        PossessEntityAbility.forceEndPossession(player);

        player.m_6842_(false);
        player.m_20225_(false);
        player.m_21195_(MobEffects.f_19609_);

        // return the player to the body if it still exists, otherwise to the original position
        if (data.body != null && data.body.m_6084_()) {
            // The player goes to the body's current coordinates, which differ from originalX/Y/Z
            // if the body has moved; only m_146908_, the value AstralData keeps as yaw, is copied
            // back, and the body is then removed.
            player.m_6021_(data.body.m_20185_(), data.body.m_20186_(), data.body.m_20189_());
            player.m_146922_(data.body.m_146908_());
            data.body.m_146870_();
        } else {
            player.m_6021_(data.originalX, data.originalY, data.originalZ);
        }

        // Once the entry is gone, tick stops reaching the end path and a later lastTick returns at
        // the null check.
        astralMap.remove(playerId);
    }

    /**
     * Public static helper to end projection from outside the ability lifecycle (e.g. event hooks).
     * Does not move the player or remove the body.
     */
    public static void forceEndAstralProjection(ServerPlayer player) {
        // Makes the same possession and state changes in the same order as endAstralProjection;
        // after the entry is removed, tick and getAstralData no longer see the body that was left
        // in place.
        UUID playerId = player.m_20148_();
        AstralData data = astralMap.get(playerId);
        if (data == null) return;

        PossessEntityAbility.forceEndPossession(player);

        player.m_6842_(false);
        player.m_20225_(false);
        player.m_21195_(MobEffects.f_19609_);

        astralMap.remove(playerId);
    }

    /**
     * Collects Mob instances inside m_20191_() grown by m_82400_(32.0D) whose m_5448_() is this
     * exact player by reference, and passes null to m_6710_ and m_6703_ on each; since tick
     * repeats this, a mob that picks the player again is reset on the next pass.
     */
    private void clearMobAggro(ServerPlayer player) {
        player.m_9236_().m_6443_(Mob.class,
                        player.m_20191_().m_82400_(32.0D),
                        mob -> mob.m_5448_() == player)
                .forEach(mob -> {
                    mob.m_6710_(null);
                    mob.m_6703_(null);
                });
    }

    /**
     * Among the enabled SKIN_CHANGE instances, the one with the smallest numeric "priority" wins;
     * a missing or non-numeric priority counts as Integer.MAX_VALUE and, because the test is
     * strict, is never picked, and ties keep the first in iteration order. Example: priorities 5,
     * 2 and none pick the 2; with only unset priorities nothing is applied.
     */
    private void applyActiveSkinToBody(ServerPlayer player, PlayerBodyEntity body) {
        try {
            Collection<AbilityInstance> skinAbilities = AbilityUtil.getEnabledInstances(
                    player, Abilities.SKIN_CHANGE.get());

            if (skinAbilities.isEmpty()) return;

            AbilityInstance lowestPriorityAbility = null;
            int lowestPriority = Integer.MAX_VALUE;

            for (AbilityInstance instance : skinAbilities) {
                Object priorityObj = instance.getPropertyByName("priority");
                int priority = (priorityObj instanceof Number number) ? number.intValue() : Integer.MAX_VALUE;
                if (priority < lowestPriority) {
                    lowestPriority = priority;
                    lowestPriorityAbility = instance;
                }
            }

            if (lowestPriorityAbility != null) {
                Object textureObj = lowestPriorityAbility.getPropertyByName("texture");
                Object modelTypeObj = lowestPriorityAbility.getPropertyByName("model_type");
                String textureStr = null;
                // model_type falls back to "normal", and only "slim" in any letter case picks the
                // slim value of a SkinTypedValue, while the string itself is passed on unchanged;
                // "SLIM" gives isSlim true and setSkinOverride receives "SLIM".
                String modelType = (modelTypeObj != null) ? modelTypeObj.toString() : "normal";
                boolean isSlim = "slim".equalsIgnoreCase(modelType);

                if (textureObj instanceof SkinTypedValue<?> skinTypedValue) {
                    Object texture = skinTypedValue.get(isSlim);
                    if (texture instanceof ResourceLocation rl) {
                        textureStr = rl.toString();
                    }
                } else if (textureObj instanceof ResourceLocation rl) {
                    textureStr = rl.toString();
                }

                // A texture that is neither a ResourceLocation nor a SkinTypedValue yielding one
                // leaves textureStr null and the body without an override; any exception in the
                // try block is caught and ignored, and the caller still spawns the body.
                if (textureStr != null && !textureStr.isEmpty()) {
                    body.setSkinOverride(textureStr, modelType);
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Emits two f_123746_ particles per call, each one block above the body's m_20186_() and
     * shifted by draws r from f_46441_'s m_188500_(): (r − 0.5) × 0.5 on each horizontal axis and
     * r × 2.0 upward; it returns early when m_9236_() is not a ServerLevel.
     */
    private void spawnBodyParticles(ServerPlayer player, PlayerBodyEntity body) {
        if (!(player.m_9236_() instanceof ServerLevel serverLevel)) return;

        double gx = body.m_20185_();
        double gy = body.m_20186_() + 1.0D;
        double gz = body.m_20189_();

        int particleCount = 2;
        for (int i = 0; i < particleCount; ++i) {
            double offsetX = (player.m_9236_().f_46441_.m_188500_() - 0.5D) * 0.5D;
            double offsetY = player.m_9236_().f_46441_.m_188500_() * 2.0D;
            double offsetZ = (player.m_9236_().f_46441_.m_188500_() - 0.5D) * 0.5D;
            serverLevel.m_8767_(ParticleTypes.f_123746_,
                    gx + offsetX, gy + offsetY, gz + offsetZ,
                    1, 0.0D, 0.02D, 0.0D, 0.01D);
        }
    }

    // public accessor for map
    public static AstralData getAstralData(UUID playerUUID) {
        // Returns the map's own entry object, not a copy, or null when the player has no
        // projection, and its body field refers to the entity in the world.
        return astralMap.get(playerUUID);
    }

    /**
     * The fields are final and the constructor is package-private, so entries are built only
     * within this package and their fields are never reassigned.
     */
    public static class AstralData {
        public final double originalX, originalY, originalZ;
        public final float originalYaw, originalPitch;
        public final PlayerBodyEntity body;

        AstralData(double x, double y, double z, float yaw, float pitch, PlayerBodyEntity body) {
            this.originalX = x;
            this.originalY = y;
            this.originalZ = z;
            this.originalYaw = yaw;
            this.originalPitch = pitch;
            this.body = body;
        }
    }
}
