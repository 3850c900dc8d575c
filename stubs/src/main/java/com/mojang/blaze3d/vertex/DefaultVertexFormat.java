// Stand-in for Minecraft 1.20.1: the vertex formats the mod names.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    /** NEW_ENTITY: position, colour, uv, overlay, light, normal. */
    public static final VertexFormat f_85812_ = new VertexFormat("new_entity");
}
