// Stand-in for Minecraft 1.20.1: kinds of chunk tickets (recorded by the chunk cache).
package net.minecraft.server.level;

import java.util.Comparator;

import net.minecraft.world.level.ChunkPos;

/**
 * Declares only post_teleport and forced; vanilla's TicketType also has start, dragon, player and
 * others.
 */
public class TicketType<T> {
    public static final TicketType<Integer> f_9448_ = m_9465_("post_teleport", Integer::compareTo, 5);
    public static final TicketType<ChunkPos> f_9445_ = m_9462_("forced", Comparator.comparingLong(ChunkPos::m_45588_));

    private final String name;
    private final Comparator<T> comparator;
    private final long timeout;

    private TicketType(String name, Comparator<T> comparator, long timeout) {
        this.name = name;
        this.comparator = comparator;
        this.timeout = timeout;
    }

    public static <T> TicketType<T> m_9462_(String name, Comparator<T> comparator) {
        return new TicketType<>(name, comparator, 0L);
    }

    public static <T> TicketType<T> m_9465_(String name, Comparator<T> comparator, int lifespan) {
        return new TicketType<>(name, comparator, lifespan);
    }

    @Override
    public String toString() {
        return name;
    }
}
