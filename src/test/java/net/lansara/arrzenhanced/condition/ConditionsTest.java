/*
 * Builds each of the mod's conditions from lenient JSON through its registered serializer and
 * checks whether it is active for a player or a zombie. Property values and chestplate tags are
 * changed between checks, and each check reads the new state. The are helper turns the short
 * "name,key:value" strings into JSON, so one assertion can test many conditions with the same
 * expected result. The last test calls PalladiumPropertyHelper directly, covering lookup by key,
 * conversion between numbers, and what it returns for keys it does not know.
 */
package net.lansara.arrzenhanced.condition;

import static net.lansara.arrzenhanced.util.EnhancedPalladiumProperties.*;
import static net.lansara.arrzenhanced.util.PalladiumPropertyHelper.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import dampened.DampenedMod;
import net.lansara.arrzenhanced.GameTest;
import net.lansara.arrzenhanced.item.suits.OriginalSuits;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;
import net.threetag.palladium.condition.ConditionSerializer;
import net.threetag.palladium.util.context.DataContext;
import org.junit.jupiter.api.Test;

/** The mod's conditions, built from JSON by their serializers, conditions on a non-player, and PalladiumPropertyHelper. */
class ConditionsTest extends GameTest {

    /** Builds each "name,key:value..." as lenient JSON {type:name,...} (arrzenhanced namespace) and checks its result for e. */
    static void are(LivingEntity e, boolean expected, String... conditions) {
        // Every condition string is checked on its own, and the string itself is the failure
        // message, so a failing assertion names the condition that broke.
        for (String c : conditions) {
            // Gson's parseString reads unquoted keys and values. The first part of the string
            // becomes the type value, and the rest become the fields handed to make, so
            // "speed_is,amount:3" turns into {type:speed_is,amount:3}.
            JsonObject o = JsonParser.parseString("{type:" + c + "}").getAsJsonObject();
            assertEquals(expected, ConditionSerializer.REGISTRY.get(new ResourceLocation("arrzenhanced", o.get("type").getAsString())).make(o)
                    .active(DataContext.forAbility(e, null)), c);
        }
    }

    @Test
    void ironPrismConditionsReadSelectionAndChestplate() {
        ServerPlayer p = newPlayer(2000.5, 30.5);
        // A new player's selected arrow is 0, which matches the default index, yet no arrow is
        // held while no prism chestplate is worn.
        are(p, true, "arrow_index_is");
        are(p, false, "arrow_index_is,index:1", "has_current_arrow", "has_no_blade");
        PRISM_SELECTED_ARROW.set(p, 1);
        ItemStack chest = new ItemStack(OriginalSuits.IRON_PRISM_CHESTPLATE.get()), other = new ItemStack(Items.f_42415_);
        p.m_8061_(EquipmentSlot.CHEST, chest);
        // With only base_count set and index 1 selected, the index check passes but
        // has_current_arrow stays false, because the count for index 1 is still missing.
        chest.m_41784_().m_128405_("base_count", 2);
        are(p, true, "arrow_index_is,index:1");
        are(p, false, "has_current_arrow", "has_no_blade");
        // Setting explosive_count makes the arrow at index 1 available. A "empty" StoredPrismBlade
        // value makes has_no_blade true.
        chest.m_41784_().m_128405_("explosive_count", 3);
        chest.m_41784_().m_128359_("StoredPrismBlade", "empty");
        are(p, true, "has_current_arrow", "has_no_blade");
        PRISM_SELECTED_ARROW.set(p, 99); // out of range: BASE
        chest.m_41784_().m_128359_("StoredPrismBlade", "prism_blade");
        // Index 99 falls back to the base arrow, whose count of 2 makes has_current_arrow true.
        // Storing a blade value turns has_no_blade false.
        are(p, true, "has_current_arrow");
        are(p, false, "has_no_blade");
        other.m_41784_().m_128359_("StoredPrismBlade", "empty");
        other.m_41784_().m_128405_("base_count", 5);
        // The same tags on a different chest item count for nothing: both conditions need the iron
        // prism chestplate itself.
        p.m_8061_(EquipmentSlot.CHEST, other); // not the iron prism chestplate
        are(p, false, "has_no_blade", "has_current_arrow");
    }

    @Test
    void speedConditionsCompareTheChosenSpeedValue() {
        ServerPlayer p = newPlayer(2010.5, 30.5);
        CURRENT_SPEED.set(p, 3);
        MAX_SPEED.set(p, 5);
        TACHYON_BOOST.set(p, 2);
        VELOCITY_BOOST.set(p, 1);
        SPEED_COLOR.set(p, 4);
        OLD_SPEED_COLOR.set(p, 2);
        // Current speed 3 passes speed_above with no amount and with amount 3, so "above" includes
        // equality. The speedforce_id field picks another property, here max 5 or velocity 1,
        // while an unknown id falls back to current speed. Likewise speed_color_is with an unknown
        // color_id reads SPEED_COLOR 4.
        are(p, true, "speed_above", "speed_above,amount:3", "speed_above,speedforce_id:'arrzenhanced.maxSpeed',amount:5",
                "speed_is,speedforce_id:'arrzenhanced.velocityBoost',amount:1", "speed_above,speedforce_id:'nonsense',amount:3",
                "speed_below,amount:4", "speed_is,amount:3", "speed_color_is,number:4", "speed_color_is,color_id:'other',number:4",
                "speed_color_is,color_id:'arrzenhanced.oldSpeedColor',number:2");
        // speed_above fails for 4 and for tachyon 2 against 3, while speed_below fails at 3, so
        // "below" is strict. speed_below, speed_is and speed_color_is all fail with no amount or
        // number given against these values.
        are(p, false, "speed_above,amount:4", "speed_above,speedforce_id:'arrzenhanced.tachyonBoost',amount:3", "speed_below,amount:3",
                "speed_below", "speed_is", "speed_active", "speed_color_is");
        SPEED_ACTIVE.set(p, true);
        are(p, true, "speed_active");
    }

    @Test
    void warpwaveBooleanAndDampenedConditions() {
        ServerPlayer p = newPlayer(2020.5, 30.5);
        // Before any change the default warpwave color and a strength of 1 match. dampened_by
        // holds while the entity lacks the effect it names, and dark matter behaves just like the
        // default.
        are(p, true, "warpwave_color_is", "warpwave_strength_is,number:1", "dampened_by", "dampened_by,effect:'dampened:dark_matter'",
                "boolean_property,property:'arrzenhanced.was_jumping',value:false");
        are(p, false, "warpwave_strength_is", "boolean_property", "boolean_property,property:'arrzenhanced.speedActive'",
                "boolean_property,property:'arrzenhanced.gauntlets.active',value:false", "is_astral_projecting", "is_possessing");
        WARPWAVE_COLOR.set(p, 3);
        GAMMA_JUMP_TRIGGER.set(p, true);
        SPEED_ACTIVE.set(p, true);
        // The health boost effect is added as a control: only the effect named in dampened_by may
        // change its result.
        p.m_7292_(new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("health_boost")), 100, 0));
        p.m_7292_(new MobEffectInstance(DampenedMod.DARK_MATTER.get(), 100, 0));
        // warpwave_color_is ignores color_id and compares number 3 with WARPWAVE_COLOR. After
        // GAMMA_JUMP_TRIGGER is set, the default boolean_property is true. An effect id missing
        // from the registry leaves dampened_by true.
        are(p, true, "warpwave_color_is,color_id:'ignored',number:3", "boolean_property", "boolean_property,property:'arrzenhanced.speedActive'",
                "dampened_by,effect:'minecraft:no_such_effect'");
        // With dark matter applied, both forms of dampened_by are false, and the default warpwave
        // check no longer matches color 3.
        are(p, false, "warpwave_color_is", "boolean_property,value:false", "dampened_by", "dampened_by,effect:'dampened:dark_matter'");
        are(null, false, "dampened_by"); // no living entity in the context, as for the other conditions
    }

    @Test
    void playerConditionsAreFalseForOtherEntities() {
        Zombie z = spawn(EntityType.f_20501_, overworld(), 2030.5, 64, 30.5);
        // Every player-only condition is false for a zombie, even ones such as
        // warpwave_strength_is 1 or was_jumping false that hold for a new player.
        are(z, false, "arrow_index_is", "has_current_arrow", "has_no_blade", "is_astral_projecting", "is_possessing", "speed_below,amount:5",
                "speed_above,amount:0", "speed_is,amount:0", "speed_active", "speed_color_is,number:0", "warpwave_color_is",
                "warpwave_strength_is,number:1", "boolean_property,property:'arrzenhanced.was_jumping',value:false");
        // dampened_by does work on mobs: it is true until the zombie gets MobEffects.f_19610_ and
        // false after.
        are(z, true, "dampened_by,effect:'minecraft:blindness'");
        z.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0));
        are(z, false, "dampened_by,effect:'minecraft:blindness'");
    }

    @Test
    void propertyHelperReadsAndWritesByKey() {
        ServerPlayer p = newPlayer(2040.5, 30.5);
        Zombie z = spawn(EntityType.f_20501_, overworld(), 2040.5, 64, 33.5);
        // A non-player has no properties under any key, so reads give null and writes give false.
        assertNull(getProperty(z, "arrzenhanced.speed"));
        assertNull(getProperty(p, "arrzenhanced.no_such_key"));
        // An unknown key makes getInteger return the default that was passed in, here 7.
        assertEquals(7, getInteger(p, "arrzenhanced.no_such_key", 7));
        assertFalse(setProperty(p, "arrzenhanced.no_such_key", 1));
        assertFalse(setProperty(z, "arrzenhanced.speed", 1));

        // Values are converted to the type of the property: 2.9 is stored as the float 2.9 but
        // reads back through getInteger as 2, and 4.7 stored in the integer speed becomes 4.
        assertTrue(setProperty(p, "arrzenhanced.size", 2.9));
        assertEquals(2.9F, SIZE_MANIP_SCALE.get(p), 1e-6);
        assertEquals(2, getInteger(p, "arrzenhanced.size"));
        assertTrue(setProperty(p, "arrzenhanced.speed", 4.7));
        assertEquals(4, CURRENT_SPEED.get(p));
        // getBoolean on an integer property gives null instead of converting the number.
        assertNull(getBoolean(p, "arrzenhanced.speed"));
        assertEquals(false, getBoolean(p, "arrzenhanced.speedActive"));

        // Increment adds to the stored value and returns the sum, 4 + 2 = 6. For an unknown key it
        // returns 5, the amount that was passed.
        assertEquals(6, incrementProperty(p, "arrzenhanced.speed", 2));
        assertEquals(6, CURRENT_SPEED.get(p));
        assertEquals(5, incrementProperty(p, "arrzenhanced.no_such_key", 5));
        assertTrue(toggleProperty(p, "arrzenhanced.speedActive"));
        assertEquals(true, SPEED_ACTIVE.get(p));
        // Toggling an unknown key still returns true.
        assertTrue(toggleProperty(p, "arrzenhanced.no_such_key"));
    }
}
