// Stand-in for Minecraft 1.20.1: a loaded post-processing effect, known by its name only.
package net.minecraft.client.renderer;

public class PostChain {
    private final String name;

    public PostChain(String name) {
        this.name = name;
    }

    /** getName. */
    public String m_110022_() { return name; }

    @Override
    public String toString() { return "PostChain[" + name + "]"; }
}
