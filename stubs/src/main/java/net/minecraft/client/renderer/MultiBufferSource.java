// Stand-in for Minecraft 1.20.1: hands out vertex buffers per render type; Recorder keeps everything sent.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    /** getBuffer. */
    VertexConsumer m_6299_(RenderType renderType);

    /** A finished vertex: position, colour (ARGB), packed light. */
    record Vertex(double x, double y, double z, int color, int light) { }

    /** Records the render types asked for (in order) and the vertices sent to each. */
    class Recorder implements MultiBufferSource {
        public final List<RenderType> requested = new ArrayList<>();
        public final Map<RenderType, List<Vertex>> vertices = new LinkedHashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType renderType) {
            requested.add(renderType);
            List<Vertex> out = vertices.computeIfAbsent(renderType, k -> new ArrayList<>());
            return new VertexConsumer() {
                double x, y, z;
                int color = -1, light;

                public VertexConsumer m_5483_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; return this; }
                public VertexConsumer m_6122_(int r, int g, int b, int a) { color = (a & 255) << 24 | (r & 255) << 16 | (g & 255) << 8 | b & 255; return this; }
                public VertexConsumer m_7421_(float u, float v) { return this; }
                public VertexConsumer m_7122_(int u, int v) { return this; }
                public VertexConsumer m_7120_(int u, int v) { light = (u & 0xFFFF) | (v & 0xFFFF) << 16; return this; }
                public VertexConsumer m_5601_(float nx, float ny, float nz) { return this; }
                public void m_5752_() { out.add(new Vertex(x, y, z, color, light)); color = -1; }
            };
        }

        /** Render types asked for with the given name. */
        public List<RenderType> requestedNamed(String name) {
            return requested.stream().filter(t -> t.name().equals(name)).toList();
        }
    }
}
