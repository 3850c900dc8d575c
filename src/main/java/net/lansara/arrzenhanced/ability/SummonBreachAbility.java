/*
 * Opens a linked pair of breaches, one in front of the player and one at the destination stored in
 * the player's BREACH_X, BREACH_Y, BREACH_Z and BREACH_DIM properties. firstTick does all the
 * work, only when the level's f_46443_ flag is false. It checks the stored destination, resolves
 * the target level and loads its chunk, then creates two BreachEntity instances that point at each
 * other's position and dimension. It adds them to their levels, links them by UUID and plays an
 * opening sound at each end. A failed check sends the player a message through m_213846_ and
 * returns before anything spawns.
 */
package net.lansara.arrzenhanced.ability;

import net.lansara.arrzenhanced.entity.BreachEntity;
import net.lansara.arrzenhanced.sound.EnhancedSounds;
import net.lansara.arrzenhanced.util.EnhancedPalladiumProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.TicketType;
import net.minecraft.sounds.SoundEvent;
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

public class SummonBreachAbility extends Ability {
    /**
     * The default of -1 means the color is read from the player's WARPWAVE_COLOR property at cast
     * time.
     */
    public static final PalladiumProperty<Integer> COLOR = new IntegerProperty("color").configurable("Color of the breach (0-3), -1 to use stored color");

    private boolean hasSpawned = false;

    public SummonBreachAbility() {
        this.withProperty(COLOR, -1);
    }

    @Override
    public void firstTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (entity.m_9236_().f_46443_) return;
        if (!enabled) return;

        if (entity instanceof Player player) {

            hasSpawned = false;

            int destX = EnhancedPalladiumProperties.BREACH_X.get(player);
            int destY = EnhancedPalladiumProperties.BREACH_Y.get(player);
            int destZ = EnhancedPalladiumProperties.BREACH_Z.get(player);
            String destDim = EnhancedPalladiumProperties.BREACH_DIM.get(player);

            // A null or empty dimension string falls back to the overworld.
            if (destDim == null || destDim.isEmpty()) {
                destDim = "minecraft:overworld";
            }

            // The all-zero triple counts as unconfigured, so a destination at exactly 0, 0, 0 can
            // never be used.
            if (destX == 0 && destY == 0 && destZ == 0) {
                player.m_213846_(Component.m_237113_("§cNo breach location configured! Use Configure Breach first."));
                return;
            }

            int color = entry.getProperty(COLOR);
            if (color == -1) color = EnhancedPalladiumProperties.WARPWAVE_COLOR.get(player);

            Vec3 lookAngle = player.m_20154_().m_82490_(2.0);
            Vec3 spawnPos = new Vec3(player.m_20185_() + lookAngle.f_82479_, player.m_20186_() + lookAngle.f_82480_, player.m_20189_() + lookAngle.f_82481_);

            ServerLevel currentLevel = (ServerLevel) player.m_9236_();
            // destDim is parsed as a namespaced id and looked up among the player's server levels;
            // an unknown id gives null and is reported below.
            ResourceKey<Level> destDimKey = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(destDim));
            ServerLevel destLevel = player.m_20194_().m_129880_(destDimKey);

            if (destLevel == null) {
                player.m_213846_(Component.m_237113_("§cDestination dimension '" + destDim + "' not found!"));
                return;
            }

            // Load the destination chunk so the partner breach can be placed there
            BlockPos destPos = new BlockPos(destX, destY, destZ);
            ChunkPos destChunkPos = new ChunkPos(destPos);
            destLevel.m_7726_().m_8387_(TicketType.f_9448_, destChunkPos, 1, player.m_19879_());
            destLevel.m_6325_(destChunkPos.f_45578_, destChunkPos.f_45579_);

            BreachEntity breach = new BreachEntity(currentLevel, spawnPos, player.m_146908_(), player.m_146909_());
            breach.setColor(color);

            // The far breach is turned 180 degrees in yaw from the player's. It sits at the raw
            // integer coordinates, so a stored 100, 70, -20 becomes (100.0, 70.0, -20.0).
            BreachEntity destBreach = new BreachEntity(destLevel, new Vec3(destX, destY, destZ), player.m_146908_() + 180, player.m_146909_());
            destBreach.setColor(color);

            // Each breach's destination is the other's position: the near one points at the stored
            // coordinates in destDim, the far one back at spawnPos in the current level's
            // dimension.
            breach.setDestination(new ResourceLocation(destDim), destX, destY, destZ);
            destBreach.setDestination(currentLevel.m_46472_().m_135782_(), spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);

            currentLevel.m_7967_(breach);
            destLevel.m_7967_(destBreach);

            // Each breach records the other's UUID, a two-way link alongside the coordinate
            // destinations set above.
            breach.setPartnerUuid(destBreach.m_20148_());
            destBreach.setPartnerUuid(breach.m_20148_());

            // The opening sound plays once at the near breach's block position and once at the
            // stored destination block, each in its own level.
            currentLevel.m_5594_(null, breach.m_20183_(),
                    SoundEvent.m_262824_(EnhancedSounds.WARPWAVE_OPEN_BREACH.getId()),
                    SoundSource.PLAYERS, 1.0F, 1.0F);

            destLevel.m_5594_(null, destPos,
                    SoundEvent.m_262824_(EnhancedSounds.WARPWAVE_OPEN_BREACH.getId()),
                    SoundSource.PLAYERS, 1.0F, 1.0F);

            hasSpawned = true;
        }
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
    }

    @Override
    public void lastTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (!enabled) return;
        // Only resets hasSpawned; nothing spawned in firstTick is removed here, so both breaches
        // outlive the ability.
        hasSpawned = false;
    }
}
