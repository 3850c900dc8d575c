/*
 * Declares the mod's entity-attached Palladium properties as static constants and attaches them,
 * with starting values, to entities when Palladium raises its property-registration event. Each
 * constant is built once at class load and marked to sync to everyone; init then adds one listener
 * that picks the set by entity type. Players receive every property except BREACH_TIMER,
 * BREACH_IDLE_FRAME and BREACH_OPEN_FRAME, while armor stands receive only those three plus
 * WARPWAVE_COLOR. Since the listener is the only place the properties are attached, init must run
 * before that event fires for an entity.
 */
package net.lansara.arrzenhanced.util;

import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.threetag.palladium.event.PalladiumEvents;
import net.threetag.palladium.util.property.BooleanProperty;
import net.threetag.palladium.util.property.FloatProperty;
import net.threetag.palladium.util.property.IntegerProperty;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.StringProperty;
import net.threetag.palladium.util.property.SyncType;

/**
 * The string each property is constructed with is its key, separate from the Java field name: the
 * field SPEED_ACTIVE, for example, carries the key arrzenhanced.speedActive, and the generic
 * parameter must match the property class (Integer for IntegerProperty, String for StringProperty,
 * Float for FloatProperty).
 */
public class EnhancedPalladiumProperties {
    /**
     * Registered for players in init with a default of false; no other code in this file reads or
     * writes it.
     */
    public static final PalladiumProperty<Boolean> EXAMPLE_PROPERTY = new BooleanProperty("arrzenhanced.example_property")
            .sync(SyncType.EVERYONE);

    // Speedster Properties
    public static final PalladiumProperty<Integer> CURRENT_SPEED = new IntegerProperty("arrzenhanced.speed")
            .sync(SyncType.EVERYONE);
    /**
     * The only boolean in the speedster group; this group's keys use camelCase after the prefix,
     * while the later groups use dotted lowercase paths such as arrzenhanced.warpwave.color.
     */
    public static final PalladiumProperty<Boolean> SPEED_ACTIVE = new BooleanProperty("arrzenhanced.speedActive")
            .sync(SyncType.EVERYONE);
    /**
     * Starts at 0 for players, like CURRENT_SPEED, so both the current and the maximum speed read
     * 0 until something sets them.
     */
    public static final PalladiumProperty<Integer> MAX_SPEED = new IntegerProperty("arrzenhanced.maxSpeed")
            .sync(SyncType.EVERYONE);
    /**
     * A color held as a plain integer; it and OLD_SPEED_COLOR each start at 0.
     */
    public static final PalladiumProperty<Integer> SPEED_COLOR = new IntegerProperty("arrzenhanced.speedColor")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> SPEED_EXP = new IntegerProperty("arrzenhanced.speedExp")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> TACHYON_BOOST = new IntegerProperty("arrzenhanced.tachyonBoost")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> VELOCITY_BOOST = new IntegerProperty("arrzenhanced.velocityBoost")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> OLD_SPEED_COLOR = new IntegerProperty("arrzenhanced.oldSpeedColor")
            .sync(SyncType.EVERYONE);

    // Magic Properties
    public static final PalladiumProperty<Integer> MAGIC_COLOR = new IntegerProperty("arrzenhanced.magic.color")
            .sync(SyncType.EVERYONE);

    // WarpWave Properties
    public static final PalladiumProperty<Integer> WARPWAVE_COLOR = new IntegerProperty("arrzenhanced.warpwave.color")
            .sync(SyncType.EVERYONE);
    /**
     * Its key nests under the color key as arrzenhanced.warpwave.color.old, but it is a separate
     * property with its own value, starting at 0.
     */
    public static final PalladiumProperty<Integer> WARPWAVE_OLD_COLOR = new IntegerProperty("arrzenhanced.warpwave.color.old")
            .sync(SyncType.EVERYONE);
    /**
     * Unlike the other warpwave integers it starts at 1 rather than 0 for players.
     */
    public static final PalladiumProperty<Integer> WARPWAVE_STRENGTH = new IntegerProperty("arrzenhanced.warpwave.strength")
            .sync(SyncType.EVERYONE);
    /**
     * Together with VIBE_FLICKER this is a per-player integer starting at 0; neither is attached
     * to armor stands.
     */
    public static final PalladiumProperty<Integer> VIBE_TICK = new IntegerProperty("arrzenhanced.warpwave.vibe_tick")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> VIBE_FLICKER = new IntegerProperty("arrzenhanced.warpwave.vibe_flicker")
            .sync(SyncType.EVERYONE);
    /**
     * The primary breach position is split across BREACH_X, BREACH_Y, BREACH_Z and BREACH_DIM:
     * three whole-number coordinates plus a dimension id string, defaulting to 0, 0, 0 in
     * minecraft:overworld.
     */
    public static final PalladiumProperty<Integer> BREACH_X = new IntegerProperty("arrzenhanced.warpwave.x")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> BREACH_Y = new IntegerProperty("arrzenhanced.warpwave.y")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> BREACH_Z = new IntegerProperty("arrzenhanced.warpwave.z")
            .sync(SyncType.EVERYONE);
    /**
     * Held as a text id such as minecraft:overworld rather than a dimension object, so it is a
     * plain StringProperty.
     */
    public static final PalladiumProperty<String> BREACH_DIM = new StringProperty("arrzenhanced.warpwave.dim")
            .sync(SyncType.EVERYONE);
    /**
     * Attached only to armor stands in init, never to players, so no player entity gets this
     * property from this class.
     */
    public static final PalladiumProperty<Integer> BREACH_TIMER = new IntegerProperty("arrzenhanced.warpwave.lifetime")
            .sync(SyncType.EVERYONE);
    /**
     * Like BREACH_TIMER and BREACH_OPEN_FRAME, only armor stands get this property, starting at 0.
     */
    public static final PalladiumProperty<Integer> BREACH_IDLE_FRAME = new IntegerProperty("arrzenhanced.warpwave.idle_frame")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> BREACH_OPEN_FRAME = new IntegerProperty("arrzenhanced.warpwave.open_frame")
            .sync(SyncType.EVERYONE);

    // Iron Prism Utility Properties
    public static final PalladiumProperty<Integer> PRISM_SELECTED_ARROW = new IntegerProperty("arrzenhanced.iron_prism.arrow_sel")
            .sync(SyncType.EVERYONE);
    /**
     * Integer starting at 0 for players, alongside PRISM_SELECTED_ARROW, which also starts at 0.
     */
    public static final PalladiumProperty<Integer> PRISM_SELECTION_COOLDOWN = new IntegerProperty("arrzenhanced.iron_prism.selection_cooldown")
            .sync(SyncType.EVERYONE);

    // Witherblade Properties
    public static final PalladiumProperty<Integer> WITHERBLADE_INJECTIONS = new IntegerProperty("arrzenhanced.witherblade.injection_count")
            .sync(SyncType.EVERYONE);

    // Transference Properties
    public static final PalladiumProperty<Integer> TRANSFERENCE_CYCLE = new IntegerProperty("arrzenhanced.transference.cycle")
            .sync(SyncType.EVERYONE);

    // Moss Properties
    public static final PalladiumProperty<String> ON_MOSS = new StringProperty("arrzenhanced.on_moss")
            .sync(SyncType.EVERYONE);

    // Bifrost Properties
    public static final PalladiumProperty<Integer> BIFROST_X = new IntegerProperty("bifrost_x")
            .sync(SyncType.EVERYONE);
    /**
     * The Bifrost keys carry no arrzenhanced. prefix, unlike every other key in this class; from
     * the defaults set in init a fresh player's Bifrost location is (0, -255, 0) in
     * minecraft:overworld.
     */
    public static final PalladiumProperty<Integer> BIFROST_Y = new IntegerProperty("bifrost_y")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> BIFROST_Z = new IntegerProperty("bifrost_z")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<String> BIFROST_DIM = new StringProperty("bifrost_dim")
            .sync(SyncType.EVERYONE);

    // Ace Property
    public static final PalladiumProperty<String> ACE_FIRST_CARD = new StringProperty("arrzenhanced.ace.first_card")
            .sync(SyncType.EVERYONE);
    /**
     * Each of the five card slots is a string whose unset value is the word empty, not an empty
     * string or null.
     */
    public static final PalladiumProperty<String> ACE_SECOND_CARD = new StringProperty("arrzenhanced.ace.second_card")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<String> ACE_THIRD_CARD = new StringProperty("arrzenhanced.ace.third_card")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<String> ACE_FOURTH_CARD = new StringProperty("arrzenhanced.ace.fourth_card")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<String> ACE_FIFTH_CARD = new StringProperty("arrzenhanced.ace.fifth_card")
            .sync(SyncType.EVERYONE);

    // Size Manipulation Properties
    public static final PalladiumProperty<Float> SIZE_MANIP_SCALE = new FloatProperty("arrzenhanced.size")
            .sync(SyncType.EVERYONE);

    // Warpwave extra breach locations
    public static final PalladiumProperty<Integer> BREACH_X1 = new IntegerProperty("arrzenhanced.warpwave.x.1")
            .sync(SyncType.EVERYONE);
    /**
     * Slots 1 through 5 reuse the primary breach keys with a .1 to .5 suffix, so a player carries
     * six breach positions in total, each made of X, Y, Z and a dimension string.
     */
    public static final PalladiumProperty<Integer> BREACH_Y1 = new IntegerProperty("arrzenhanced.warpwave.y.1")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> BREACH_Z1 = new IntegerProperty("arrzenhanced.warpwave.z.1")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<String> BREACH_DIM1 = new StringProperty("arrzenhanced.warpwave.dim.1")
            .sync(SyncType.EVERYONE);

    public static final PalladiumProperty<Integer> BREACH_X2 = new IntegerProperty("arrzenhanced.warpwave.x.2")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> BREACH_Y2 = new IntegerProperty("arrzenhanced.warpwave.y.2")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> BREACH_Z2 = new IntegerProperty("arrzenhanced.warpwave.z.2")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<String> BREACH_DIM2 = new StringProperty("arrzenhanced.warpwave.dim.2")
            .sync(SyncType.EVERYONE);

    public static final PalladiumProperty<Integer> BREACH_X3 = new IntegerProperty("arrzenhanced.warpwave.x.3")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> BREACH_Y3 = new IntegerProperty("arrzenhanced.warpwave.y.3")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> BREACH_Z3 = new IntegerProperty("arrzenhanced.warpwave.z.3")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<String> BREACH_DIM3 = new StringProperty("arrzenhanced.warpwave.dim.3")
            .sync(SyncType.EVERYONE);

    public static final PalladiumProperty<Integer> BREACH_X4 = new IntegerProperty("arrzenhanced.warpwave.x.4")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> BREACH_Y4 = new IntegerProperty("arrzenhanced.warpwave.y.4")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> BREACH_Z4 = new IntegerProperty("arrzenhanced.warpwave.z.4")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<String> BREACH_DIM4 = new StringProperty("arrzenhanced.warpwave.dim.4")
            .sync(SyncType.EVERYONE);

    /**
     * The last of the five extra slots; adding a sixth would need four new constants here and four
     * matching registrations in init.
     */
    public static final PalladiumProperty<Integer> BREACH_X5 = new IntegerProperty("arrzenhanced.warpwave.x.5")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> BREACH_Y5 = new IntegerProperty("arrzenhanced.warpwave.y.5")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> BREACH_Z5 = new IntegerProperty("arrzenhanced.warpwave.z.5")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<String> BREACH_DIM5 = new StringProperty("arrzenhanced.warpwave.dim.5")
            .sync(SyncType.EVERYONE);

    // Double Jump Timer Property
    public static final PalladiumProperty<Integer> DOUBLE_JUMP_TIMER = new IntegerProperty("arrzenhanced.double_jump_timer")
            .sync(SyncType.EVERYONE);
    /**
     * Boolean flags defaulting to false, paired with the integer DOUBLE_JUMP_TIMER that starts at
     * 0.
     */
    public static final PalladiumProperty<Boolean> WAS_JUMPING = new BooleanProperty("arrzenhanced.was_jumping")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Boolean> HAS_DOUBLE_JUMPED = new BooleanProperty("arrzenhanced.has_double_jumped")
            .sync(SyncType.EVERYONE);

    // Gauntlets Properties
    public static final PalladiumProperty<Integer> GAUNTLETS_ACTIVE = new IntegerProperty("arrzenhanced.gauntlets.active")
            .sync(SyncType.EVERYONE);
    /**
     * Declared as an integer, like GAUNTLETS_ACTIVE, rather than a boolean; both start at 0.
     */
    public static final PalladiumProperty<Integer> GAUNTLETS_WAS_ACTIVE = new IntegerProperty("arrzenhanced.gauntlets.was_active")
            .sync(SyncType.EVERYONE);

    // Gamma Abilities Properties
    public static final PalladiumProperty<Integer> GAMMA_TRANSFORM_TICKS = new IntegerProperty("arrzenhanced.gamma.transform_ticks")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> GAMMA_SHOCKWAVE_CLAP_TICKS = new IntegerProperty("arrzenhanced.gamma.shockwave_clap_ticks")
            .sync(SyncType.EVERYONE);
    /**
     * Integer counter starting at 0, while GAMMA_JUMP_TRIGGER next to it is the group's only
     * boolean, starting at false.
     */
    public static final PalladiumProperty<Integer> GAMMA_LEAP_CHARGE = new IntegerProperty("arrzenhanced.gamma.leap_charge")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Boolean> GAMMA_JUMP_TRIGGER = new BooleanProperty("arrzenhanced.gamma.jump_trigger")
            .sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> GAMMA_THUNDERDASH_CD = new IntegerProperty("arrzenhanced.gamma.thunderdash_cd")
            .sync(SyncType.EVERYONE);

    /**
     * Only adds a listener; nothing is attached until Palladium fires REGISTER_PROPERTY for an
     * entity, at which point the listener registers each property with its default on that
     * entity's handler.
     */
    public static void init() {
        // Register the properties with Palladium's entity property handler
        PalladiumEvents.REGISTER_PROPERTY.register(handler -> {
            // Player and ArmorStand are separate entity classes, so at most one of the two blocks
            // runs for a given entity; any other entity type gets none of these properties.
            if (handler.getEntity() instanceof Player) {
                // Default value is set here
                handler.register(EXAMPLE_PROPERTY, false);
                handler.register(CURRENT_SPEED, 0);
                handler.register(SPEED_ACTIVE, false);
                handler.register(MAX_SPEED, 0);
                handler.register(SPEED_COLOR, 0);
                handler.register(SPEED_EXP, 0);
                handler.register(TACHYON_BOOST, 0);
                handler.register(VELOCITY_BOOST, 0);
                handler.register(OLD_SPEED_COLOR, 0);
                handler.register(MAGIC_COLOR, 0);
                handler.register(WARPWAVE_COLOR, 0);
                handler.register(WARPWAVE_OLD_COLOR, 0);
                handler.register(WARPWAVE_STRENGTH, 1);
                handler.register(VIBE_TICK, 0);
                handler.register(VIBE_FLICKER, 0);
                handler.register(BREACH_X, 0);
                handler.register(BREACH_Y, 0);
                handler.register(BREACH_Z, 0);
                // Dimension defaults are written as full namespaced ids; every breach slot and the
                // Bifrost use this same overworld id.
                handler.register(BREACH_DIM, "minecraft:overworld");
                handler.register(PRISM_SELECTED_ARROW, 0);
                handler.register(PRISM_SELECTION_COOLDOWN, 0);
                handler.register(WITHERBLADE_INJECTIONS, 0);
                handler.register(TRANSFERENCE_CYCLE, 0);
                // ON_MOSS is a string property, so its default is the five-letter string false
                // rather than the boolean false.
                handler.register(ON_MOSS, "false");
                handler.register(BIFROST_X, 0);
                // The only coordinate default in this method that is not 0.
                handler.register(BIFROST_Y, -255);
                handler.register(BIFROST_Z, 0);
                handler.register(BIFROST_DIM, "minecraft:overworld");
                handler.register(ACE_FIRST_CARD, "empty");
                handler.register(ACE_SECOND_CARD, "empty");
                handler.register(ACE_THIRD_CARD, "empty");
                handler.register(ACE_FOURTH_CARD, "empty");
                handler.register(ACE_FIFTH_CARD, "empty");
                // The default must be the float literal 0f because SIZE_MANIP_SCALE is a Float
                // property; an int 0 would box to Integer and not match.
                handler.register(SIZE_MANIP_SCALE, 0f);

                // Warpwave extra breach locations defaults
                handler.register(BREACH_X1, 0);
                handler.register(BREACH_Y1, 0);
                handler.register(BREACH_Z1, 0);
                handler.register(BREACH_DIM1, "minecraft:overworld");

                handler.register(BREACH_X2, 0);
                handler.register(BREACH_Y2, 0);
                handler.register(BREACH_Z2, 0);
                handler.register(BREACH_DIM2, "minecraft:overworld");

                handler.register(BREACH_X3, 0);
                handler.register(BREACH_Y3, 0);
                handler.register(BREACH_Z3, 0);
                handler.register(BREACH_DIM3, "minecraft:overworld");

                handler.register(BREACH_X4, 0);
                handler.register(BREACH_Y4, 0);
                handler.register(BREACH_Z4, 0);
                handler.register(BREACH_DIM4, "minecraft:overworld");

                handler.register(BREACH_X5, 0);
                handler.register(BREACH_Y5, 0);
                handler.register(BREACH_Z5, 0);
                handler.register(BREACH_DIM5, "minecraft:overworld");

                // The three double-jump values start cleared: timer 0, both flags false.
                handler.register(DOUBLE_JUMP_TIMER, 0);
                handler.register(WAS_JUMPING, false);
                handler.register(HAS_DOUBLE_JUMPED, false);
                handler.register(GAUNTLETS_ACTIVE, 0);
                handler.register(GAUNTLETS_WAS_ACTIVE, 0);
                // All gamma counters start at 0 and the jump trigger at false.
                handler.register(GAMMA_TRANSFORM_TICKS, 0);
                handler.register(GAMMA_SHOCKWAVE_CLAP_TICKS, 0);
                handler.register(GAMMA_LEAP_CHARGE, 0);
                handler.register(GAMMA_JUMP_TRIGGER, false);
                handler.register(GAMMA_THUNDERDASH_CD, 0);
            }
            // Armor stands get only these four; BREACH_TIMER, BREACH_IDLE_FRAME and
            // BREACH_OPEN_FRAME appear nowhere in the player block.
            if (handler.getEntity() instanceof ArmorStand) {
                // WARPWAVE_COLOR is the one property registered for both players and armor stands,
                // each time with default 0.
                handler.register(WARPWAVE_COLOR, 0);
                handler.register(BREACH_TIMER, 0);
                handler.register(BREACH_IDLE_FRAME, 0);
                handler.register(BREACH_OPEN_FRAME, 0);
            }
        });
    }
}
