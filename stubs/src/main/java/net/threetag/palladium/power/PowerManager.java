// Stand-in for Palladium: loaded powers by id, suit-set powers, and each entity's PowerHandler (per side, by UUID).
package net.threetag.palladium.power;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.threetag.palladium.util.property.EntityPropertyHandler;

public class PowerManager {
    private static final Map<ResourceLocation, Power> POWERS = new LinkedHashMap<>();
    private static final Map<ResourceLocation, Power> EMPTY_POWERS = new HashMap<>();
    private static final Map<ResourceLocation, List<ResourceLocation>> SUIT_SET_POWERS = new HashMap<>();
    private static final Map<UUID, PowerHandler> SERVER_HANDLERS = new HashMap<>();
    private static final Map<UUID, PowerHandler> CLIENT_HANDLERS = new HashMap<>();

    /**
     * Loads a power from the JSON of data/&lt;ns&gt;/palladium/powers/&lt;path&gt;.json under id &lt;ns&gt;:&lt;path&gt;.
     * Replaces an earlier power with the same id (holders are rebuilt on their next tick).
     */
    public static Power registerPower(ResourceLocation id, JsonObject json) {
        Power power = Power.fromJSON(id, json);
        POWERS.put(id, power);
        return power;
    }

    /** The id a power file path maps to, e.g. "data/ns/palladium/powers/a/b.json" -> ns:a/b (null if not a power file). */
    public static ResourceLocation idFromDataPath(String path) {
        String p = path.replace('\\', '/');
        int start = p.indexOf("data/");
        if (start < 0) {
            return null;
        }
        String[] parts = p.substring(start + 5).split("/", 4);
        if (parts.length < 4 || !parts[1].equals("palladium") || !parts[2].equals("powers") || !parts[3].endsWith(".json")) {
            return null;
        }
        return new ResourceLocation(parts[0], parts[3].substring(0, parts[3].length() - 5));
    }

    public static void clearPowers() {
        POWERS.clear();
        SUIT_SET_POWERS.clear();
    }

    public static Power getPower(ResourceLocation id) {
        return POWERS.get(id);
    }

    public static Map<ResourceLocation, Power> getPowers() {
        return Collections.unmodifiableMap(POWERS);
    }

    /** The loaded power, or a stable empty power for an id without JSON. */
    public static Power getPowerOrEmpty(ResourceLocation id) {
        Power power = POWERS.get(id);
        return power != null ? power : EMPTY_POWERS.computeIfAbsent(id, Power::empty);
    }

    /** Makes a suit set grant a power while it is worn. */
    public static void addSuitSetPower(ResourceLocation suitSetId, ResourceLocation powerId) {
        List<ResourceLocation> list = SUIT_SET_POWERS.computeIfAbsent(suitSetId, k -> new ArrayList<>());
        if (!list.contains(powerId)) {
            list.add(powerId);
        }
    }

    /** Reads {"suit_set": id, "power": id or [ids]} (suit-set power data). */
    public static void registerSuitSetPowers(JsonObject json) {
        ResourceLocation suitSet = new ResourceLocation(json.get("suit_set").getAsString());
        JsonElement power = json.get("power") != null ? json.get("power") : json.get("powers");
        if (power.isJsonArray()) {
            for (JsonElement e : power.getAsJsonArray()) {
                addSuitSetPower(suitSet, new ResourceLocation(e.getAsString()));
            }
        } else {
            addSuitSetPower(suitSet, new ResourceLocation(power.getAsString()));
        }
    }

    public static List<ResourceLocation> getSuitSetPowers(ResourceLocation suitSetId) {
        return SUIT_SET_POWERS.getOrDefault(suitSetId, List.of());
    }

    public static Optional<PowerHandler> getPowerHandler(Entity entity) {
        if (!(entity instanceof LivingEntity living)) {
            return Optional.empty();
        }
        boolean client = EntityPropertyHandler.isClientSide(entity);
        Map<UUID, PowerHandler> map = client ? CLIENT_HANDLERS : SERVER_HANDLERS;
        PowerHandler handler = map.get(entity.m_20148_());
        if (handler == null) {
            handler = new PowerHandler(living, client);
            map.put(entity.m_20148_(), handler);
        } else if (handler.getEntity() != living) {
            handler.setEntity(living);
        }
        return Optional.of(handler);
    }

    static PowerHandler getServerHandler(UUID uuid) {
        return SERVER_HANDLERS.get(uuid);
    }

    /** Forgets all power handlers (both sides). */
    public static void clearHandlers() {
        SERVER_HANDLERS.clear();
        CLIENT_HANDLERS.clear();
    }
}
