// Stand-in for Palladium: start-up (own registries, Forge listeners that tick powers, flight and scales) and the host's hooks.
package net.threetag.palladium;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.threetag.palladium.command.SuperpowerCommand;
import net.threetag.palladium.entity.FlightHandler;
import net.threetag.palladium.entity.PalladiumAttributes;
import net.threetag.palladium.item.PalladiumItems;
import net.threetag.palladium.power.PowerHandler;
import net.threetag.palladium.power.PowerManager;
import net.threetag.palladium.power.ability.Abilities;
import net.threetag.palladium.util.property.EntityPropertyHandler;

public class Palladium {
    public static final String MOD_ID = "palladium";
    private static boolean initialised = false;
    private static boolean modBusAttached = false;

    /**
     * Idempotent. Fills Palladium's own registries and registers the FORGE-bus listeners:
     * LivingTickEvent -> entity properties built, powers ticked (both sides), Pehkui scales ticked;
     * PlayerTickEvent START -> FlightHandler.tick(); RegisterCommandsEvent -> superpower command. Called by PalladiumCoreForge.registerModEventBus.
     */
    public static synchronized void init() {
        if (initialised) {
            return;
        }
        initialised = true;
        Abilities.ABILITIES.register();
        PalladiumAttributes.ATTRIBUTES.getModId();
        PalladiumItems.ITEMS.getModId();
        MinecraftForge.EVENT_BUS.register(new ForgeEvents());
    }

    /** Adds Palladium's player attributes through the given mod bus (once). */
    public static synchronized void attachToModBus(IEventBus bus) {
        if (modBusAttached) {
            return;
        }
        modBusAttached = true;
        bus.register(new ModEvents());
    }

    public static class ForgeEvents {

        @SubscribeEvent
        public void onLivingTick(LivingEvent.LivingTickEvent event) {
            LivingEntity entity = event.getEntity();
            EntityPropertyHandler.getHandler(entity);
            PowerManager.getPowerHandler(entity).ifPresent(PowerHandler::tick);
        }

        @SubscribeEvent
        public void onRegisterCommands(RegisterCommandsEvent event) {
            SuperpowerCommand.register(event.getDispatcher());
        }

        @SubscribeEvent
        public void onPlayerTick(TickEvent.PlayerTickEvent event) {
            if (event.phase == TickEvent.Phase.START) {
                FlightHandler.get(event.player).tick();
            }
        }
    }

    public static class ModEvents {

        @SubscribeEvent
        public void onAttributeModification(EntityAttributeModificationEvent event) {
            for (Attribute attribute : PalladiumAttributes.playerAttributes()) {
                if (!event.has(EntityType.f_20532_, attribute)) {
                    event.add(EntityType.f_20532_, attribute);
                }
            }
        }
    }
}
