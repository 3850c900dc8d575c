// Stand-in for Forge 47: records named tool tiers with the tiers they sort after / before; registerTier returns the tier.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TierSortingRegistry {
    private static final Map<ResourceLocation, Entry> BY_NAME = new LinkedHashMap<>();
    private static final Map<Tier, ResourceLocation> NAMES = new IdentityHashMap<>();

    /** after / before hold Tier objects or ResourceLocations (or their string forms). */
    public static synchronized Tier registerTier(Tier tier, ResourceLocation name, List<Object> after, List<Object> before) {
        if (BY_NAME.containsKey(name)) throw new IllegalStateException("Duplicate tier name " + name);
        BY_NAME.put(name, new Entry(tier, name, new ArrayList<>(after), new ArrayList<>(before)));
        NAMES.put(tier, name);
        return tier;
    }

    public static synchronized Tier byName(ResourceLocation name) {
        Entry e = BY_NAME.get(name);
        return e == null ? null : e.tier;
    }

    public static synchronized ResourceLocation getName(Tier tier) {
        return NAMES.get(tier);
    }

    private record Entry(Tier tier, ResourceLocation name, List<Object> after, List<Object> before) {
    }
}
