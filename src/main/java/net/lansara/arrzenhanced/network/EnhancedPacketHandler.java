package net.lansara.arrzenhanced.network;

import java.util.Optional;

import net.lansara.arrzenhanced.network.packets.BreachCoordinatePacket;
import net.lansara.arrzenhanced.network.packets.OpenBreachScreenPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's one network channel. Each packet class brings its own static encode, decode and
 * handle; the handlers enqueue their work and mark the packet handled themselves.
 */
public class EnhancedPacketHandler {
	private static final String PROTOCOL_VERSION = "1";
	
	public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
			new ResourceLocation("arrzenhanced", "main"),
			() -> PROTOCOL_VERSION,
			PROTOCOL_VERSION::equals,
			PROTOCOL_VERSION::equals
	);
	
	private static int packetId = 0;
	
	private static int id() {
		return packetId++;
	}
	
	/**
	 * Run once from common setup. Ids follow registration order, so both sides must register the
	 * packets in this same order.
	 */
	public static void register() {
		INSTANCE.registerMessage(id(), BreachCoordinatePacket.class,
				BreachCoordinatePacket::encode, BreachCoordinatePacket::decode, BreachCoordinatePacket::handle,
				Optional.of(NetworkDirection.PLAY_TO_SERVER));
		INSTANCE.registerMessage(id(), OpenBreachScreenPacket.class,
				OpenBreachScreenPacket::encode, OpenBreachScreenPacket::decode, OpenBreachScreenPacket::handle,
				Optional.of(NetworkDirection.PLAY_TO_CLIENT));
	}
	
	public static void sendToServer(Object msg) {
		INSTANCE.sendToServer(msg);
	}
}
