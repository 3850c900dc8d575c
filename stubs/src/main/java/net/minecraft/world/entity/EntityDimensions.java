// Stand-in for Minecraft 1.20.1: an entity's width and height.
package net.minecraft.world.entity;

public class EntityDimensions {
    public final float f_20377_;
    public final float f_20378_;
    public final boolean f_20379_;

    public EntityDimensions(float width, float height, boolean fixed) {
        this.f_20377_ = width;
        this.f_20378_ = height;
        this.f_20379_ = fixed;
    }

    /** scalable. */
    public static EntityDimensions m_20395_(float width, float height) {
        return new EntityDimensions(width, height, false);
    }

    /** fixed. */
    public static EntityDimensions m_20398_(float width, float height) {
        return new EntityDimensions(width, height, true);
    }

    /** scale. */
    public EntityDimensions m_20388_(float factor) {
        return m_20390_(factor, factor);
    }

    public EntityDimensions m_20390_(float w, float h) {
        return f_20379_ || (w == 1.0F && h == 1.0F) ? this : m_20395_(f_20377_ * w, f_20378_ * h);
    }

    @Override
    public String toString() {
        return "EntityDimensions w=" + f_20377_ + ", h=" + f_20378_ + ", fixed=" + f_20379_;
    }
}
