// Stand-in for Minecraft 1.20.1: a model part (one box, offset, rotation, visibility, children); rendering sends its box's
// front face as one quad of transformed vertices, so what is drawn can be counted and located.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public final class ModelPart {
    /** Box in model pixels (1/16 block): origin and size; null for a part without a box. */
    public record Box(float x, float y, float z, float width, float height, float depth) { }

    public final String name;
    public final Box box;
    /** x, y, z (pivot, pixels); xRot, yRot, zRot (radians). */
    public float f_104200_, f_104201_, f_104202_;
    public float f_104203_, f_104204_, f_104205_;
    /** visible. */
    public boolean f_104207_ = true;
    private final Map<String, ModelPart> children;

    public ModelPart(String name, Box box, Map<String, ModelPart> children) {
        this.name = name;
        this.box = box;
        this.children = new LinkedHashMap<>(children);
    }

    /** getChild. */
    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    /** hasChild. */
    public boolean m_233562_(String name) { return children.containsKey(name); }

    /** setPos. */
    public void m_104227_(float x, float y, float z) {
        f_104200_ = x;
        f_104201_ = y;
        f_104202_ = z;
    }

    /** translateAndRotate. */
    public void m_104299_(PoseStack poseStack) {
        poseStack.m_85837_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        if (f_104203_ != 0 || f_104204_ != 0 || f_104205_ != 0) {
            poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        }
    }

    /** render(poseStack, consumer, light, overlay, r, g, b, a): nothing when invisible. */
    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        if (!f_104207_) return;
        poseStack.m_85836_();
        m_104299_(poseStack);
        if (box != null) {
            Matrix4f pose = poseStack.m_85850_().m_252922_();
            float x0 = box.x() / 16.0F, y0 = box.y() / 16.0F, z0 = box.z() / 16.0F;
            float x1 = (box.x() + box.width()) / 16.0F, y1 = (box.y() + box.height()) / 16.0F;
            float[][] corners = {{x0, y0}, {x1, y0}, {x1, y1}, {x0, y1}};
            for (float[] c : corners) {
                consumer.m_252986_(pose, c[0], c[1], z0).m_85950_(r, g, b, a).m_7421_(0, 0).m_86008_(overlay).m_85969_(light)
                        .m_5601_(0, 0, -1);
                consumer.m_5752_();
            }
        }
        for (ModelPart child : children.values()) child.m_104306_(poseStack, consumer, light, overlay, r, g, b, a);
        poseStack.m_85849_();
    }

    @Override
    public String toString() { return "ModelPart[" + name + "]"; }
}
