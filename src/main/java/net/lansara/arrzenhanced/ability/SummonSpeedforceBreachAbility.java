/*
 * When enabled, the ability opens a linked pair of Speedforce breaches on the server for a player:
 * one 4.5 blocks ahead of the player and one in the destination dimension. Leaving any other
 * dimension records the outgoing breach position as an entry point in the player's persistent data
 * and targets the Speedforce dimension at 0, 64.25, 0. Inside the Speedforce dimension it targets
 * that stored entry point, or the overworld at 0, 64.25, 0 when none is stored. Each breach stores
 * the other's position as its destination and the other's UUID as its partner.
 */
package net.lansara.arrzenhanced.ability;

import net.lansara.arrzenhanced.entity.BreachEntity;
import net.lansara.arrzenhanced.sound.EnhancedSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.TicketType;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.property.IntegerProperty;
import net.threetag.palladium.util.property.PalladiumProperty;

public class SummonSpeedforceBreachAbility extends Ability {

    /**
     * The breaches below are always given SPEEDFORCE's index directly rather than reading this
     * property.
     */
    public static final PalladiumProperty<Integer> COLOR = new IntegerProperty("color")
            .configurable("Color of the breach, always 3 for Speedforce");
    
    // Track if breach has been spawned during this activation
    private boolean hasSpawned = false;

    /**
     * The default colour is SPEEDFORCE's index, 3.
     */
    public SummonSpeedforceBreachAbility() {
        this.withProperty(COLOR, WarpwaveColorEnum.SPEEDFORCE.getIndex());
    }

    @Override
    public void firstTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        // Only a player on the server side with the ability enabled gets breaches; other entities
        // and client calls do nothing.
        if (!entity.m_9236_().f_46443_ && enabled && entity instanceof Player player) {
            // Reset spawn flag
            hasSpawned = false;
            // Spawn the breach in front of the player
            ServerLevel currentLevel = (ServerLevel) player.m_9236_();
            String currentDimension = currentLevel.m_46472_().m_135782_().toString();

            Vec3 lookAngle = player.m_20154_();
            // Only the horizontal parts of the look vector are scaled, so height stays at the
            // player's feet. Looking along +X with look (1, 0, 0) moves X by 4.5, but looking 45°
            // upward with look (0.707, 0.707, 0) moves it by only about 3.18.
            double distance = 4.5; // Distance in front of player
            Vec3 spawnPos = new Vec3(
                    player.m_20185_() + lookAngle.f_82479_ * distance,
                    player.m_20186_(),
                    player.m_20189_() + lookAngle.f_82481_ * distance
            );

            CompoundTag persistentData = player.getPersistentData();
            // A missing key returns a new, detached empty tag, which is why both tags are written
            // back after the entry point is recorded.
            CompoundTag speedforceData = persistentData.m_128469_("arrz_speedforce");
            CompoundTag entrypoint = speedforceData.m_128469_("entrypoint");

            String targetDim;
            double targetX, targetY, targetZ;

            if (currentDimension.equals("arrzenhanced:speedforce")) {
                // No entry point has been recorded yet, for example when the player reached the
                // Speedforce dimension some other way, so the fallback is the overworld origin.
                if (entrypoint.m_128456_()) {
                    targetDim = "minecraft:overworld";
                    targetX = 0.0;
                    targetY = 64.25;
                    targetZ = 0.0;
                } else {
                    targetDim = entrypoint.m_128461_("dim");
                    targetX = entrypoint.m_128459_("x");
                    targetY = entrypoint.m_128459_("y");
                    targetZ = entrypoint.m_128459_("z");
                }
            } else {
                // The recorded point is the outgoing breach position, so a later exit from the
                // Speedforce lands at the breach the player entered through.
                entrypoint.m_128359_("dim", currentDimension);
                entrypoint.m_128347_("x", spawnPos.f_82479_);
                entrypoint.m_128347_("y", spawnPos.f_82480_);
                entrypoint.m_128347_("z", spawnPos.f_82481_);

                speedforceData.m_128365_("entrypoint", entrypoint);
                persistentData.m_128365_("arrz_speedforce", speedforceData);

                targetDim = "arrzenhanced:speedforce";
                targetX = 0.0;
                targetY = 64.25;
                targetZ = 0.0;
            }

            BreachEntity breach = new BreachEntity(currentLevel, spawnPos, player.m_146908_(), player.m_146909_());
            breach.setColor(WarpwaveColorEnum.SPEEDFORCE.getIndex());

            ResourceKey<Level> destDimKey = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(targetDim));
            ServerLevel destLevel = player.m_20194_().m_129880_(destDimKey);

            // The method returns before either breach is added to a level, so the breach built
            // above is dropped and nothing is spawned.
            if (destLevel == null) {
                player.m_213846_(Component.m_237113_("§cDestination dimension not found!"));
                return;
            }

            // Load the destination chunk so the partner breach can be placed there
            ChunkPos destChunkPos = new ChunkPos(BlockPos.m_274561_(targetX, targetY, targetZ));
            // The ticket has radius 1 and is keyed by the player's entity id. Fetching the chunk
            // right after ensures it is loaded before the partner breach is added there.
            destLevel.m_7726_().m_8387_(TicketType.f_9448_, destChunkPos, 1, player.m_19879_());
            destLevel.m_6325_(destChunkPos.f_45578_, destChunkPos.f_45579_);

            // --- DESTINATION BREACH ---
            BreachEntity destBreach = new BreachEntity(destLevel, new Vec3(targetX, targetY, targetZ), player.m_146908_(), player.m_146909_());
            destBreach.setColor(WarpwaveColorEnum.SPEEDFORCE.getIndex());

            // --- LINK BOTH ---
            breach.setDestination(new ResourceLocation(targetDim), targetX, targetY, targetZ);
            destBreach.setDestination(currentLevel.m_46472_().m_135782_(), spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);

            // Spawn both breaches
            currentLevel.m_7967_(breach);
            destLevel.m_7967_(destBreach);

            // Link UUIDs
            breach.setPartnerUuid(destBreach.m_20148_());
            destBreach.setPartnerUuid(breach.m_20148_());

            // Play Speedforce portal open sound
            currentLevel.m_5594_(null, breach.m_20183_(), EnhancedSounds.SPEEDFORCE_PORTAL_OPEN.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
            
            hasSpawned = true;
        }
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        // Do nothing continuously
    }

    /**
     * The flag is cleared only when the ability is still enabled on its last tick.
     */
    @Override
    public void lastTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (!enabled) return;
        // Reset spawn flag for next activation
        hasSpawned = false;
    }
}
