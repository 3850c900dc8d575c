// Stand-in for Pehkui: the scale types used by the mod.
package virtuoel.pehkui.api;

import net.minecraft.world.entity.Entity;

public class ScaleTypes {
    public static final ScaleType BASE = new ScaleType();

    /** Advances the entity's scales one tick (called from the living tick). */
    public static void tickEntity(Entity entity) {
        ScaleData data = BASE.getExisting(entity);
        if (data != null) {
            data.tick();
        }
    }
}
