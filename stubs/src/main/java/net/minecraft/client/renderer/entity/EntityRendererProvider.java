// Stand-in for Minecraft 1.20.1: makes an entity renderer from a context.
package net.minecraft.client.renderer.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    /** create. */
    EntityRenderer<T> m_174009_(Context context);

    class Context {
        private final EntityRenderDispatcher entityRenderDispatcher;

        public Context(EntityRenderDispatcher entityRenderDispatcher) {
            this.entityRenderDispatcher = entityRenderDispatcher;
        }

        /** getEntityRenderDispatcher. */
        public EntityRenderDispatcher m_174022_() { return entityRenderDispatcher; }

        /** bakeLayer (no model files): player layers get the player's parts (slim arms 3 wide), others one "body" box. */
        public ModelPart m_174023_(ModelLayerLocation layer) {
            boolean player = layer.equals(ModelLayers.f_171162_);
            boolean slim = layer.equals(ModelLayers.f_171166_);
            // The game bakes layers from registered model definitions and throws on a layer it has
            // none for; this stub builds parts in code and answers any non-player layer with one
            // 16-unit body box.
            if (!player && !slim) {
                return new ModelPart("root", null, Map.of("body", new ModelPart("body", new ModelPart.Box(-8, 0, -8, 16, 16, 16), Map.of())));
            }
            float arm = slim ? 3 : 4;
            Map<String, ModelPart> parts = new LinkedHashMap<>();
            for (String name : PlayerModel.PART_NAMES) {
                ModelPart.Box box = switch (name) {
                    case "head", "hat" -> new ModelPart.Box(-4, -8, -4, 8, 8, 8);
                    case "body", "jacket" -> new ModelPart.Box(-4, 0, -2, 8, 12, 4);
                    case "right_arm", "right_sleeve" -> new ModelPart.Box(-arm + 1, -2, -2, arm, 12, 4);
                    case "left_arm", "left_sleeve" -> new ModelPart.Box(-1, -2, -2, arm, 12, 4);
                    default -> new ModelPart.Box(-2, 0, -2, 4, 12, 4);
                };
                ModelPart part = new ModelPart(name, box, Map.of());
                switch (name) {
                    case "right_arm", "right_sleeve" -> part.m_104227_(-5, 2, 0);
                    case "left_arm", "left_sleeve" -> part.m_104227_(5, 2, 0);
                    case "right_leg", "right_pants" -> part.m_104227_(-1.9F, 12, 0);
                    case "left_leg", "left_pants" -> part.m_104227_(1.9F, 12, 0);
                    default -> { }
                }
                parts.put(name, part);
            }
            return new ModelPart("root", null, parts);
        }
    }
}
