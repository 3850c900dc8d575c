// Stand-in for Forge 47: opening menus and entity spawn packets; both are recorded (the server-side menu is built and kept in the record).
package net.minecraftforge.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class NetworkHooks {
    /** Every openScreen call, in order. */
    public static final List<OpenedScreen> OPENED_SCREENS = new ArrayList<>();
    /** Every spawn packet built, in order. */
    public static final List<PlayMessages.SpawnEntity> SPAWN_PACKETS = new ArrayList<>();
    private static int nextContainerId = 1;

    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        PlayMessages.SpawnEntity packet = new PlayMessages.SpawnEntity(entity);
        synchronized (SPAWN_PACKETS) {
            SPAWN_PACKETS.add(packet);
        }
        return packet;
    }

    public static OpenedScreen openScreen(ServerPlayer player, MenuProvider containerSupplier) {
        return openScreen(player, containerSupplier, buf -> {
        });
    }

    public static OpenedScreen openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
        return openScreen(player, containerSupplier, buf -> buf.m_130064_(pos));
    }

    /**
     * Builds the server-side menu (provider.createMenu) and records it with the extra data the client
     * constructor would read; the host may build the client menu from the record.
     */
    public static OpenedScreen openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        int id;
        synchronized (OPENED_SCREENS) {
            id = nextContainerId;
            nextContainerId = nextContainerId % 100 + 1;
        }
        FriendlyByteBuf extraData = new FriendlyByteBuf();
        extraDataWriter.accept(extraData);
        AbstractContainerMenu menu = containerSupplier.m_7208_(id, player.m_150109_(), player);
        OpenedScreen record = new OpenedScreen(player, containerSupplier, id, menu, extraData.toByteArray());
        synchronized (OPENED_SCREENS) {
            OPENED_SCREENS.add(record);
        }
        return record;
    }

    /** One opened screen; extraData() gives a fresh buffer over the written bytes. */
    public record OpenedScreen(ServerPlayer player, MenuProvider provider, int containerId, AbstractContainerMenu menu, byte[] extraBytes) {
        public FriendlyByteBuf extraData() {
            return new FriendlyByteBuf(extraBytes);
        }
    }
}
