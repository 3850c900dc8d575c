/*
 * Tells the client to open BreachConfigScreen. The packet carries no payload, and handle queues
 * openScreen on the main thread.
 */
package net.lansara.arrzenhanced.network.packets;

import java.util.function.Supplier;

import net.lansara.arrzenhanced.screen.BreachConfigScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

public class OpenBreachScreenPacket {
	/**
	 * Nothing is written here and decode reads nothing, so the packet's arrival is the whole
	 * signal.
	 */
	public static void encode(OpenBreachScreenPacket packet, FriendlyByteBuf buffer) {
	}
	
	public static OpenBreachScreenPacket decode(FriendlyByteBuf buffer) {
		return new OpenBreachScreenPacket();
	}
	
	public static void handle(OpenBreachScreenPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(OpenBreachScreenPacket::openScreen);
		context.setPacketHandled(true);
	}
	
	@OnlyIn(Dist.CLIENT)
	private static void openScreen() {
		Minecraft mc = Minecraft.m_91087_();
		// The screen is built from f_91074_, so nothing opens while that value is null.
		if (mc.f_91074_ != null) {
			mc.m_91152_(new BreachConfigScreen(mc.f_91074_));
		}
	}
}
