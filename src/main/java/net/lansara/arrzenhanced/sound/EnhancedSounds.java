package net.lansara.arrzenhanced.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Deferred register for this mod's sound events. Each id becomes arrzenhanced:<id> and must have a
 * matching entry in sounds.json to be heard.
 */
public class EnhancedSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "arrzenhanced");

    // Soundwave
    public static final RegistryObject<SoundEvent> SOUNDWAVE_SHOCKWAVE = registerSoundEvent("soundwave_shockwave");
    public static final RegistryObject<SoundEvent> SOUNDWAVE_BEAM_START = registerSoundEvent("soundwave_beam_start");
    public static final RegistryObject<SoundEvent> SOUNDWAVE_BEAM_LOOP = registerSoundEvent("soundwave_beam_loop");
    public static final RegistryObject<SoundEvent> SOUNDWAVE_BEAM_END = registerSoundEvent("soundwave_beam_end");

    // Warpwave breaches
    public static final RegistryObject<SoundEvent> WARPWAVE_OPEN_BREACH = registerSoundEvent("warpwave_open_breach");
    public static final RegistryObject<SoundEvent> WARPWAVE_EXIT_BREACH = registerSoundEvent("warpwave_exit_breach");

    // Speedforce
    public static final RegistryObject<SoundEvent> SPEEDFORCE_PORTAL_OPEN = registerSoundEvent("speedforce_portal_open");

    // Vibing
    public static final RegistryObject<SoundEvent> VIBE_START = registerSoundEvent("vibe_start");
    public static final RegistryObject<SoundEvent> VIBE_STOP = registerSoundEvent("vibe_stop");

    // Speedster running and sprint starts
    public static final RegistryObject<SoundEvent> SPEEDSTER_RUN_SOUND = registerSoundEvent("speedster_run_sound");
    public static final RegistryObject<SoundEvent> SPEEDSTER_TACHYON_RUN_SOUND = registerSoundEvent("speedster_tachyon_run_sound");
    public static final RegistryObject<SoundEvent> SPEEDSTER_SPRINT_GENERIC = registerSoundEvent("speedster_sprint_generic");
    public static final RegistryObject<SoundEvent> SPEEDSTER_SPRINT_RED = registerSoundEvent("speedster_sprint_red");
    public static final RegistryObject<SoundEvent> SPEEDSTER_SPRINT_ORANGE = registerSoundEvent("speedster_sprint_orange");
    public static final RegistryObject<SoundEvent> SPEEDSTER_SPRINT_WHITE = registerSoundEvent("speedster_sprint_white");
    public static final RegistryObject<SoundEvent> SPEEDSTER_SPRINT_BLUE = registerSoundEvent("speedster_sprint_blue");

    /**
     * Played when the black flash helmet opens; SpeedsterSuits names it only by its id.
     */
    public static final RegistryObject<SoundEvent> BLACK_FLASH_SCREAM = registerSoundEvent("black_flash.scream");

    private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("arrzenhanced", name)));
    }

    /**
     * Must be given the mod event bus during mod construction, or none of the sounds exist.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
