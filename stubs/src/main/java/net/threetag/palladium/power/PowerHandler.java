// Stand-in for Palladium: an entity's power holders; each tick it adds holders for newly granted powers that are loaded, drops removed ones, ticks the rest.
package net.threetag.palladium.power;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.threetag.palladium.item.SuitSet;

public class PowerHandler {
    private LivingEntity entity;
    private final boolean clientSide;
    private final Map<ResourceLocation, IPowerHolder> holders = new LinkedHashMap<>();

    PowerHandler(LivingEntity entity, boolean clientSide) {
        this.entity = entity;
        this.clientSide = clientSide;
    }

    public LivingEntity getEntity() {
        return this.entity;
    }

    void setEntity(LivingEntity entity) {
        this.entity = entity;
        for (IPowerHolder holder : this.holders.values()) {
            if (holder instanceof PowerHolder ph) {
                ph.setEntity(entity);
            }
        }
    }

    public boolean isClient() {
        return this.clientSide;
    }

    public Map<ResourceLocation, IPowerHolder> getPowerHolders() {
        return Collections.unmodifiableMap(this.holders);
    }

    public IPowerHolder getPowerHolder(ResourceLocation powerId) {
        return this.holders.get(powerId);
    }

    /** The power ids the entity currently has: its superpowers, then powers of worn suit sets. */
    public static Set<ResourceLocation> collectPowerIds(LivingEntity entity) {
        Set<ResourceLocation> ids = new LinkedHashSet<>(SuperpowerUtil.getSuperpowerIds(entity));
        for (Map.Entry<ResourceLocation, SuitSet> e : SuitSet.REGISTRY.getEntries()) {
            if (e.getValue().isWearing(entity)) {
                ids.addAll(PowerManager.getSuitSetPowers(e.getKey()));
            }
        }
        return ids;
    }

    public void tick() {
        Set<ResourceLocation> wanted = collectPowerIds(this.entity);

        for (ResourceLocation id : new ArrayList<>(this.holders.keySet())) {
            IPowerHolder holder = this.holders.get(id);
            if (!wanted.contains(id) || holder.getPower() != PowerManager.getPower(id)) {
                this.holders.remove(id);
                if (holder instanceof PowerHolder ph) {
                    ph.invalidate();
                }
            }
        }
        for (ResourceLocation id : wanted) {
            Power power = PowerManager.getPower(id);
            if (power != null && !this.holders.containsKey(id)) {
                this.holders.put(id, new PowerHolder(this.entity, power));
            }
        }

        // In this stub a client handler reads the server handler straight from PowerManager's
        // static map, so the two sides share state only when they run in one JVM. Real Palladium
        // sends power state to clients over the network.
        PowerHandler server = this.clientSide ? PowerManager.getServerHandler(this.entity.m_20148_()) : null;
        for (Map.Entry<ResourceLocation, IPowerHolder> e : new ArrayList<>(this.holders.entrySet())) {
            if (e.getValue() instanceof PowerHolder ph) {
                ph.serverMirror = server != null ? server.holders.get(e.getKey()) : null;
            }
            e.getValue().tick();
        }
    }
}
