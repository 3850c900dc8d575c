// Stand-in for Minecraft 1.20.1: one instance of damage: its type holder, direct entity and causing entity.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
    private static final TagKey<DamageType> BYPASSES_INVULNERABILITY =
            TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("minecraft", "bypasses_invulnerability"));

    private final Holder<DamageType> type;
    @Nullable
    private final Entity causingEntity;
    @Nullable
    private final Entity directEntity;
    @Nullable
    private final Vec3 damageSourcePosition;

    public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity,
                        @Nullable Vec3 position) {
        this.type = type;
        this.causingEntity = causingEntity;
        this.directEntity = directEntity;
        this.damageSourcePosition = position;
    }

    public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this(type, directEntity, causingEntity, null);
    }

    public DamageSource(Holder<DamageType> type, Vec3 position) { this(type, null, null, position); }

    public DamageSource(Holder<DamageType> type, @Nullable Entity entity) { this(type, entity, entity); }

    public DamageSource(Holder<DamageType> type) { this(type, null, null, null); }

    /** getDirectEntity. */
    @Nullable
    public Entity m_7640_() { return directEntity; }

    /** getEntity: the causing entity. */
    @Nullable
    public Entity m_7639_() { return causingEntity; }

    /** getSourcePosition. */
    @Nullable
    public Vec3 m_7270_() {
        if (damageSourcePosition != null) {
            return damageSourcePosition;
        }
        return directEntity != null ? directEntity.m_20182_() : null;
    }

    /** getMsgId. */
    public String m_19385_() { return m_269415_().f_268677_(); }

    /** is(tag): the holder's tags, or the loaded tag members by id. */
    public boolean m_269533_(TagKey<DamageType> tag) {
        // Vanilla's is(tag) asks only the holder; falling back to TagKey's loaded members by id
        // happens only in this stub.
        if (type.m_203656_(tag)) {
            return true;
        }
        return type.m_203543_().map(k -> TagKey.contains(tag, k.m_135782_())).orElse(false);
    }

    /** is(key). */
    public boolean m_276093_(ResourceKey<DamageType> key) { return type.m_203565_(key); }

    /** type. */
    public DamageType m_269415_() { return type.m_203334_(); }

    /** Whether the damage ignores invulnerability (tag bypasses_invulnerability, or out_of_world / generic_kill). */
    public boolean bypassesInvulnerability() {
        return m_269533_(BYPASSES_INVULNERABILITY) || m_276093_(DamageTypes.OUT_OF_WORLD)
                || m_276093_(DamageTypes.GENERIC_KILL);
    }

    @Override
    public String toString() { return "DamageSource (" + m_19385_() + ")"; }
}
