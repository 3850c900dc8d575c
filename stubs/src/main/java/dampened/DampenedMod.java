// Stand-in for the dampened mod: registers its six mob effects and the dampening block under the "dampened" namespace.
package dampened;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(DampenedMod.MOD_ID)
public class DampenedMod {
    public static final String MOD_ID = "dampened";

    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, MOD_ID);
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MOD_ID);

    public static final RegistryObject<MobEffect> DARK_MATTER = EFFECTS.register("dark_matter", () -> new DampenedEffect(0x1A0D2E));
    public static final RegistryObject<MobEffect> GENETIC = EFFECTS.register("genetic", () -> new DampenedEffect(0x2E8B57));
    public static final RegistryObject<MobEffect> DAMPEN = EFFECTS.register("dampen", () -> new DampenedEffect(0x708090));
    public static final RegistryObject<MobEffect> EMP = EFFECTS.register("emp", () -> new DampenedEffect(0x4682B4));
    public static final RegistryObject<MobEffect> CODE = EFFECTS.register("code", () -> new DampenedEffect(0x00FF41));
    public static final RegistryObject<MobEffect> MAGIC = EFFECTS.register("magic", () -> new DampenedEffect(0x9932CC));

    public static final RegistryObject<Block> DAMPENING_BLOCK = BLOCKS.register("dampening_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_()));

    public DampenedMod(FMLJavaModLoadingContext context) {
        IEventBus bus = context.getModEventBus();
        EFFECTS.register(bus);
        BLOCKS.register(bus);
    }

    /** A harmful marker effect with no tick behaviour of its own. */
    public static class DampenedEffect extends MobEffect {
        public DampenedEffect(int color) {
            super(MobEffectCategory.HARMFUL, color);
        }
    }
}
