/*
 * Declares an integer "color" property, synced to everyone and defaulting to 0, and on the enabled
 * first tick of a Player whose m_9236_() gives m_5776_() true, opens BreachConfigScreen; nothing
 * here reads or writes the color after it is attached.
 */
package net.lansara.arrzenhanced.ability;

import net.lansara.arrzenhanced.screen.BreachConfigScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.property.IntegerProperty;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.SyncType;

public class ConfigureBreachAbility extends Ability {

    public static final PalladiumProperty<Integer> BREACH_COLOR = new IntegerProperty("color")
            .sync(SyncType.EVERYONE)
            .configurable("Breach color (-1)");

    public ConfigureBreachAbility() {
        this.withProperty(BREACH_COLOR, 0);
    }

    @Override
    public void firstTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (!enabled) return;

        if (entity instanceof Player player) {
            if (player.m_9236_().m_5776_()) {
                openConfigScreen(player);
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    private void openConfigScreen(Player player) {
        Minecraft mc = Minecraft.m_91087_();
        // Matching UUIDs keeps another player's ability tick from opening the screen through this
        // Minecraft instance, and mc.execute queues the m_91152_ call rather than running it
        // inside the tick.
        if (mc.f_91074_ != null && mc.f_91074_.m_20148_().equals(player.m_20148_())) {
            mc.execute(() -> mc.m_91152_(new BreachConfigScreen(mc.f_91074_)));
        }
    }
}
