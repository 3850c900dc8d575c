// Stand-in for Forge 47: @Mod marks the mod's main class; @Mod.EventBusSubscriber marks classes whose static listeners the host registers.
package net.minecraftforge.fml.common;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface EventBusSubscriber {
        Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};

        /** Empty means the mod whose jar holds the class. */
        String modid() default "";

        Bus bus() default Bus.FORGE;

        enum Bus {
            FORGE,
            MOD;

            /** FORGE: MinecraftForge.EVENT_BUS; MOD: the bus of the most recently built FMLJavaModLoadingContext. */
            public IEventBus bus() {
                return this == FORGE ? MinecraftForge.EVENT_BUS : FMLJavaModLoadingContext.get().getModEventBus();
            }
        }
    }
}
