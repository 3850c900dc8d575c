/*
 * On the first enabled tick for a player, where the level's m_5776_ check is false, reads an
 * integer "level" tag from the main-hand item. It adds one vanilla effect chosen by that level's
 * band, adds the velocity effect with the level as its amplifier, and uses up one item from the
 * stack. A missing tag or a level of 0 instead uses up the item and calls m_6074_ on the player.
 * The per-tick hook is empty, so all of this happens once per activation.
 */
package net.lansara.arrzenhanced.ability.speedforce;

import net.lansara.arrzenhanced.effect.EnhancedMobEffects;
import net.lansara.arrzenhanced.effect.VelocityMobEffect;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;

public class InjectVelocityAbility extends Ability {
    /**
     * Durations are in ticks at 20 per second: 12000, 400, 200 and 1200.
     */
    private static final int TEN_MINUTES = 20 * 60 * 10;
    private static final int TWENTY_SECONDS = 20 * 20;
    private static final int TEN_SECONDS = 20 * 10;
    private static final int ONE_MINUTE = 20 * 60;

    @Override
    public void firstTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (!enabled) {
            return;
        }

        if (entity.m_9236_().m_5776_()) {
            return;
        }

        if (entity instanceof Player player) {

            ItemStack mainHand = player.m_21205_();
            CompoundTag nbt = mainHand.m_41783_();
            // Stays 0 when the stack has no tag or no "level" key, which sends the item down the
            // zero branch below.
            int power = 0;
            if (nbt != null && nbt.m_128441_("level")) {
                power = nbt.m_128451_("level");
            }

            if (power == 0) {
                mainHand.m_41774_(1);
                player.m_6074_();
                return;
            }

            // The bands are levels 1 to 4, 5 to 6, 7 to 8, and 9 or above. A negative level also
            // lands in the first band, because only 0 is handled above.
            if (power <= 4) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19615_, TEN_MINUTES, 9, false, false));
            } else if (power <= 6) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, TWENTY_SECONDS, 1, false, false));
            } else if (power <= 8) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, TEN_SECONDS, 0, false, false));
            } else {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, ONE_MINUTE, 1, false, false));
            }

            // The duration comes from VelocityMobEffect for the same level, and that level is also
            // the amplifier. For example, level 7 gives amplifier 7.
            int velocityDuration = VelocityMobEffect.getDurationForAmplifier(power);
            player.m_7292_(new MobEffectInstance(EnhancedMobEffects.VELOCITY.get(), velocityDuration, power, false, false));

            // One item is used up after the effects are added, whichever band applied.
            mainHand.m_41774_(1);
        }
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
    }
}
