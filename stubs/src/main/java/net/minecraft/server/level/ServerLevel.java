// Stand-in for Minecraft 1.20.1: a server level: the plain Level plus its server, saved data, forced chunks, structure placements, spawn and seed; tick() ticks its entities, players and block entity tickers.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.DimensionDataStorage;

/**
 * Adds server bookkeeping to the plain Level. The spawn starts at 0, 64, 0 and the seed is read
 * from the server. tick only runs tickEntities, with none of Minecraft's time, weather or chunk
 * ticking.
 */
public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final ServerChunkCache chunkCache = new ServerChunkCache(this);
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    private final Set<ChunkPos> forcedChunks = new LinkedHashSet<>();
    private BlockPos sharedSpawn = new BlockPos(0, 64, 0);
    private float sharedSpawnAngle;

    /** Every structure template placed here. */
    public final List<StructureTemplate.Placement> recordedStructurePlacements = new ArrayList<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    @Override
    public ServerLevel m_6018_() {
        return this;
    }

    public ServerChunkCache m_7726_() {
        return chunkCache;
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    public StructureTemplateManager m_215082_() {
        return server.m_236738_();
    }

    public long m_7328_() {
        return server.getSeed();
    }

    public BlockPos m_220360_() {
        return sharedSpawn;
    }

    public float m_220361_() {
        return sharedSpawnAngle;
    }

    /** getEntity(uuid) among this level's entities only. */
    public Entity m_8791_(UUID uuid) {
        for (Entity e : allEntities()) {
            if (e.m_20148_().equals(uuid)) return e;
        }
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<ServerPlayer> m_6907_() {
        return (List<ServerPlayer>) super.m_6907_();
    }

    public void m_8834_(ServerPlayer player) {
        m_7967_(player);
    }

    /** sendParticles: recorded; returns how many players would receive them. */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        // Records the call and counts every player in the level. Minecraft sends only to players
        // within range and counts those.
        recordedParticles.add(new SentParticles(type, x, y, z, count, dx, dy, dz, speed, false));
        return m_6907_().size();
    }

    /** setChunkForced: true when the forced state changed. */
    public boolean m_8602_(int x, int z, boolean forced) {
        ChunkPos pos = new ChunkPos(x, z);
        boolean changed = forced ? forcedChunks.add(pos) : forcedChunks.remove(pos);
        if (changed) {
            m_7726_().m_6692_(pos, forced);
        }
        return changed;
    }

    public Set<ChunkPos> forcedChunks() {
        return forcedChunks;
    }

    public void tick() {
        tickEntities();
    }
}
