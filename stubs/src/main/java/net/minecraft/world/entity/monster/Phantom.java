// Stand-in for Minecraft 1.20.1: phantom (a plain flying mob here).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.level.Level;

public class Phantom extends Mob {
    public Phantom(EntityType<? extends Phantom> type, Level level) { super(type, level); }

    @Override
    public MobType m_6336_() { return MobType.f_21641_; }
}
