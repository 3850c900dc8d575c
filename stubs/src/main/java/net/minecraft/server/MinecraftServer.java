// Stand-in for Minecraft 1.20.1: the server as plain bookkeeping: its levels by dimension key, players, recipe manager, structure templates, seed and tick count. tickServer() ticks every level.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/**
 * Keeps levels in insertion order, and createLevel makes them on demand. tickServer only raises
 * the tick count and ticks each level. There is no server thread, tick loop or player list ticking
 * as Minecraft runs.
 */
public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList;
    private final RecipeManager recipeManager = new RecipeManager();
    private final StructureTemplateManager structureTemplateManager = new StructureTemplateManager();
    private final RegistryAccess registryAccess = RegistryAccess.shared();
    private long seed;
    private int tickCount;

    public MinecraftServer() {
        this(0L);
    }

    public MinecraftServer(long seed) {
        this.seed = seed;
        this.playerList = new PlayerList(this);
    }

    /** Creates (or returns) the empty level under key. */
    public ServerLevel createLevel(ResourceKey<Level> key) {
        return levels.computeIfAbsent(key, k -> new ServerLevel(this, k));
    }

    public ServerLevel m_129880_(ResourceKey<Level> key) {
        return levels.get(key);
    }

    public ServerLevel m_129783_() {
        return levels.get(Level.f_46428_);
    }

    public Iterable<ServerLevel> m_129785_() {
        return new ArrayList<>(levels.values());
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public RecipeManager m_129894_() {
        return recipeManager;
    }

    public StructureTemplateManager m_236738_() {
        return structureTemplateManager;
    }

    public RegistryAccess m_206579_() {
        return registryAccess;
    }

    public long getSeed() {
        return seed;
    }

    public void setSeed(long seed) {
        this.seed = seed;
    }

    /** One server tick: every level ticks (its entities, players and block entities). */
    public void tickServer() {
        tickCount++;
        for (ServerLevel level : new ArrayList<>(levels.values())) {
            level.tick();
        }
    }

    public List<ServerLevel> levels() {
        return new ArrayList<>(levels.values());
    }
}
