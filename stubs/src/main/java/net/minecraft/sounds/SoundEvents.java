// Stand-in for Minecraft 1.20.1: the vanilla sound events the mod and stand-ins use, registered under minecraft ids.
package net.minecraft.sounds;

import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Declares only the sound events listed here, each registered into Forge's sound registry at class
 * load; vanilla's SoundEvents holds every sound of the game.
 */
public final class SoundEvents {
    public static final ResourceKey<Registry<SoundEvent>> REGISTRY = ResourceKey.m_135788_(new ResourceLocation("minecraft", "sound_event"));

    public static final SoundEvent f_11675_ = register("item.armor.equip_chain");
    public static final SoundEvent f_11677_ = register("item.armor.equip_elytra");
    public static final SoundEvent f_11678_ = register("item.armor.equip_generic");
    public static final SoundEvent f_11679_ = register("item.armor.equip_gold");
    public static final SoundEvent f_11680_ = register("item.armor.equip_iron");
    public static final SoundEvent f_11682_ = register("item.armor.equip_netherite");
    public static final SoundEvent f_11797_ = register("block.dispenser.fail");
    public static final SoundEvent f_11798_ = register("block.dispenser.launch");
    public static final SoundEvent f_11852_ = register("entity.enderman.teleport");
    public static final SoundEvent f_11865_ = register("entity.evoker.prepare_attack");
    public static final SoundEvent f_11970_ = register("item.honey_bottle.drink");
    public static final SoundEvent f_11979_ = register("entity.horse.jump");
    public static final SoundEvent f_12513_ = register("item.totem.use");

    /** UI button click, a registry holder (Forge's holders answer get()). */
    public static final Ref f_12490_ = registerHolder("ui.button.click");

    private SoundEvents() {}

    private static SoundEvent register(String path) {
        ResourceLocation id = new ResourceLocation("minecraft", path);
        SoundEvent event = SoundEvent.m_262824_(id);
        ForgeRegistries.SOUND_EVENTS.register(id, event);
        return event;
    }

    private static Ref registerHolder(String path) {
        SoundEvent event = register(path);
        return new Ref(ResourceKey.m_135785_(REGISTRY, event.m_11660_()), event);
    }

    /** A bound registry holder that also answers Supplier.get(). */
    public static final class Ref extends Holder.Reference<SoundEvent> implements Supplier<SoundEvent> {
        Ref(ResourceKey<SoundEvent> key, SoundEvent value) {
            super(key, value);
        }

        @Override
        public SoundEvent get() { return m_203334_(); }
    }
}
