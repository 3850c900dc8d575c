// Stand-in for Minecraft 1.20.1: creature kinds (undead, arthropod...), plain constants.
package net.minecraft.world.entity;

public class MobType {
    /** UNDEFINED. */
    public static final MobType f_21640_ = new MobType("undefined");
    /** UNDEAD. */
    public static final MobType f_21641_ = new MobType("undead");
    /** ARTHROPOD. */
    public static final MobType f_21642_ = new MobType("arthropod");
    /** ILLAGER. */
    public static final MobType f_21643_ = new MobType("illager");
    /** WATER. */
    public static final MobType f_21644_ = new MobType("water");

    private final String name;

    private MobType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
