// Stand-in for Forge 47: a spawn egg whose entity type is given by a supplier (resolved when asked).
package net.minecraftforge.common;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;

import java.util.function.Supplier;

public class ForgeSpawnEggItem extends Item {

    private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties props) {
        super(props);
        this.typeSupplier = type;
    }

    /** The entity type this egg spawns. */
    public EntityType<?> getDefaultType() {
        return typeSupplier.get();
    }

    /** useOn: spawns the entity on the clicked face's side (server) and uses up one egg. */
    @Override
    public net.minecraft.world.InteractionResult m_6225_(net.minecraft.world.item.context.UseOnContext context) {
        net.minecraft.world.level.Level level = context.m_43725_();
        if (!level.f_46443_) {
            net.minecraft.core.BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
            net.minecraft.world.entity.Entity entity = getDefaultType().m_20615_(level);
            if (entity == null) return net.minecraft.world.InteractionResult.FAIL;
            entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
            level.m_7967_(entity);
            context.m_43722_().m_41774_(1);
        }
        return net.minecraft.world.InteractionResult.m_19078_(level.f_46443_);
    }
}
