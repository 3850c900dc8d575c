// Stand-in for Minecraft 1.20.1: "set entity motion" packet, carrying the entity id and its delta movement.
package net.minecraft.network.protocol.game;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps the entity id and each motion axis as exact doubles. Minecraft clamps each axis to ±3.9
 * and sends it as a short scaled by 8000.
 */
public class ClientboundSetEntityMotionPacket implements Packet<ClientGamePacketListener> {
    private final int id;
    private final double xa;
    private final double ya;
    private final double za;

    public ClientboundSetEntityMotionPacket(Entity entity) {
        this(entity.m_19879_(), entity.m_20184_());
    }

    public ClientboundSetEntityMotionPacket(int id, Vec3 motion) {
        this.id = id;
        this.xa = motion.f_82479_;
        this.ya = motion.f_82480_;
        this.za = motion.f_82481_;
    }

    public double m_133196_() { return xa; } // getXa
    public double m_133197_() { return ya; } // getYa
    public double m_133198_() { return za; } // getZa

    @Override
    public void m_5779_(FriendlyByteBuf buf) {
        buf.m_130130_(id);
        buf.writeDouble(xa);
        buf.writeDouble(ya);
        buf.writeDouble(za);
    }

    @Override
    public String toString() { return "ClientboundSetEntityMotionPacket{id=" + id + ", motion=(" + xa + ", " + ya + ", " + za + ")}"; }
}
