// Stand-in for Pehkui: a kind of scale; keeps a ScaleData per entity.
package virtuoel.pehkui.api;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.Entity;

public class ScaleType {
    private final Map<Entity, ScaleData> data = new WeakHashMap<>();

    public synchronized ScaleData getScaleData(Entity entity) {
        return this.data.computeIfAbsent(entity, e -> new ScaleData());
    }
}
