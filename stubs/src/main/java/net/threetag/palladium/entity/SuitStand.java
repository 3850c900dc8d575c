// Stand-in for Palladium: the suit stand entity (an armor stand variant).
package net.threetag.palladium.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.level.Level;

public class SuitStand extends ArmorStand {

    public SuitStand(EntityType<? extends ArmorStand> type, Level level) {
        super(type, level);
    }
}
