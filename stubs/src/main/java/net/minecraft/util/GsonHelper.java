// Stand-in for Minecraft 1.20.1: typed JSON member readers that throw JsonSyntaxException on a missing/wrong member.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public final class GsonHelper {
    private GsonHelper() {}

    /** isValidNode / has member. */
    public static boolean m_13900_(JsonObject json, String key) {
        // Unlike vanilla, which tests only json.get(key) != null, an explicit JSON null (Gson's
        // JsonNull) counts as missing here, so the fallback getters return the fallback where
        // vanilla throws.
        return json != null && json.has(key) && !json.get(key).isJsonNull();
    }

    private static JsonElement member(JsonObject json, String key) {
        if (!m_13900_(json, key)) throw new JsonSyntaxException("Missing " + key + ", expected to find a member");
        return json.get(key);
    }

    /** getAsJsonObject(json, key). */
    public static JsonObject m_13930_(JsonObject json, String key) {
        JsonElement e = member(json, key);
        if (!e.isJsonObject()) throw new JsonSyntaxException("Expected " + key + " to be a JsonObject, was " + e);
        return e.getAsJsonObject();
    }

    /** getAsJsonArray(json, key). */
    public static JsonArray m_13933_(JsonObject json, String key) {
        JsonElement e = member(json, key);
        if (!e.isJsonArray()) throw new JsonSyntaxException("Expected " + key + " to be a JsonArray, was " + e);
        return e.getAsJsonArray();
    }

    /** getAsString(json, key). */
    public static String m_13906_(JsonObject json, String key) {
        JsonElement e = member(json, key);
        if (!e.isJsonPrimitive()) throw new JsonSyntaxException("Expected " + key + " to be a string, was " + e);
        return e.getAsString();
    }

    /** getAsInt(json, key). */
    public static int m_13927_(JsonObject json, String key) {
        JsonElement e = member(json, key);
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isNumber()) throw new JsonSyntaxException("Expected " + key + " to be an int, was " + e);
        return e.getAsInt();
    }

    /** getAsInt(json, key, fallback). */
    public static int m_13824_(JsonObject json, String key, int fallback) {
        return m_13900_(json, key) ? m_13927_(json, key) : fallback;
    }

    /** getAsFloat(json, key). */
    public static float m_13915_(JsonObject json, String key) {
        JsonElement e = member(json, key);
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isNumber()) throw new JsonSyntaxException("Expected " + key + " to be a float, was " + e);
        return e.getAsFloat();
    }

    /** getAsFloat(json, key, fallback). */
    public static float m_13820_(JsonObject json, String key, float fallback) {
        return m_13900_(json, key) ? m_13915_(json, key) : fallback;
    }

    /** convertToJsonObject(element, name). */
    public static JsonObject m_13918_(JsonElement e, String name) {
        if (e == null || !e.isJsonObject()) throw new JsonSyntaxException("Expected " + name + " to be a JsonObject, was " + e);
        return e.getAsJsonObject();
    }
}
