// Stand-in for Minecraft 1.20.1: chunk generation stages (only the ends matter here: no world generation).
package net.minecraft.world.level.chunk;

public class ChunkStatus {
    public static final ChunkStatus f_62326_ = new ChunkStatus("full");

    private final String name;

    private ChunkStatus(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
