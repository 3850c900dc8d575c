/*
 * Registers ability types in Palladium's Ability.REGISTRY through one DeferredRegister, pairing
 * each string id with a constructor reference. Each RegistrySupplier field gives other code a
 * handle to the registered entry. The string, not the field name, becomes the id, and several of
 * them differ from their field names, so lookups must use the string.
 */
package net.lansara.arrzenhanced.ability;

import net.lansara.arrzenhanced.ability.speedforce.ActivateSpeedAbility;
import net.lansara.arrzenhanced.ability.speedforce.AddSpeedAbility;
import net.lansara.arrzenhanced.ability.speedforce.InjectVelocityAbility;
import net.lansara.arrzenhanced.ability.speedforce.RemoveSpeedAbility;
import net.lansara.arrzenhanced.ability.speedforce.ResetSpeedAbility;
import net.lansara.arrzenhanced.ability.speedforce.SetSpeedColorAbility;
import net.lansara.arrzenhanced.ability.speedforce.SpeedSoundAbility;
import net.lansara.arrzenhanced.ability.speedforce.SpeedsterGravityAbility;
import net.lansara.arrzenhanced.ability.speedforce.TachyonJumpAbility;
import net.lansara.arrzenhanced.ability.speedforce.TempMaxSpeedAbility;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladiumcore.registry.DeferredRegister;
import net.threetag.palladiumcore.registry.RegistrySupplier;

public class EnhancedAbilities {

    /**
     * The namespace given here joins each register call's string to form the full id, so the first
     * entry below becomes arrzenhanced:fire_arrow.
     */
    public static final DeferredRegister<Ability> ABILITIES = DeferredRegister.create("arrzenhanced", Ability.REGISTRY);

    /**
     * The three arrow ids drop the IRON_PRISM prefix of their fields, giving fire_arrow,
     * load_arrow and select_arrow.
     */
    public static final RegistrySupplier<Ability> IRON_PRISM_FIRE_ARROW = ABILITIES.register("fire_arrow", ArrowFireAbility::new);
    public static final RegistrySupplier<Ability> IRON_PRISM_LOAD_ARROW = ABILITIES.register("load_arrow", ArrowLoadAbility::new);
    public static final RegistrySupplier<Ability> IRON_PRISM_SELECT_ARROW = ABILITIES.register("select_arrow", ArrowSelectAbility::new);

    public static final RegistrySupplier<Ability> HEXIOS_DAMPEN = ABILITIES.register("hexios_dampen", HexiosDampenAbility::new);

    /**
     * The WARPWAVE fields and SUMMON_SPEEDFORCE_PORTAL use ids ending in _dev that name a breach,
     * so renaming one of these fields leaves its id unchanged, and the reverse also holds.
     */
    public static final RegistrySupplier<Ability> WARPWAVE_CONFIGURE = ABILITIES.register("configure_breach_dev", ConfigureBreachAbility::new);
    public static final RegistrySupplier<Ability> WARPWAVE_SUMMON = ABILITIES.register("summon_breach_dev", SummonBreachAbility::new);

    public static final RegistrySupplier<Ability> SUMMON_SPEEDFORCE_PORTAL = ABILITIES.register("summon_speedforce_portal_dev", SummonSpeedforceBreachAbility::new);

    public static final RegistrySupplier<Ability> SPEED_SOUND = ABILITIES.register("speed_run_sound_java", SpeedSoundAbility::new);

    /**
     * Most classes in this group come from the speedforce imports, while SpeedBurstAbility and
     * InjectPowerAbility have no import and so resolve to this package.
     */
    public static final RegistrySupplier<Ability> ACTIVATE_SPEED = ABILITIES.register("activate_speed", ActivateSpeedAbility::new);
    public static final RegistrySupplier<Ability> RESET_SPEED = ABILITIES.register("reset_speed", ResetSpeedAbility::new);
    public static final RegistrySupplier<Ability> ADD_SPEED = ABILITIES.register("add_speed", AddSpeedAbility::new);
    public static final RegistrySupplier<Ability> REMOVE_SPEED = ABILITIES.register("remove_speed", RemoveSpeedAbility::new);
    public static final RegistrySupplier<Ability> ADD_TEMP_MAX_SPEED = ABILITIES.register("add_temp_max_speed", TempMaxSpeedAbility::new);
    public static final RegistrySupplier<Ability> SPEED_BURST = ABILITIES.register("speed_burst", SpeedBurstAbility::new);
    public static final RegistrySupplier<Ability> SET_SPEED_COLOR = ABILITIES.register("set_speed_color", SetSpeedColorAbility::new);
    public static final RegistrySupplier<Ability> INJECT_VELOCITY = ABILITIES.register("inject_velocity", InjectVelocityAbility::new);
    public static final RegistrySupplier<Ability> INJECT_POWER = ABILITIES.register("inject_power", InjectPowerAbility::new);
    public static final RegistrySupplier<Ability> TACHYON_JUMP = ABILITIES.register("tachyon_jump", TachyonJumpAbility::new);

    public static final RegistrySupplier<Ability> SOUNDWAVE = ABILITIES.register("soundwave", SoundwaveAbility::new);
    public static final RegistrySupplier<Ability> SOUNDWAVE_BEAM = ABILITIES.register("soundwave_beam", SoundwaveBeamAbility::new);
    public static final RegistrySupplier<Ability> SOUND_ATTACK = ABILITIES.register("sound_attack", SoundAttackAbility::new);
    public static final RegistrySupplier<Ability> SONIC_HOVER = ABILITIES.register("sonic_hover", SonicHoverAbility::new);

    public static final RegistrySupplier<Ability> SCALING_HEALTH = ABILITIES.register("scaling_health", ScalingHealthAbility::new);
    public static final RegistrySupplier<Ability> SCALING_STRENGTH = ABILITIES.register("scaling_strength", ScalingStrengthAbility::new);
    /**
     * THICK_SKIN, FORCEFIELD and SHOCK_PUNCH all use EmptyAbility::new, giving three registry
     * entries with separate ids from one class, so an instanceof check cannot tell them apart;
     * only the registry entry does.
     */
    public static final RegistrySupplier<Ability> THICK_SKIN = ABILITIES.register("thick_skin", EmptyAbility::new);

    public static final RegistrySupplier<Ability> EFFECT_PUNCH = ABILITIES.register("effect_punch", EffectPunchAbility::new);
    public static final RegistrySupplier<Ability> SET_PROPERTY = ABILITIES.register("set_property", SetPropertyAbility::new);
    /**
     * GAUNTLETS_STATE is one registration for all behaviours of GauntletsStateAbility, which are
     * picked by its "mode" property, not by separate ids.
     */
    public static final RegistrySupplier<Ability> GAUNTLETS_STATE = ABILITIES.register("gauntlets_state", GauntletsStateAbility::new);

    public static final RegistrySupplier<Ability> HEXING_WAVE = ABILITIES.register("hexing_wave", HexingWaveAbility::new);
    public static final RegistrySupplier<Ability> HEXING_GRIP = ABILITIES.register("hexing_grip", HexingGripAbility::new);
    public static final RegistrySupplier<Ability> PARTICLE_CHANNEL = ABILITIES.register("particle_channel", ParticleChannelAbility::new);
    public static final RegistrySupplier<Ability> INJECT_OTHERS = ABILITIES.register("inject_others", InjectOthersAbility::new);

    /**
     * TELEPORT is registered as warpwave_blink, so its field name and id share no word.
     */
    public static final RegistrySupplier<Ability> TELEPORT = ABILITIES.register("warpwave_blink", TeleportAbility::new);
    public static final RegistrySupplier<Ability> SET_MAINHAND_OR_GIVE = ABILITIES.register("set_mainhand_or_give", SetMainhandOrGiveAbility::new);

    /**
     * AstralProjectionAbility calls PossessEntityAbility.forceEndPossession from both of its end
     * methods, which ties these two registrations together.
     */
    public static final RegistrySupplier<Ability> ASTRAL_PROJECTION = ABILITIES.register("astral_projection", AstralProjectionAbility::new);
    public static final RegistrySupplier<Ability> POSSESS_ENTITY = ABILITIES.register("possess_entity", PossessEntityAbility::new);
    /**
     * SPEEDSTER_GRAVITY is imported from the speedforce package although it is registered apart
     * from the speed group.
     */
    public static final RegistrySupplier<Ability> SPEEDSTER_GRAVITY = ABILITIES.register("speedster_gravity", SpeedsterGravityAbility::new);

    /**
     * Looked up by OnHitEffectsEventHandler. FORCEFIELD and SHOCK_PUNCH, like THICK_SKIN, only
     * mark the holder; BLOCK_DAMAGE carries the angle within which hits are blocked.
     */
    public static final RegistrySupplier<Ability> BLOCK_DAMAGE = ABILITIES.register("block_damage", BlockDamageAbility::new);
    public static final RegistrySupplier<Ability> FORCEFIELD = ABILITIES.register("forcefield", EmptyAbility::new);
    public static final RegistrySupplier<Ability> SHOCK_PUNCH = ABILITIES.register("shock_punch", EmptyAbility::new);

}
