// Stand-in for Minecraft 1.20.1: lightning bolt: on its first server tick (unless visual only) strikes the entities around it with lightning_bolt damage; gone after 3 ticks.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class LightningBolt extends Entity {
    private int life = 2;
    private boolean visualOnly;
    private boolean struck;
    /** Entities this bolt struck. */
    public final List<Entity> hitEntities = new ArrayList<>();

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }

    @Override
    protected void m_8097_() {
    }

    /** setVisualOnly. */
    public void m_20874_(boolean visualOnly) { this.visualOnly = visualOnly; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Strikes once only; vanilla strikes on every tick while life is not negative, and also
        // lights fire, plays thunder and posts Forge's struck-by-lightning event.
        if (!struck && !visualOnly && m_9236_() instanceof ServerLevel serverLevel) {
            struck = true;
            AABB box = new AABB(m_20185_() - 3.0, m_20186_() - 3.0, m_20189_() - 3.0,
                    m_20185_() + 3.0, m_20186_() + 6.0 + 3.0, m_20189_() + 3.0);
            for (Entity e : serverLevel.m_6249_(this, box, Entity::m_6084_)) {
                hitEntities.add(e);
                e.m_8038_(serverLevel, this);
            }
        }
        --life;
        if (life < 0 && !m_9236_().f_46443_) {
            m_146870_();
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }
}
