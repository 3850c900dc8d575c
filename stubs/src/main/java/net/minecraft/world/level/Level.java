// Stand-in for Minecraft 1.20.1: a level as plain bookkeeping: entities, block states by position (absent = air, optional flat surface), block entities, and records of the sounds/particles/explosions it was asked to show.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_nether"));
    public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_end"));

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();

    private final ResourceKey<Level> dimension;
    protected RegistryAccess registryAccess = RegistryAccess.shared();
    /** Used when there is no server (a client level); the host may point it at the server's. */
    public RecipeManager recipeManager;

    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntityTicker<?>> tickers = new HashMap<>();
    private final Map<ChunkPos, LevelChunk> loadedChunks = new LinkedHashMap<>();

    /** Flat ground: every position with y in [minBuildHeight, flatSurfaceTop] is flatSurfaceState unless set otherwise. */
    protected Integer flatSurfaceTop;
    protected BlockState flatSurfaceState = Blocks.f_50069_.m_49966_();
    protected int minBuildHeight = -64;
    protected int buildHeight = 384;

    /** Records of what a client would be shown. */
    public final List<PlayedSound> recordedSounds = new ArrayList<>();
    public final List<SentParticles> recordedParticles = new ArrayList<>();
    public final List<Explosion> recordedExplosions = new ArrayList<>();

    public record PlayedSound(Player except, Entity entity, double x, double y, double z, SoundEvent sound,
                              SoundSource source, float volume, float pitch) {
    }

    public record SentParticles(ParticleOptions type, double x, double y, double z, int count,
                                double dx, double dy, double dz, double speed, boolean force) {
    }

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    @Override
    public boolean m_5776_() {
        return f_46443_;
    }

    @Override
    public MinecraftServer m_7654_() {
        return null;
    }

    public RegistryAccess m_9598_() {
        return registryAccess;
    }

    public RecipeManager m_7465_() {
        MinecraftServer server = m_7654_();
        if (server != null) {
            return server.m_129894_();
        }
        if (recipeManager == null) {
            recipeManager = new RecipeManager();
        }
        return recipeManager;
    }

    // ------------------------------------------------------------ build limits and heights

    @Override
    public int m_141937_() {
        return minBuildHeight;
    }

    @Override
    public int m_151558_() {
        return minBuildHeight + buildHeight;
    }

    public boolean m_151570_(BlockPos pos) {
        return pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_();
    }

    /** Sets (or with null removes) a flat ground made of state up to and including y = top. */
    public void setFlatSurface(Integer top, BlockState state) {
        this.flatSurfaceTop = top;
        if (state != null) {
            this.flatSurfaceState = state;
        }
    }

    /** Y of the first free block above the highest block of the column that counts for the heightmap type. */
    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        for (int y = m_151558_() - 1; y >= m_141937_(); y--) {
            if (type.m_64299_().test(m_8055_(new BlockPos(x, y, z)))) {
                return y + 1;
            }
        }
        return m_141937_();
    }

    // ------------------------------------------------------------ chunks

    public LevelChunk m_6325_(int x, int z) {
        return loadedChunks.computeIfAbsent(new ChunkPos(x, z), p -> new LevelChunk(this, p));
    }

    /**
     * status is not consulted here, unlike Minecraft: any chunk asked for before counts as
     * present, and require makes a missing one on demand.
     */
    public LevelChunk m_6522_(int x, int z, ChunkStatus status, boolean require) {
        if (!require && !isChunkLoaded(x, z)) {
            return null;
        }
        return m_6325_(x, z);
    }

    public boolean isChunkLoaded(int x, int z) {
        return loadedChunks.containsKey(new ChunkPos(x, z));
    }

    /** Chunks that were requested so far, in request order. */
    public List<ChunkPos> loadedChunks() {
        return new ArrayList<>(loadedChunks.keySet());
    }

    // ------------------------------------------------------------ blocks

    private BlockState naturalState(BlockPos pos) {
        if (flatSurfaceTop != null && pos.m_123342_() <= flatSurfaceTop && pos.m_123342_() >= m_141937_()) {
            return flatSurfaceState;
        }
        return Blocks.f_50016_.m_49966_();
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : naturalState(pos);
    }

    /** setBlock: stores the state, replaces the block entity as the blocks require. */
    public boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        // flags and recursionLeft are ignored. This stub sends nothing to clients and updates no
        // neighbours or shapes, which Minecraft does as flags ask.
        if (m_151570_(pos)) {
            return false;
        }
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state) {
            return false;
        }
        if (state == naturalState(pos)) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        // m_6810_ runs on both sides here, with false as its last argument. Minecraft calls it
        // only on a server level and passes the moving bit taken from flags.
        old.m_60734_().m_6810_(old, this, pos, state, false);
        if (old.m_60734_() != state.m_60734_()) {
            m_46747_(pos);
        }
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity existing = blockEntities.get(pos);
            if (existing == null) {
                BlockEntity created = entityBlock.m_142194_(pos, state);
                if (created != null) {
                    m_151523_(created);
                }
            } else {
                existing.m_155250_(state);
            }
        }
        // m_6807_ likewise runs on both sides with false, while Minecraft calls it on the server
        // only.
        state.m_60734_().m_6807_(state, this, pos, old, false);
        return true;
    }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        return m_6933_(pos, state, flags, 512);
    }

    // ------------------------------------------------------------ block entities

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void m_151523_(BlockEntity blockEntity) {
        // The block entity is stored even where the block has no block entity, and even outside
        // build height. Minecraft drops it in both cases.
        BlockPos pos = blockEntity.m_58899_();
        BlockEntity old = blockEntities.put(pos, blockEntity);
        if (old != null && old != blockEntity) {
            old.m_7651_();
        }
        tickers.remove(pos);
        blockEntity.m_142339_(this);
        blockEntity.m_6339_();
        BlockState state = m_8055_(pos);
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntityTicker<?> ticker = entityBlock.m_142354_(this, state, blockEntity.m_58903_());
            if (ticker != null) {
                tickers.put(pos, ticker);
            }
        }
        blockEntity.onLoad();
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity old = blockEntities.remove(pos);
        tickers.remove(pos);
        if (old != null) {
            old.m_7651_();
        }
    }

    public List<BlockEntity> blockEntities() {
        return new ArrayList<>(blockEntities.values());
    }

    // ------------------------------------------------------------ entities

    /** Whether e still lives here (not removed, not moved to another level). */
    protected boolean isLive(Entity e) {
        return !e.m_213877_() && e.m_9236_() == this;
    }

    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_()) {
            return false;
        }
        if (entity.m_9236_() != this) {
            entity.setLevel(this);
        }
        // Adding the same entity again still returns true. A Minecraft server level refuses an
        // entity whose UUID it already holds and returns false.
        if (!entities.contains(entity)) {
            entities.add(entity);
        }
        return true;
    }

    /** Drops the entity from this level's list (for moves between levels). */
    public void removeEntityFromList(Entity entity) {
        entities.remove(entity);
    }

    /** Every entity living here, in join order. */
    public List<Entity> allEntities() {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) {
            if (isLive(e)) out.add(e);
        }
        return out;
    }

    public List<? extends Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities) {
            if (isLive(e) && e instanceof Player p) out.add(p);
        }
        return out;
    }

    public Player m_46003_(UUID uuid) {
        for (Player p : m_6907_()) {
            if (p.m_20148_().equals(uuid)) return p;
        }
        return null;
    }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) {
            if (e != except && isLive(e) && e.m_20191_().m_82381_(box) && (filter == null || filter.test(e))) {
                out.add(e);
            }
        }
        return out;
    }

    /** getEntities(except, box): spectators left out. */
    public List<Entity> m_45933_(Entity except, AABB box) {
        return m_6249_(except, box, e -> !e.m_5833_());
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && isLive(e) && e.m_20191_().m_82381_(box)) {
                T t = type.cast(e);
                if (filter == null || filter.test(t)) out.add(t);
            }
        }
        return out;
    }

    /** getEntitiesOfClass(type, box): spectators left out. */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, e -> !e.m_5833_());
    }

    // ------------------------------------------------------------ collision and ray traces

    /** True when no stored or ground block's collision box overlaps box. */
    public boolean m_45772_(AABB box) {
        // Only blocks are checked here. Minecraft's check also counts hard-colliding entities and
        // the world border.
        int x0 = (int) Math.floor(box.f_82288_ - 1.0E-7), x1 = (int) Math.floor(box.f_82291_ + 1.0E-7);
        int y0 = (int) Math.floor(box.f_82289_ - 1.0E-7), y1 = (int) Math.floor(box.f_82292_ + 1.0E-7);
        int z0 = (int) Math.floor(box.f_82290_ - 1.0E-7), z1 = (int) Math.floor(box.f_82293_ + 1.0E-7);
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = z0; z <= z1; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = m_8055_(pos);
                    if (state.m_60795_()) continue;
                    for (AABB b : state.m_60812_(this, pos).m_83299_()) {
                        if (b.m_82386_(x, y, z).m_82381_(box)) return false;
                    }
                }
            }
        }
        return true;
    }

    /** Block ray trace over the level's blocks, walking the voxels the segment passes through. */
    public BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 from = ctx.m_45693_();
        Vec3 to = ctx.m_45702_();
        Vec3 d = to.m_82546_(from);
        int x = (int) Math.floor(from.f_82479_), y = (int) Math.floor(from.f_82480_), z = (int) Math.floor(from.f_82481_);
        int endX = (int) Math.floor(to.f_82479_), endY = (int) Math.floor(to.f_82480_), endZ = (int) Math.floor(to.f_82481_);
        int stepX = d.f_82479_ > 0 ? 1 : d.f_82479_ < 0 ? -1 : 0;
        int stepY = d.f_82480_ > 0 ? 1 : d.f_82480_ < 0 ? -1 : 0;
        int stepZ = d.f_82481_ > 0 ? 1 : d.f_82481_ < 0 ? -1 : 0;
        double tDeltaX = stepX == 0 ? Double.MAX_VALUE : Math.abs(1.0 / d.f_82479_);
        double tDeltaY = stepY == 0 ? Double.MAX_VALUE : Math.abs(1.0 / d.f_82480_);
        double tDeltaZ = stepZ == 0 ? Double.MAX_VALUE : Math.abs(1.0 / d.f_82481_);
        double tMaxX = stepX == 0 ? Double.MAX_VALUE : tDeltaX * (stepX > 0 ? x + 1 - from.f_82479_ : from.f_82479_ - x);
        double tMaxY = stepY == 0 ? Double.MAX_VALUE : tDeltaY * (stepY > 0 ? y + 1 - from.f_82480_ : from.f_82480_ - y);
        double tMaxZ = stepZ == 0 ? Double.MAX_VALUE : tDeltaZ * (stepZ > 0 ? z + 1 - from.f_82481_ : from.f_82481_ - z);
        int guard = Math.abs(endX - x) + Math.abs(endY - y) + Math.abs(endZ - z) + 2;
        for (int i = 0; i < guard; i++) {
            BlockHitResult hit = clipBlock(ctx, new BlockPos(x, y, z), from, to);
            if (hit != null) {
                return hit;
            }
            if (x == endX && y == endY && z == endZ) break;
            double next = Math.min(tMaxX, Math.min(tMaxY, tMaxZ));
            if (next > 1.0) break;
            if (tMaxX == next) {
                x += stepX;
                tMaxX += tDeltaX;
            } else if (tMaxY == next) {
                y += stepY;
                tMaxY += tDeltaY;
            } else {
                z += stepZ;
                tMaxZ += tDeltaZ;
            }
        }
        Direction face = nearestDirection(from.m_82546_(to));
        return BlockHitResult.m_82426_(to, face, BlockPos.m_274446_(to));
    }

    private BlockHitResult clipBlock(ClipContext ctx, BlockPos pos, Vec3 from, Vec3 to) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) {
            return null;
        }
        BlockHitResult best = null;
        double bestT = Double.MAX_VALUE;
        VoxelShape shape = ctx.m_45694_(state, this, pos);
        List<AABB> boxes = new ArrayList<>(shape.m_83299_());
        FluidState fluid = state.m_60819_();
        if (ctx.stopsAtFluid(fluid)) {
            boxes.add(new AABB(0, 0, 0, 1, fluid.m_76182_() > 0 ? Math.max(fluid.m_76182_(), 0.1) : 1, 1));
        }
        for (AABB local : boxes) {
            AABB box = local.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            double t = box.clipParam(from, to);
            if (t < 0 || t >= bestT) continue;
            Vec3 at = from.m_165921_(to, t);
            boolean inside = t == 0 && box.m_82390_(from);
            Direction face = inside ? nearestDirection(from.m_82546_(to)) : entryFace(box, at, to.m_82546_(from));
            bestT = t;
            best = new BlockHitResult(at, face, pos, inside);
        }
        return best;
    }

    private static Direction entryFace(AABB box, Vec3 at, Vec3 dir) {
        double eps = 1.0E-7;
        if (dir.f_82479_ > 0 && Math.abs(at.f_82479_ - box.f_82288_) < eps) return Direction.WEST;
        if (dir.f_82479_ < 0 && Math.abs(at.f_82479_ - box.f_82291_) < eps) return Direction.EAST;
        if (dir.f_82480_ > 0 && Math.abs(at.f_82480_ - box.f_82289_) < eps) return Direction.DOWN;
        if (dir.f_82480_ < 0 && Math.abs(at.f_82480_ - box.f_82292_) < eps) return Direction.UP;
        if (dir.f_82481_ > 0 && Math.abs(at.f_82481_ - box.f_82290_) < eps) return Direction.NORTH;
        if (dir.f_82481_ < 0 && Math.abs(at.f_82481_ - box.f_82293_) < eps) return Direction.SOUTH;
        return nearestDirection(dir.m_82548_());
    }

    /** The direction whose unit step points most along v. */
    public static Direction nearestDirection(Vec3 v) {
        Direction best = Direction.NORTH;
        double bestDot = Double.NEGATIVE_INFINITY;
        for (Direction d : Direction.values()) {
            double dot = v.f_82479_ * d.m_122429_() + v.f_82480_ * d.m_122430_() + v.f_82481_ * d.m_122431_();
            if (dot > bestDot) {
                bestDot = dot;
                best = d;
            }
        }
        return best;
    }

    // ------------------------------------------------------------ sounds, particles, explosions (recorded)

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        recordedSounds.add(new PlayedSound(except, null, x, y, z, sound, source, volume, pitch));
    }

    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        // The particles are recorded on both sides. In Minecraft this call does nothing on a
        // server level, and only a client level draws these particles.
        recordedParticles.add(new SentParticles(type, x, y, z, 0, dx, dy, dz, 0.0, false));
    }

    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        return m_255391_(source, x, y, z, radius, false, interaction);
    }

    public Explosion m_255391_(Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(this, source, x, y, z, radius, fire, interaction);
        recordedExplosions.add(explosion);
        // A client level records the explosion but never runs it, while Minecraft's base level
        // runs it on either side. interaction changes nothing here.
        if (!f_46443_) {
            explosion.explode();
        }
        return explosion;
    }

    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT
    }

    // ------------------------------------------------------------ ticking

    /** Ticks every root entity (riders through their vehicle), the block entity tickers, then drops removed entities. */
    public void tickEntities() {
        for (Entity e : new ArrayList<>(entities)) {
            if (!isLive(e) || e.m_20159_()) continue;
            e.m_8119_();
            tickPassengers(e);
        }
        for (Map.Entry<BlockPos, BlockEntity> entry : new ArrayList<>(blockEntities.entrySet())) {
            BlockEntity be = entry.getValue();
            if (be.m_58901_() || blockEntities.get(entry.getKey()) != be) continue;
            BlockEntityTicker<?> ticker = tickers.get(entry.getKey());
            if (ticker != null) {
                tickBlockEntity(ticker, be);
            }
        }
        entities.removeIf(e -> !isLive(e));
    }

    @SuppressWarnings("unchecked")
    private static <T extends BlockEntity> void tickBlockEntity(BlockEntityTicker<T> ticker, BlockEntity be) {
        ticker.m_155252_(be.m_58904_(), be.m_58899_(), be.m_58900_(), (T) be);
    }

    private void tickPassengers(Entity vehicle) {
        for (Entity passenger : new ArrayList<>(vehicle.m_20197_())) {
            if (isLive(passenger) && passenger.m_20202_() == vehicle) {
                passenger.m_6083_();
                tickPassengers(passenger);
            }
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + dimension.m_135782_() + (f_46443_ ? ", client" : "") + "]";
    }
}
