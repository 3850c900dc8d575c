// Stand-in for Minecraft 1.20.1: shield; used (held up) to block, UseAnim BLOCK.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ShieldItem extends Item {
    /**
     * Unlike vanilla, this constructor registers no dispenser behaviour, so a dispenser does not
     * equip the shield.
     */
    public ShieldItem(Properties properties) {
        super(properties);
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.BLOCK; }

    @Override
    public int m_8105_(ItemStack stack) { return 72000; }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        return repair.m_204117_(net.minecraft.tags.ItemTags.create(new net.minecraft.resources.ResourceLocation("minecraft", "planks")))
                || super.m_6832_(toRepair, repair);
    }
}
