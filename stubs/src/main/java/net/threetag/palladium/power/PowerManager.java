// Stand-in for Palladium: loaded powers by id, suit-set powers, and each entity's PowerHandler (per side, by UUID).
package net.threetag.palladium.power;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.threetag.palladium.util.property.EntityPropertyHandler;

public class PowerManager {
    private static final Map<ResourceLocation, Power> POWERS = new LinkedHashMap<>();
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

    public static Power getPower(ResourceLocation id) {
        return POWERS.get(id);
    }

    /** Makes a suit set grant a power while it is worn. */
    public static void addSuitSetPower(ResourceLocation suitSetId, ResourceLocation powerId) {
        List<ResourceLocation> list = SUIT_SET_POWERS.computeIfAbsent(suitSetId, k -> new ArrayList<>());
        if (!list.contains(powerId)) {
            list.add(powerId);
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
}
