/*
 * Carries breach coordinates to the server and stores them on the sending player. A packet holds
 * an action, a waypoint slot, integer x, y and z, and a dimension string, and encode and decode
 * move these through a FriendlyByteBuf. handle queues work that writes either the active BREACH_
 * properties or one numbered waypoint set through EnhancedPalladiumProperties, depending on the
 * action.
 */
package net.lansara.arrzenhanced.network.packets;

import java.util.function.Supplier;

import net.lansara.arrzenhanced.util.EnhancedPalladiumProperties;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class BreachCoordinatePacket {
	public enum Action {
		SET_ACTIVE,
		SAVE_WAYPOINT,
		LOAD_WAYPOINT
	}
	
	private final Action action;
	/**
	 * Waypoint slot used by SAVE_WAYPOINT; only the values 1 to 5 map to stored properties.
	 */
	private final int waypointIndex;
	private final int x, y, z;
	/**
	 * The dimension is sent as a string and stored exactly as given, with no lookup or check here.
	 */
	private final String dimension;
	
	public BreachCoordinatePacket(Action action, int waypointIndex, int x, int y, int z, String dimension) {
		this.action = action;
		this.waypointIndex = waypointIndex;
		this.x = x;
		this.y = y;
		this.z = z;
		this.dimension = dimension;
	}
	
	/**
	 * Fields are written in the order action, index, x, y, z, dimension, and decode reads them in
	 * the same order. A change here must be mirrored there, or every later field is misread.
	 */
	public static void encode(BreachCoordinatePacket packet, FriendlyByteBuf buffer) {
		buffer.m_130068_(packet.action);
		buffer.writeInt(packet.waypointIndex);
		buffer.writeInt(packet.x);
		buffer.writeInt(packet.y);
		buffer.writeInt(packet.z);
		buffer.m_130070_(packet.dimension);
	}
	
	public static BreachCoordinatePacket decode(FriendlyByteBuf buffer) {
		Action action = buffer.m_130066_(Action.class);
		int waypointIndex = buffer.readInt();
		int x = buffer.readInt();
		int y = buffer.readInt();
		int z = buffer.readInt();
		String dimension = buffer.m_130277_();
		return new BreachCoordinatePacket(action, waypointIndex, x, y, z, dimension);
	}
	
	public static void handle(BreachCoordinatePacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The lambda is queued to run on the main thread instead of the network thread, so the
		// property writes happen in game-tick order.
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			// Without a sending player there is nobody to store coordinates on, so the work is
			// dropped.
			if (player == null) return;
			
			switch (packet.action) {
				case SET_ACTIVE -> setActiveCoordinates(player, packet);
				case SAVE_WAYPOINT -> saveWaypoint(player, packet);
				default -> {
				}
			}
		});
		// The packet is marked handled right away, before the queued lambda has run.
		context.setPacketHandled(true);
	}
	
	/**
	 * All four active properties are overwritten together, so the stored position and dimension
	 * come from the same packet.
	 */
	private static void setActiveCoordinates(ServerPlayer player, BreachCoordinatePacket packet) {
		EnhancedPalladiumProperties.BREACH_X.set(player, packet.x);
		EnhancedPalladiumProperties.BREACH_Y.set(player, packet.y);
		EnhancedPalladiumProperties.BREACH_Z.set(player, packet.z);
		EnhancedPalladiumProperties.BREACH_DIM.set(player, packet.dimension);
	}
	
	private static void saveWaypoint(ServerPlayer player, BreachCoordinatePacket packet) {
		// Any index outside 1 to 5 matches no case and leaves every property unchanged.
		switch (packet.waypointIndex) {
			case 1 -> {
				EnhancedPalladiumProperties.BREACH_X1.set(player, packet.x);
				EnhancedPalladiumProperties.BREACH_Y1.set(player, packet.y);
				EnhancedPalladiumProperties.BREACH_Z1.set(player, packet.z);
				EnhancedPalladiumProperties.BREACH_DIM1.set(player, packet.dimension);
			}
			case 2 -> {
				EnhancedPalladiumProperties.BREACH_X2.set(player, packet.x);
				EnhancedPalladiumProperties.BREACH_Y2.set(player, packet.y);
				EnhancedPalladiumProperties.BREACH_Z2.set(player, packet.z);
				EnhancedPalladiumProperties.BREACH_DIM2.set(player, packet.dimension);
			}
			case 3 -> {
				EnhancedPalladiumProperties.BREACH_X3.set(player, packet.x);
				EnhancedPalladiumProperties.BREACH_Y3.set(player, packet.y);
				EnhancedPalladiumProperties.BREACH_Z3.set(player, packet.z);
				EnhancedPalladiumProperties.BREACH_DIM3.set(player, packet.dimension);
			}
			case 4 -> {
				EnhancedPalladiumProperties.BREACH_X4.set(player, packet.x);
				EnhancedPalladiumProperties.BREACH_Y4.set(player, packet.y);
				EnhancedPalladiumProperties.BREACH_Z4.set(player, packet.z);
				EnhancedPalladiumProperties.BREACH_DIM4.set(player, packet.dimension);
			}
			case 5 -> {
				EnhancedPalladiumProperties.BREACH_X5.set(player, packet.x);
				EnhancedPalladiumProperties.BREACH_Y5.set(player, packet.y);
				EnhancedPalladiumProperties.BREACH_Z5.set(player, packet.z);
				EnhancedPalladiumProperties.BREACH_DIM5.set(player, packet.dimension);
			}
		}
	}
	
	public Action getAction() { return action; }
	public int getWaypointIndex() { return waypointIndex; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public String getDimension() { return dimension; }
}
