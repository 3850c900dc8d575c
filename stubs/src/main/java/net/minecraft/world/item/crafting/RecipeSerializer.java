// Stand-in for Minecraft 1.20.1: reads a recipe from JSON (data load) and to/from a packet buffer.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public interface RecipeSerializer<T extends Recipe<?>> {
    T m_6729_(ResourceLocation id, JsonObject json); // fromJson(id, json)
    T m_8005_(ResourceLocation id, FriendlyByteBuf buf); // fromNetwork(id, buf)
    void m_6178_(FriendlyByteBuf buf, T recipe); // toNetwork(buf, recipe)
}
