// Stand-in for Palladium: armor item with a renderer id, extra tooltip lines and an optional open/close toggle (state in NBT "Opened").
package net.threetag.palladium.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class AddonArmorItem extends ArmorItem {
    private ResourceLocation renderer;
    private List<Component> tooltipLines = new ArrayList<>();
    private boolean openable = false;
    private ResourceLocation openingSound;
    private ResourceLocation closingSound;
    private ResourceLocation toggleSound;

    public AddonArmorItem(ArmorMaterial material, ArmorItem.Type type, Properties properties) {
        super(material, type, properties);
    }

    public AddonArmorItem setRenderer(ResourceLocation renderer) {
        this.renderer = renderer;
        return this;
    }

    public ResourceLocation getRenderer() {
        return this.renderer;
    }

    public AddonArmorItem setTooltip(List<Component> lines) {
        this.tooltipLines = lines;
        return this;
    }

    @Override
    public void m_7373_(ItemStack stack, net.minecraft.world.level.Level level, List<Component> tooltip, net.minecraft.world.item.TooltipFlag flag) {
        tooltip.addAll(this.tooltipLines);
    }

    public AddonArmorItem enableOpenable(boolean openable, int openingTime, ResourceLocation openingSound,
                                         ResourceLocation closingSound, ResourceLocation toggleSound) {
        this.openable = openable;
        this.openingSound = openingSound;
        this.closingSound = closingSound;
        this.toggleSound = toggleSound;
        return this;
    }

    public boolean isOpenable() {
        return this.openable;
    }

    public static boolean isOpen(ItemStack stack) {
        return stack.m_41783_() != null && stack.m_41783_().m_128471_("Opened");
    }

    /** Flips the open state of a worn openable piece and plays its opening/closing sound (if registered). */
    public boolean toggleOpen(LivingEntity entity, ItemStack stack) {
        if (!this.openable) {
            return false;
        }
        boolean open = !isOpen(stack);
        stack.m_41784_().m_128379_("Opened", open);
        ResourceLocation soundId = open ? this.openingSound : this.closingSound;
        if (soundId == null) {
            soundId = this.toggleSound;
        }
        if (soundId != null && entity != null) {
            SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(soundId);
            if (sound == null) sound = SoundEvent.m_262824_(soundId);
            entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), sound, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
        return open;
    }
}
