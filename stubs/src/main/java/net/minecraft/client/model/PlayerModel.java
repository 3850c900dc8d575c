// Stand-in for Minecraft 1.20.1: the player model (head, body, arms, legs and their outer layers; slim or wide arms).
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends EntityModel<T> {
    /** Names of the parts, in drawing order. */
    public static final List<String> PART_NAMES = List.of("head", "hat", "body", "jacket", "right_arm", "right_sleeve",
            "left_arm", "left_sleeve", "right_leg", "right_pants", "left_leg", "left_pants");

    private final ModelPart root;
    private final boolean slim;
    private final List<ModelPart> parts = new ArrayList<>();

    public PlayerModel(ModelPart root, boolean slim) {
        this.root = root;
        this.slim = slim;
        // Parts missing from root are skipped here, while the game's PlayerModel fetches each part
        // with getChild, which throws for a missing one, and also takes ear and cloak parts.
        for (String name : PART_NAMES) {
            if (root.m_233562_(name)) parts.add(root.m_171324_(name));
        }
    }

    public boolean isSlim() { return slim; }

    public ModelPart root() { return root; }

    /** A part by name (see PART_NAMES). */
    public ModelPart part(String name) { return root.m_171324_(name); }

    /** setAllVisible. */
    public void m_8009_(boolean visible) {
        for (ModelPart part : parts) part.f_104207_ = visible;
    }

    /** Head follows the look; arms and legs swing with the walk. */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Only the head look and a walking swing are posed here, while the game's setupAnim also
        // poses crouching, riding, attacks and held items.
        float yaw = (float) Math.toRadians(netHeadYaw);
        float pitch = (float) Math.toRadians(headPitch);
        for (String n : new String[] {"head", "hat"}) {
            if (root.m_233562_(n)) {
                root.m_171324_(n).f_104204_ = yaw;
                root.m_171324_(n).f_104203_ = pitch;
            }
        }
        float swing = (float) Math.cos(limbSwing * 0.6662F) * limbSwingAmount;
        setX("right_arm", swing);
        setX("right_sleeve", swing);
        setX("left_arm", -swing);
        setX("left_sleeve", -swing);
        setX("right_leg", -1.4F * swing);
        setX("right_pants", -1.4F * swing);
        setX("left_leg", 1.4F * swing);
        setX("left_pants", 1.4F * swing);
    }

    private void setX(String name, float xRot) {
        if (root.m_233562_(name)) root.m_171324_(name).f_104203_ = xRot;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        for (ModelPart part : parts) part.m_104306_(poseStack, consumer, light, overlay, r, g, b, a);
    }
}
