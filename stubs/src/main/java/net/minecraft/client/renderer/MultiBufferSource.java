// Stand-in for Minecraft 1.20.1: hands out vertex buffers per render type; Recorder keeps everything drawn.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    /** getBuffer. */
    VertexConsumer m_6299_(RenderType renderType);

    /** One finished vertex as recorded: position, colour (ARGB), uv, packed light. */
    record Vertex(double x, double y, double z, int color, float u, float v, int light) { }

    /** Recording buffer: every vertex sent for one render type. */
    final class RecordedBuffer implements VertexConsumer {
        public final RenderType renderType;
        public final List<Vertex> vertices = new ArrayList<>();
        private double x, y, z;
        private int color = 0xFFFFFFFF;
        private float u, v;
        private int light;

        RecordedBuffer(RenderType renderType) {
            this.renderType = renderType;
        }

        @Override
        public VertexConsumer m_5483_(double x, double y, double z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        @Override
        public VertexConsumer m_6122_(int r, int g, int b, int a) {
            this.color = (a & 0xFF) << 24 | (r & 0xFF) << 16 | (g & 0xFF) << 8 | (b & 0xFF);
            return this;
        }

        @Override
        public VertexConsumer m_7421_(float u, float v) {
            this.u = u;
            this.v = v;
            return this;
        }

        @Override
        public VertexConsumer m_7122_(int u, int v) { return this; }

        @Override
        public VertexConsumer m_7120_(int u, int v) {
            this.light = (u & 0xFFFF) | (v & 0xFFFF) << 16;
            return this;
        }

        @Override
        public VertexConsumer m_5601_(float x, float y, float z) { return this; }

        @Override
        public void m_5752_() {
            vertices.add(new Vertex(x, y, z, color, u, v, light));
            color = 0xFFFFFFFF;
        }
    }

    /** A buffer source that records: which render types were asked for (in order) and the vertices sent to each. */
    class Recorder implements MultiBufferSource {
        public final List<RenderType> requested = new ArrayList<>();
        public final Map<RenderType, RecordedBuffer> buffers = new LinkedHashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType renderType) {
            requested.add(renderType);
            return buffers.computeIfAbsent(renderType, RecordedBuffer::new);
        }

        /** Vertices sent for a render type (empty if none). */
        public List<Vertex> vertices(RenderType renderType) {
            RecordedBuffer buffer = buffers.get(renderType);
            return buffer == null ? List.of() : buffer.vertices;
        }

        /** Render types asked for whose name is the given one. */
        public List<RenderType> requestedNamed(String name) {
            return requested.stream().filter(t -> t.name().equals(name)).toList();
        }
    }
}
