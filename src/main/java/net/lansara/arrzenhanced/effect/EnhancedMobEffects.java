/*
 * Declares the mod's mob effects in a Forge DeferredRegister under the arrzenhanced namespace.
 * There is one RegistryObject per effect id, each built by its class's no-argument constructor.
 * Entries are created only after register hands the DeferredRegister to the mod event bus and the
 * registry event fires. So register must be called during mod setup, before any get() on these
 * fields, such as the GAMMA_RADIATION lookup inside GammaRadiationMobEffect.
 */
package net.lansara.arrzenhanced.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EnhancedMobEffects {

    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "arrzenhanced");

    public static final RegistryObject<MobEffect> VELOCITY =
            MOB_EFFECTS.register("velocity", VelocityMobEffect::new);
    public static final RegistryObject<MobEffect> GAMMA_RADIATION =
            MOB_EFFECTS.register("gamma_radiation", GammaRadiationMobEffect::new);
    public static final RegistryObject<MobEffect> CONCUSSED =
            MOB_EFFECTS.register("concussed", ConcussedMobEffect::new);
    public static final RegistryObject<MobEffect> SHOCKED =
            MOB_EFFECTS.register("shocked", ShockedMobEffect::new);
    public static final RegistryObject<MobEffect> INCOGNITO =
            MOB_EFFECTS.register("incognito", IncognitoMobEffect::new);
    public static final RegistryObject<MobEffect> FREEZING =
            MOB_EFFECTS.register("freezing", FreezingMobEffect::new);
    public static final RegistryObject<MobEffect> HEXED =
            MOB_EFFECTS.register("hexed", HexedMobEffect::new);

    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }

}
