// Stand-in for Palladium: per-entity property storage, kept per side and entity UUID (so it survives respawn); synced server -> client by copying.
package net.threetag.palladium.util.property;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.threetag.palladium.event.PalladiumEvents;

public class EntityPropertyHandler {
    private static final Map<UUID, EntityPropertyHandler> SERVER_HANDLERS = new HashMap<>();
    private static final Map<UUID, EntityPropertyHandler> CLIENT_HANDLERS = new HashMap<>();

    private Entity entity;
    private final UUID uuid;
    private final boolean clientSide;
    private final Map<String, PalladiumProperty<?>> properties = new LinkedHashMap<>();
    private final Map<String, Object> values = new HashMap<>();

    private EntityPropertyHandler(Entity entity, UUID uuid, boolean clientSide) {
        this.entity = entity;
        this.uuid = uuid;
        this.clientSide = clientSide;
    }

    public static boolean isClientSide(Entity entity) {
        return entity.m_9236_() != null && entity.m_9236_().f_46443_;
    }

    public static Optional<EntityPropertyHandler> getHandler(Entity entity) {
        if (entity == null) {
            return Optional.empty();
        }
        boolean client = isClientSide(entity);
        Map<UUID, EntityPropertyHandler> map = client ? CLIENT_HANDLERS : SERVER_HANDLERS;
        UUID uuid = entity.m_20148_();
        EntityPropertyHandler handler = map.get(uuid);
        if (handler == null) {
            handler = new EntityPropertyHandler(entity, uuid, client);
            map.put(uuid, handler);
            handler.build();
        } else {
            handler.entity = entity;
        }
        return Optional.of(handler);
    }

    private void build() {
        PalladiumProperties.registerDefaults(this);
        PalladiumEvents.REGISTER_PROPERTY.invoker().register(this);
        if (this.clientSide) {
            EntityPropertyHandler server = SERVER_HANDLERS.get(this.uuid);
            if (server != null) {
                for (PalladiumProperty<?> property : this.properties.values()) {
                    if (property.getSyncType() != SyncType.NONE && server.properties.containsKey(property.getKey())) {
                        this.values.put(property.getKey(), server.values.get(property.getKey()));
                    }
                }
            }
        }
    }

    public Entity getEntity() {
        return this.entity;
    }

    public boolean isClient() {
        return this.clientSide;
    }

    public <T> void register(PalladiumProperty<T> property, T value) {
        this.properties.put(property.getKey(), property);
        this.values.put(property.getKey(), value);
    }

    public boolean isRegistered(PalladiumProperty<?> property) {
        return property != null && this.properties.containsKey(property.getKey());
    }

    @SuppressWarnings("unchecked")
    public <T> T get(PalladiumProperty<T> property) {
        return (T) this.values.get(property.getKey());
    }

    /** Stores the value if the property is registered on this entity (otherwise ignored). */
    public <T> void set(PalladiumProperty<T> property, T value) {
        if (!isRegistered(property)) {
            return;
        }
        this.values.put(property.getKey(), value);
        // SELF is copied like EVERYONE here, straight into the one client handler with this UUID,
        // and only if that handler exists and has the key; Palladium sends SELF values to the
        // entity's own player only, over the network.
        if (!this.clientSide && (property.getSyncType() != SyncType.NONE || property.clientAuthoritative)) {
            copyTo(CLIENT_HANDLERS.get(this.uuid), property, value);
        } else if (this.clientSide && property.clientAuthoritative) {
            copyTo(SERVER_HANDLERS.get(this.uuid), property, value);
        }
    }

    private void copyTo(EntityPropertyHandler other, PalladiumProperty<?> property, Object value) {
        if (other != null && other.properties.containsKey(property.getKey())) {
            other.values.put(property.getKey(), value);
        }
    }

    public PalladiumProperty<?> getPropertyByName(String name) {
        return this.properties.get(name);
    }

    public Map<PalladiumProperty<?>, Object> values() {
        Map<PalladiumProperty<?>, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, PalladiumProperty<?>> e : this.properties.entrySet()) {
            map.put(e.getValue(), this.values.get(e.getKey()));
        }
        return map;
    }
}
