// Stand-in for Minecraft 1.20.1 / Forge: a bucket holding one fluid (supplied lazily, Forge style); use places it.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class BucketItem extends Item {
    private final Supplier<? extends Fluid> fluidSupplier;

    public BucketItem(Supplier<? extends Fluid> fluid, Properties properties) {
        super(properties);
        this.fluidSupplier = fluid;
    }

    public BucketItem(Fluid fluid, Properties properties) {
        this(() -> fluid, properties);
    }

    public Fluid getFluid() { return fluidSupplier.get(); } // Forge: getFluid

    /** use: places the fluid next to the looked-at block face; the filled bucket becomes an empty one. */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        BlockHitResult hit = m_41435_(level, player, ClipContext.Fluid.NONE);
        if (hit.m_6662_() != HitResult.Type.BLOCK) return InteractionResultHolder.m_19098_(stack);
        BlockPos target = hit.m_82425_().m_121945_(hit.m_82434_());
        if (!m_142073_(player, level, target, hit)) return InteractionResultHolder.m_19100_(stack);
        ItemStack empty = m_41470_() ? new ItemStack(m_41469_()) : new ItemStack(Items.f_42446_);
        return InteractionResultHolder.m_19092_(empty, level.f_46443_);
    }

    /** emptyContents(player, level, pos, hit): places the fluid's block there; true if placed. */
    public boolean m_142073_(Player player, Level level, BlockPos pos, BlockHitResult hit) {
        Fluid fluid = getFluid();
        if (fluid == null) return false;
        return level.m_7731_(pos, fluid.m_76145_().m_76188_(), 11);
    }
}
