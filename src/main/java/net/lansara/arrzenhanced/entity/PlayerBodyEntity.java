/*
 * Stands in a world as the left-behind body of a player who has used an ability, shows that
 * player's name and skin to clients, and hands any hit it takes back to its owner. setOwner and
 * setSkinOverride write four synced string fields, which the getters and the save/load pair all
 * read, with an empty string meaning unset. The mode field picks how damage is handled: VIBE
 * forwards the hit and ends the vibe, while ASTRAL and CLONE first bring the owner back to the
 * body. Each server tick removes the body once its owner is gone from the level or dead.
 */
package net.lansara.arrzenhanced.entity;

import java.util.Collections;
import java.util.UUID;

import javax.annotation.Nullable;

import net.lansara.arrzenhanced.ability.AstralProjectionAbility;
import net.lansara.arrzenhanced.ability.VibeManager;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PlayerBodyEntity extends LivingEntity {

    /**
     * Four string fields are synced to clients, and each starts as an empty string in the data
     * definition below.
     */
    private static final EntityDataAccessor<String> PLAYER_NAME =
            SynchedEntityData.m_135353_(PlayerBodyEntity.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<String> OWNER_UUID =
            SynchedEntityData.m_135353_(PlayerBodyEntity.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<String> SKIN_TEXTURE =
            SynchedEntityData.m_135353_(PlayerBodyEntity.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<String> SKIN_MODEL_TYPE =
            SynchedEntityData.m_135353_(PlayerBodyEntity.class, EntityDataSerializers.f_135030_);

    public enum Mode {
        ASTRAL,
        VIBE,
        CLONE
    }

    /**
     * Mode is not part of the synced data or the saved tag, so a body loaded from disk starts as
     * ASTRAL until setMode is called again.
     */
    private Mode mode = Mode.ASTRAL;

    public PlayerBodyEntity(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    /**
     * One health point, zero movement speed and full knockback resistance keep the body in place,
     * and the hurt override below never passes damage to the parent, so that path never lowers
     * this health.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.m_21183_()
                .m_22268_(Attributes.f_22276_, 1.0)
                .m_22268_(Attributes.f_22279_, 0.0)
                .m_22268_(Attributes.f_22278_, 1.0);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Empty strings mark every field as unset, and the nullable getters turn them into null.
        this.f_19804_.m_135372_(PLAYER_NAME, "");
        this.f_19804_.m_135372_(OWNER_UUID, "");
        this.f_19804_.m_135372_(SKIN_TEXTURE, "");
        this.f_19804_.m_135372_(SKIN_MODEL_TYPE, "");
    }

    // ═══════════════════ Owner ═══════════════════

    public void setOwner(ServerPlayer player) {
        // Stores the owner's UUID string and display name, and shows that name above the body as a
        // visible custom name.
        this.f_19804_.m_135381_(OWNER_UUID, player.m_20149_());
        this.f_19804_.m_135381_(PLAYER_NAME, player.m_7755_().getString());
        this.m_6593_(Component.m_237113_(player.m_7755_().getString()));
        this.m_20340_(true);
    }

    @Nullable
    public UUID getOwnerUUID() {
        String uuidStr = this.f_19804_.m_135370_(OWNER_UUID);
        // Empty or malformed strings give null instead of throwing, and the damage and tick logic
        // treat null as having no owner.
        if (uuidStr.isEmpty()) return null;
        try {
            return UUID.fromString(uuidStr);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public String getPlayerName() {
        return this.f_19804_.m_135370_(PLAYER_NAME);
    }

    // ═══════════════════ Skin ═══════════════════

    /**
     * Set skin info for client-side rendering.
     */
    public void setSkinOverride(String texture, String modelType) {
        // Null arguments are stored as empty strings, which the getters then report back as null.
        this.f_19804_.m_135381_(SKIN_TEXTURE, texture != null ? texture : "");
        this.f_19804_.m_135381_(SKIN_MODEL_TYPE, modelType != null ? modelType : "");
    }

    @Nullable
    public String getSkinTexture() {
        String tex = this.f_19804_.m_135370_(SKIN_TEXTURE);
        return tex.isEmpty() ? null : tex;
    }

    @Nullable
    public String getSkinModelType() {
        String model = this.f_19804_.m_135370_(SKIN_MODEL_TYPE);
        return model.isEmpty() ? null : model;
    }

    // ═══════════════════ Damage Redirection ═══════════════════

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Only the server redirects damage, and on clients the hit is reported as not taken.
        if (this.m_9236_().f_46443_) return false;

        UUID ownerUUID = getOwnerUUID();
        // A body with no parseable owner, or whose owner is not a player in this level, is removed
        // and absorbs nothing.
        if (ownerUUID == null) {
            this.m_146870_();
            return false;
        }

        ServerPlayer owner = (ServerPlayer) this.m_9236_().m_46003_(ownerUUID);
        if (owner == null) {
            this.m_146870_();
            return false;
        }

        // The body is not discarded in this branch, so it stays in place after the vibe is ended.
        if (this.mode == Mode.VIBE) {
            // VIBE mode: the damage goes to the owner, the body itself takes none.
            owner.m_6469_(source, amount);

            // Force end vibe
            VibeManager.forceEndVibe(owner);
            return true;
        } else {
            // Other modes: move the owner back to the body, pass on the damage and end the projection.
            owner.m_6021_(this.m_20185_(), this.m_20186_(), this.m_20189_());
            owner.m_146922_(this.m_146908_());
            owner.m_146926_(this.m_146909_());
            owner.m_6469_(source, amount);
            AstralProjectionAbility.forceEndAstralProjection(owner);
            this.m_146870_();
            return true;
        }
    }

    // ═══════════════════ Equipment ═══════════════════

    @Override
    public ItemStack m_6844_(EquipmentSlot pSlot) {
        // The body carries no equipment: every slot reads as the empty stack, and writes to slots
        // are dropped.
        return ItemStack.f_41583_;
    }

    @Override
    public Iterable<ItemStack> m_6168_() {
        return Collections.emptyList();
    }

    @Override
    public void m_8061_(EquipmentSlot pSlot, ItemStack pStack) {
    }

    // ═══════════════════ Tick ═══════════════════

    @Override
    public void m_8119_() {
        super.m_8119_();
        // This cleanup runs only on the server and removes a body whose owner has left this level
        // or died, while a body with no owner UUID is left alone here and removed only when hit.
        if (!this.m_9236_().f_46443_) {
            UUID ownerUUID = getOwnerUUID();
            if (ownerUUID != null) {
                ServerPlayer owner = (ServerPlayer) this.m_9236_().m_46003_(ownerUUID);
                if (owner == null || !owner.m_6084_()) {
                    this.m_146870_();
                }
            }
        }
    }

    // ═══════════════════ Flags ═══════════════════

    @Override
    public boolean m_6783_(double distance) {
        // The argument is a squared distance, and 16384 is 128 squared, so the body renders within
        // 128 blocks.
        return distance < 16384.0;
    }

    /**
     * Returning true here and false in the next override lets players aim at the body while other
     * entities cannot push it.
     */
    @Override
    public boolean m_6087_() {
        return true;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public HumanoidArm m_5737_() {
        return HumanoidArm.RIGHT;
    }

    @Override
    public boolean m_6097_() {
        return true;
    }

    @Override
    public boolean m_142066_() {
        return true;
    }

    @Override
    public boolean m_142065_() {
        return true;
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    // ═══════════════════ NBT ═══════════════════

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Each key is read only when present, so missing keys keep the empty defaults from the
        // data definition.
        if (tag.m_128441_("OwnerUUID")) {
            this.f_19804_.m_135381_(OWNER_UUID, tag.m_128461_("OwnerUUID"));
        }
        if (tag.m_128441_("PlayerName")) {
            this.f_19804_.m_135381_(PLAYER_NAME, tag.m_128461_("PlayerName"));
        }
        if (tag.m_128441_("SkinTexture")) {
            this.f_19804_.m_135381_(SKIN_TEXTURE, tag.m_128461_("SkinTexture"));
        }
        if (tag.m_128441_("SkinModelType")) {
            this.f_19804_.m_135381_(SKIN_MODEL_TYPE, tag.m_128461_("SkinModelType"));
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Empty fields are not written, which matches the presence checks in the load method.
        String uuidStr = this.f_19804_.m_135370_(OWNER_UUID);
        if (!uuidStr.isEmpty()) {
            tag.m_128359_("OwnerUUID", uuidStr);
        }
        String playerName = this.f_19804_.m_135370_(PLAYER_NAME);
        if (!playerName.isEmpty()) {
            tag.m_128359_("PlayerName", playerName);
        }
        String skinTex = this.f_19804_.m_135370_(SKIN_TEXTURE);
        if (!skinTex.isEmpty()) {
            tag.m_128359_("SkinTexture", skinTex);
        }
        String skinModel = this.f_19804_.m_135370_(SKIN_MODEL_TYPE);
        if (!skinModel.isEmpty()) {
            tag.m_128359_("SkinModelType", skinModel);
        }
    }
}
