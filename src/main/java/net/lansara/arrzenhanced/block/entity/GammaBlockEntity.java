/*
 * Pulses gamma radiation onto living entities near the block every 80 ticks. Each pulse gathers
 * entities in a box centered on the block. It skips any entity that has the
 * arrzenhanced:hazmat_suit power, or that has a lead or gamma crystal storage block on the line
 * from the block center. Every other living entity gets a 600-tick GAMMA_RADIATION effect whose
 * amplifier climbs by one per pulse, up to 9.
 */
package net.lansara.arrzenhanced.block.entity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.lansara.arrzenhanced.block.EnhancedBlockEntities;
import net.lansara.arrzenhanced.effect.EnhancedMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.threetag.palladium.power.ability.AbilityUtil;

public class GammaBlockEntity extends BlockEntity {
    private int tickCounter = 0;

    public GammaBlockEntity(BlockPos pos, BlockState state) {
        super(EnhancedBlockEntities.GAMMA_BLOCK.get(), pos, state);
    }

    public void tick(Level level, BlockPos pos, BlockState state) {
        if (level.m_5776_()) return;

        // Counts up to 80 and then resets, so a pulse runs on every 80th call.
        tickCounter++;
        if (tickCounter < 80) return;
        tickCounter = 0;

        double x = pos.m_123341_() + 0.5;
        double y = pos.m_123342_() + 0.5;
        double z = pos.m_123343_() + 0.5;
        // Half-width of 4 around the block center, so the box spans 8 blocks on each axis.
        AABB searchBox = new AABB(x - 4.0, y - 4.0, z - 4.0, x + 4.0, y + 4.0, z + 4.0);

        List<Entity> entities = level.m_45933_(null, searchBox);
        Vec3 blockCenter = Vec3.m_82512_(pos);

        for (Entity entity : entities) {
            if (!(entity instanceof LivingEntity target)) continue;

            if (AbilityUtil.hasPower(target, new ResourceLocation("arrzenhanced:hazmat_suit"))) {
                continue;
            }

            if (isShielded(blockCenter, target, level)) {
                continue;
            }

            // An entity without the effect starts at amplifier 0, and one already affected gets
            // its current level plus one, capped at 9. For example, 3 becomes 4 and 9 stays 9.
            // Each pulse also restarts the duration at 600 ticks.
            MobEffectInstance existing = target.m_21124_(EnhancedMobEffects.GAMMA_RADIATION.get());
            int amp = 0;
            if (existing != null) {
                amp = existing.m_19564_();
                if (amp < 9) amp++;
            }

            target.m_7292_(new MobEffectInstance(EnhancedMobEffects.GAMMA_RADIATION.get(), 600, amp, false, false));
        }
    }

    /**
     * Samples points every 0.5 along the line to the target, starting at offset 1.0 so the source
     * block itself is never tested, and ending short of the target. For example, a distance of 3.2
     * gives steps = 7, which tests offsets 1.0 through 3.0. The checked set makes each block
     * position be tested only once.
     */
    private boolean isShielded(Vec3 start, LivingEntity target, Level level) {
        Vec3 targetPos = target.m_20299_(1.0F);
        Vec3 direction = targetPos.m_82546_(start).m_82541_();
        double distance = start.m_82554_(targetPos);

        double stepSize = 0.5;
        int steps = (int) Math.ceil(distance / stepSize);

        Set<BlockPos> checked = new HashSet<>();

        for (int i = 2; i < steps; i++) {
            Vec3 checkVec = start.m_82549_(direction.m_82490_(i * stepSize));
            BlockPos checkPos = new BlockPos((int)Math.floor(checkVec.f_82479_), (int)Math.floor(checkVec.f_82480_), (int)Math.floor(checkVec.f_82481_));

            if (!checked.add(checkPos)) continue;

            BlockState state = level.m_8055_(checkPos);
            if (state.m_204336_(BlockTags.create(new ResourceLocation("forge:storage_blocks/lead"))) ||
                    state.m_204336_(BlockTags.create(new ResourceLocation("forge:storage_blocks/gamma_crystal")))) {
                return true;
            }
        }

        return false;
    }
}
