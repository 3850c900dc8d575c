// Stand-in for Minecraft 1.20.1: forces the class init of the vanilla holder classes so they register themselves.
package net.minecraft.server;

public final class Bootstrap {
    public static volatile boolean f_135867_;

    private static final String[] HOLDERS = {
        "net.minecraft.world.level.block.Blocks",
        "net.minecraft.world.level.material.Fluids",
        "net.minecraft.world.item.Items",
        "net.minecraft.world.effect.MobEffects",
        "net.minecraft.world.entity.ai.attributes.Attributes",
        "net.minecraft.world.entity.EntityType",
        "net.minecraft.sounds.SoundEvents",
        "net.minecraft.core.particles.ParticleTypes",
        "net.minecraft.world.item.enchantment.Enchantments",
        "net.minecraft.world.item.alchemy.Potions",
        "net.minecraft.world.inventory.MenuType",
        "net.minecraft.world.item.crafting.RecipeType",
        "net.minecraft.world.item.crafting.RecipeSerializer",
        "net.minecraft.world.item.CreativeModeTabs",
    };

    private Bootstrap() {
    }

    /** bootStrap: idempotent. */
    public static synchronized void m_135870_() {
        if (f_135867_) {
            return;
        }
        f_135867_ = true;
        ClassLoader loader = Bootstrap.class.getClassLoader();
        for (String name : HOLDERS) {
            try {
                Class.forName(name, true, loader);
            } catch (ClassNotFoundException ignored) {
                // that holder has no stand-in: nothing of it is used
            }
        }
    }
}
