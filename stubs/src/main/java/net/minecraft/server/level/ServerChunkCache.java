// Stand-in for Minecraft 1.20.1: the server chunk source; chunk tickets are recorded (and load the chunk).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.ChunkPos;

/**
 * Records ticket adds and removes instead of driving chunk loading. Adding a ticket calls the
 * level's m_6325_ for the centre chunk only, whatever the radius.
 */
public class ServerChunkCache {
    private final ServerLevel level;

    public record Ticket(TicketType<?> type, ChunkPos pos, int radius, Object value, boolean added) {
    }

    /** Every add and remove, in call order. */
    public final List<Ticket> recordedTickets = new ArrayList<>();
    /** Tickets currently held. */
    public final List<Ticket> activeTickets = new ArrayList<>();

    public ServerChunkCache(ServerLevel level) {
        this.level = level;
    }

    public <T> void m_8387_(TicketType<T> type, ChunkPos pos, int radius, T value) {
        Ticket ticket = new Ticket(type, pos, radius, value, true);
        recordedTickets.add(ticket);
        activeTickets.add(ticket);
        level.m_6325_(pos.f_45578_, pos.f_45579_);
    }

    public <T> void m_8438_(TicketType<T> type, ChunkPos pos, int radius, T value) {
        recordedTickets.add(new Ticket(type, pos, radius, value, false));
        activeTickets.removeIf(t -> t.type() == type && t.pos().equals(pos) && t.radius() == radius
                && java.util.Objects.equals(t.value(), value));
    }

    public void m_6692_(ChunkPos pos, boolean forced) {
        if (forced) {
            m_8387_(TicketType.f_9445_, pos, 2, pos);
        } else {
            m_8438_(TicketType.f_9445_, pos, 2, pos);
        }
    }
}
