/*
 * Checks, inside the running host, that loading the mod left its registries, Palladium types,
 * entity properties, packets, commands and client hooks in place, and that its mixins change game
 * behaviour. Most tests build a fresh player through GameTest and read state back directly. The
 * mixin tests use reflection or casts that succeed only once the transformer has applied the
 * mixins.
 */
package net.lansara.arrzenhanced;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.function.Supplier;
import net.lansara.arrzenhanced.block.EnhancedBlockEntities;
import net.lansara.arrzenhanced.block.EnhancedBlocks;
import net.lansara.arrzenhanced.effect.EnhancedMobEffects;
import net.lansara.arrzenhanced.enchantment.EnhancedEnchantments;
import net.lansara.arrzenhanced.entity.EnhancedEntities;
import net.lansara.arrzenhanced.fluid.EnhancedFluidTypes;
import net.lansara.arrzenhanced.fluid.EnhancedFluids;
import net.lansara.arrzenhanced.item.EnhancedCreativeTabs;
import net.lansara.arrzenhanced.item.EnhancedItems;
import net.lansara.arrzenhanced.item.suits.OriginalSuits;
import net.lansara.arrzenhanced.item.suits.PatronSuits;
import net.lansara.arrzenhanced.item.suits.SpeedsterSuits;
import net.lansara.arrzenhanced.item.suits.TachyonSuits;
import net.lansara.arrzenhanced.mixin.JumpingAccessorMixin;
import net.lansara.arrzenhanced.network.EnhancedPacketHandler;
import net.lansara.arrzenhanced.network.packets.BreachCoordinatePacket;
import net.lansara.arrzenhanced.network.packets.OpenBreachScreenPacket;
import net.lansara.arrzenhanced.particle.EnhancedParticles;
import net.lansara.arrzenhanced.recipe.EnhancedRecipes;
import net.lansara.arrzenhanced.screen.EnhancedMenuTypes;
import net.lansara.arrzenhanced.sound.EnhancedSounds;
import net.lansara.arrzenhanced.util.EnhancedAttributes;
import net.lansara.arrzenhanced.util.EnhancedPalladiumProperties;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.phys.Vec3;
import net.threetag.palladium.condition.ConditionSerializer;
import net.threetag.palladium.entity.FlightHandler;
import net.threetag.palladium.item.SuitSet;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.util.property.EntityPropertyHandler;
import net.threetag.palladium.util.property.PalladiumProperties;
import org.junit.jupiter.api.Test;

/** Loading the mod in the host, and its mixins, applied by the host's transformer. */
class StartupTest extends GameTest {

    @Test
    void everyDeferredRegisterEntryResolves() throws IllegalAccessException {
        // Counting the resolved entries means a scan that matches no field cannot pass silently.
        int resolved = 0;
        for (Class<?> holder : new Class<?>[]{EnhancedItems.class, SpeedsterSuits.class, TachyonSuits.class, OriginalSuits.class,
                PatronSuits.class, EnhancedBlocks.class, EnhancedBlockEntities.class, EnhancedMenuTypes.class,
                EnhancedCreativeTabs.class, EnhancedParticles.class, EnhancedSounds.class, EnhancedAttributes.class,
                EnhancedEntities.class, EnhancedMobEffects.class, EnhancedRecipes.class, EnhancedFluids.class,
                EnhancedFluidTypes.class, EnhancedEnchantments.class}) {
            for (Field field : holder.getDeclaredFields()) {
                // Only static fields whose declared type is a Supplier are taken as entries. The
                // holder and field name form the failure message, so a null entry points straight
                // at its field.
                if (Modifier.isStatic(field.getModifiers()) && Supplier.class.isAssignableFrom(field.getType())) {
                    // Holder fields may be private, so access is opened first; field.get(null)
                    // works because the field is static.
                    field.setAccessible(true);
                    assertNotNull(((Supplier<?>) field.get(null)).get(), holder.getSimpleName() + "." + field.getName());
                    resolved++;
                }
            }
        }
        // This is a floor rather than an exact count, so new entries never break the test, but a
        // scan that finds few or none does.
        assertTrue(resolved > 450, "resolved " + resolved);
    }

    @Test
    void palladiumStartUpRegistersTypesAndEntityProperties() {
        assertTrue(Ability.REGISTRY.containsKey(ArrzeesEnhanced.id("fire_arrow")));
        // Only ids in the arrzenhanced namespace are counted, so conditions and suit sets from
        // Palladium or other mods leave the totals of 14 and 76 unchanged.
        assertEquals(14, ConditionSerializer.REGISTRY.getIds().stream().filter(id -> id.m_135827_().equals("arrzenhanced")).count());
        assertEquals(76, SuitSet.REGISTRY.getIds().stream().filter(id -> id.m_135827_().equals("arrzenhanced")).count());

        ServerPlayer player = newPlayer(0, 0);
        // Keys under both the arrzenhanced and bifrost prefixes are counted, 64 in all. The lines
        // that follow check the defaults of a few of them.
        assertEquals(64, EntityPropertyHandler.getHandler(player).orElseThrow().values().keySet().stream()
                .filter(p -> p.getKey().startsWith("arrzenhanced") || p.getKey().startsWith("bifrost")).count());
        assertEquals(0, EnhancedPalladiumProperties.MAX_SPEED.get(player));
        assertEquals(1, EnhancedPalladiumProperties.WARPWAVE_STRENGTH.get(player));
        assertEquals(-255, EnhancedPalladiumProperties.BIFROST_Y.get(player));
        assertEquals("empty", EnhancedPalladiumProperties.ACE_FIRST_CARD.get(player));
        assertEquals("minecraft:overworld", EnhancedPalladiumProperties.BREACH_DIM.get(player));

        // An armor stand's handler holds only 4 values in total, so the 64 mod keys counted on the
        // player are not attached to it.
        ArmorStand stand = spawn(EntityType.f_20529_, overworld(), 3, 64, 3);
        assertEquals(4, EntityPropertyHandler.getHandler(stand).orElseThrow().values().size());
    }

    @Test
    void setupRegistersPacketsCommandsAndClientHooks() {
        assertTrue(EnhancedPacketHandler.INSTANCE.isRegistered(BreachCoordinatePacket.class));
        assertTrue(EnhancedPacketHandler.INSTANCE.isRegistered(OpenBreachScreenPacket.class));
        // Each command is found by its root node in the host's dispatcher, and the root name is
        // the failure message.
        for (String root : new String[]{"debugprops", "locateunique", "vibe"}) {
            assertNotNull(HOST.dispatcher.getRoot().getChild(root), root);
        }
        assertNotNull(ItemBlockRenderTypes.FLUID_LAYERS.get(EnhancedFluids.SOURCE_BLOOD.get()));
        assertNotNull(ItemBlockRenderTypes.FLUID_LAYERS.get(EnhancedFluids.FLOWING_BLOOD.get()));
        assertNotNull(MenuScreens.getConstructor(EnhancedMenuTypes.CHEMICAL_COMPOSER_MENU.get()));
        // A non-null function means the lightning_color property was registered for the sword.
        assertNotNull(ItemProperties.m_117829_(EnhancedItems.LIGHTNING_SWORD.get(), ArrzeesEnhanced.id("lightning_color")));
    }

    @Test
    void playersGetTheNametagHeightAttribute() {
        ServerPlayer player = newPlayer(0, 0);
        // A plain player must carry the attribute at 0.0. Passing 5000 through m_6740_ returns
        // 1024, so that input is capped.
        assertNotNull(player.m_21051_(EnhancedAttributes.NAMETAG_HEIGHT.get()));
        assertEquals(0.0, player.m_21133_(EnhancedAttributes.NAMETAG_HEIGHT.get()));
        assertEquals(1024.0, EnhancedAttributes.NAMETAG_HEIGHT.get().m_6740_(5000.0));
    }

    @Test
    void flightMixinReplacesPalladiumFlight() throws ReflectiveOperationException {
        ServerPlayer player = newPlayer(40, 0);
        player.m_6034_(40, 80, 0);
        player.m_6853_(false);
        FlightHandler flight = FlightHandler.get(player);
        flight.setFlightType(FlightHandler.FlightType.NORMAL);
        // Under NORMAL flight, with the attribute base at 1.0 and the forward key held, one tick
        // must give a boost of 0.15 while f_19789_ stays 0.
        player.m_21051_(FlightHandler.FlightType.NORMAL.getAttribute()).m_22100_(1.0);
        PalladiumProperties.FORWARD_KEY_DOWN.set(player, true);
        tick(1);
        assertEquals(0.15F, flight.flightBoost, 1e-6);
        assertEquals(0.0F, player.f_19789_);

        // With the boost above 0.5, a slight turn builds no momentum; a real one does.
        tick(4);
        // The method is reached through reflection, so the test compiles against FlightHandler
        // without it. getMethod throws, and the test errors, if the mixin did not add it.
        Method momentum = FlightHandler.class.getMethod("guardians$getMomentumBoostAnimation", float.class);
        // The yaw goes to 0.5 and then to 30.5, a 30° step between the two ticks. Only that second
        // step may build momentum.
        player.m_146922_(0.5F);
        tick(1);
        assertEquals(0.0F, (float) momentum.invoke(flight, 1.0F));
        player.m_146922_(30.5F);
        tick(1);
        assertTrue((float) momentum.invoke(flight, 1.0F) > 0.0F);

        // After m_6853_(true) with velocity (0.4, 0, 0.2), a single tick must end flight and set
        // the type to NONE.
        player.m_6853_(true);
        player.m_20334_(0.4, 0, 0.2);
        tick(1);
        assertEquals(FlightHandler.FlightType.NONE, flight.getFlightType());
    }

    @Test
    void incognitoHidesTheShadow() {
        ServerPlayer player = newPlayer(0, 0);
        assertTrue(shadowDrawn(player));
        // No tick passes between applying the effect and the second check, so hiding the shadow
        // depends only on the effect being present when the player is rendered.
        player.m_7292_(new MobEffectInstance(EnhancedMobEffects.INCOGNITO.get(), 100, 0));
        assertFalse(shadowDrawn(player));
    }

    private static boolean shadowDrawn(ServerPlayer player) {
        // Records every render type the render call requests; a type whose name contains "shadow"
        // shows that the shadow was drawn.
        MultiBufferSource.Recorder buffers = new MultiBufferSource.Recorder();
        HOST.client.m_91290_().m_114384_(player, 0, 0, 0, 0, 0, new PoseStack(), buffers, 15);
        return buffers.requested.stream().anyMatch(type -> type.toString().contains("shadow"));
    }

    @Test
    void jumpingAccessorReadsTheFlag() {
        ServerPlayer player = newPlayer(0, 0);
        player.m_6862_(true);
        // The cast succeeds only if the mixin gave the player class the JumpingAccessorMixin
        // interface. The asserts then show that isJumping follows the flag set by m_6862_.
        assertTrue(((JumpingAccessorMixin) player).isJumping());
        player.m_6862_(false);
        assertFalse(((JumpingAccessorMixin) player).isJumping());
    }

    @Test
    void speedsterTravelKeepsMomentumAndFallsHard() {
        ServerPlayer player = newPlayer(0, 0);
        EnhancedPalladiumProperties.SPEED_ACTIVE.set(player, true);
        player.m_6853_(false);
        player.m_20334_(1.0, -3.2, 0.5);
        // With SPEED_ACTIVE on, one m_7023_ call scales horizontal velocity by 1.06 (1.0 becomes
        // 1.06, 0.5 becomes 0.53) and takes the vertical velocity from -3.2 to -5.95.
        player.m_7023_(Vec3.f_82478_);
        Vec3 v = player.m_20184_();
        assertEquals(1.06, v.f_82479_, 1e-9);
        assertEquals(0.53, v.f_82481_, 1e-9);
        assertEquals(-5.95, v.f_82480_, 1e-9);

        // With the flag off, the same call leaves (1.0, -3.2, 0.5) as it was, so the change hinges
        // on SPEED_ACTIVE.
        EnhancedPalladiumProperties.SPEED_ACTIVE.set(player, false);
        player.m_20334_(1.0, -3.2, 0.5);
        player.m_7023_(Vec3.f_82478_);
        assertEquals(new Vec3(1.0, -3.2, 0.5), player.m_20184_());
    }
}
