// Stand-in for Minecraft 1.20.1: a parsed entity target (@s, @p, a player name or a UUID) resolved against the server's entities.
package net.minecraft.commands.arguments.selector;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EntitySelector {
    private static final AABB EVERYWHERE = new AABB(-3.0E7, -2.0E4, -3.0E7, 3.0E7, 2.0E4, 3.0E7);

    private final String token;
    private final boolean playersOnly;

    public EntitySelector(String token, boolean playersOnly) {
        this.token = token;
        this.playersOnly = playersOnly;
    }

    // The matches among the server's entities, the source's level first.
    public List<Entity> findEntities(CommandSourceStack source) {
        List<Entity> result = new ArrayList<>();
        if (token.equals("@s")) {
            Entity self = source.m_81373_();
            if (self != null && (!playersOnly || self instanceof ServerPlayer)) result.add(self);
            return result;
        }
        if (token.equals("@p")) {
            Vec3 pos = source.m_81371_();
            Entity nearest = null;
            for (Entity e : allEntities(source)) {
                if (e instanceof ServerPlayer && (nearest == null
                        || e.m_20182_().m_82557_(pos) < nearest.m_20182_().m_82557_(pos))) {
                    nearest = e;
                }
            }
            if (nearest != null) result.add(nearest);
            return result;
        }
        UUID uuid = parseUuid(token);
        // Names are compared case-sensitively here, while the game looks players up by name
        // ignoring case.
        for (Entity e : allEntities(source)) {
            if (playersOnly && !(e instanceof ServerPlayer)) continue;
            // A name only finds players; any entity can be named by its UUID.
            if (uuid != null ? uuid.equals(e.m_20148_())
                    : e instanceof ServerPlayer && token.equals(e.m_7755_().getString())) {
                result.add(e);
            }
        }
        return result;
    }

    private static List<Entity> allEntities(CommandSourceStack source) {
        Set<ServerLevel> levels = new LinkedHashSet<>();
        levels.add(source.m_81372_());
        for (ServerLevel level : source.m_81377_().m_129785_()) levels.add(level);
        List<Entity> all = new ArrayList<>();
        for (ServerLevel level : levels) {
            all.addAll(level.m_6249_(null, EVERYWHERE, e -> true));
        }
        return all;
    }

    private static UUID parseUuid(String token) {
        try {
            return token.length() == 36 ? UUID.fromString(token) : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
