// Stand-in for Minecraft 1.20.1: creature kinds (undead, arthropod...), plain constants.
package net.minecraft.world.entity;

public class MobType {
    /** UNDEFINED. */
    public static final MobType f_21640_ = new MobType("undefined");
    /** UNDEAD. */
    public static final MobType f_21641_ = new MobType("undead");

    private final String name;

    private MobType(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
