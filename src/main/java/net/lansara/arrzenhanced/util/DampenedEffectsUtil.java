package net.lansara.arrzenhanced.util;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Access to the {@code dampened} mod's custom {@link MobEffect}s by id.
 *
 * <p>Every lookup goes through {@link ForgeRegistries#MOB_EFFECTS}, so an effect
 * that is not registered (for example when {@code dampened} is not installed)
 * resolves to {@code null}.
 *
 * <p>The fixed effects are resolved once, lazily, and cached.
 */
public final class DampenedEffectsUtil {

    public static final String MOD_ID = "dampened";

    // ---- pinned effect ids --------------------------------------------------

    public static final ResourceLocation DARK_MATTER_ID  = new ResourceLocation(MOD_ID, "dark_matter");

    public static final ResourceLocation GENETIC_ID      = new ResourceLocation(MOD_ID, "genetic");

    public static final ResourceLocation DAMPEN_ID       = new ResourceLocation(MOD_ID, "dampen");

    public static final ResourceLocation EMP_ID          = new ResourceLocation(MOD_ID, "emp");

    public static final ResourceLocation CODE_ID         = new ResourceLocation(MOD_ID, "code");

    public static final ResourceLocation MAGIC_ID        = new ResourceLocation(MOD_ID, "magic");

    // ---- cached resolution --------------------------------------------------

    private static MobEffect darkMatter;
    private static MobEffect genetic;
    private static MobEffect dampen;
    private static MobEffect emp;
    private static MobEffect code;
    private static MobEffect magic;
    /**
     * Set only after all six lookups finish. Once true, the cached fields are never refreshed, so
     * a null cached on the first call stays null for the life of the class.
     */
    private static boolean resolved;

    private DampenedEffectsUtil() {}

    // ---- accessors (null when the effect is not registered) -----------------

    @Nullable
    public static MobEffect darkMatter() {
        resolve();
        return darkMatter;
    }

    @Nullable
    public static MobEffect genetic() {
        resolve();
        return genetic;
    }

    @Nullable
    public static MobEffect dampen() {
        resolve();
        return dampen;
    }

    @Nullable
    public static MobEffect emp() {
        resolve();
        return emp;
    }

    @Nullable
    public static MobEffect code() {
        resolve();
        return code;
    }

    @Nullable
    public static MobEffect magic() {
        resolve();
        return magic;
    }

    /** Arbitrary effect lookup; null if the id is not registered. */
    @Nullable
    public static MobEffect get(ResourceLocation id) {
        resolve();
        // Not cached: the registry is queried on every call. containsKey is checked first so an
        // unknown id gives null.
        return ForgeRegistries.MOB_EFFECTS.containsKey(id) ? ForgeRegistries.MOB_EFFECTS.getValue(id) : null;
    }

    /** Whether at least one of the pinned effects resolved. */
    public static boolean isLoaded() {
        resolve();
        // True if any one pinned effect is registered, not only when all six are.
        return darkMatter != null || genetic != null || dampen != null
                || emp != null || code != null || magic != null;
    }

    /**
     * Resolves all six pinned ids on the first call from any accessor; later calls return at once.
     * There is no locking, so concurrent first calls may each run the lookups.
     */
    private static void resolve() {
        if (resolved) return;
        darkMatter = lookup(DARK_MATTER_ID);
        genetic    = lookup(GENETIC_ID);
        dampen     = lookup(DAMPEN_ID);
        emp        = lookup(EMP_ID);
        code       = lookup(CODE_ID);
        magic      = lookup(MAGIC_ID);
        resolved = true;
    }

    @Nullable
    private static MobEffect lookup(ResourceLocation id) {
        return ForgeRegistries.MOB_EFFECTS.containsKey(id) ? ForgeRegistries.MOB_EFFECTS.getValue(id) : null;
    }
}
