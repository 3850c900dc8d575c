// Stand-in for Minecraft 1.20.1: entity base class, plain bookkeeping of position, rotation, motion, tags, riding and NBT.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID f_19820_;
    protected final SynchedEntityData f_19804_;
    protected final RandomSource f_19796_;

    private double x;
    private double y;
    private double z;
    public double f_19854_;
    public double f_19855_;
    public double f_19856_;
    private float yRot;
    private float xRot;
    public float f_19859_;
    public float f_19860_;
    private Vec3 deltaMovement = new Vec3(0.0, 0.0, 0.0);
    private AABB bb;
    private EntityDimensions dimensions;
    private float eyeHeight;

    public int f_19797_;
    public boolean f_19864_;
    public float f_19789_;
    public boolean f_19812_;
    public boolean f_19794_;
    private boolean onGround;
    private boolean inWater;
    private boolean inLava;
    private boolean underWater;
    private boolean swimming;
    private boolean sprinting;
    private boolean shiftKeyDown;
    private boolean invisible;
    private boolean invulnerable;
    private boolean noGravity;
    private boolean customNameVisible;
    private Component customName;
    private int ticksFrozen;
    private float maxUpStep = 0.6F;
    private Pose pose = Pose.STANDING;

    private final Set<String> tags = new LinkedHashSet<>();
    private CompoundTag persistentData;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private RemovalReason removalReason;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19820_ = UUID.randomUUID();
        this.f_19796_ = RandomSource.m_216335_(this.f_19820_.getLeastSignificantBits() ^ id);
        this.dimensions = type != null ? type.m_20680_() : EntityDimensions.m_20398_(0.6F, 1.8F);
        this.eyeHeight = this.dimensions.f_20378_ * 0.85F;
        this.bb = makeBoundingBox();
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
    }

    /** defineSynchedData. */
    protected abstract void m_8097_();

    /** readAdditionalSaveData. */
    protected abstract void m_7378_(CompoundTag tag);

    /** addAdditionalSaveData. */
    protected abstract void m_7380_(CompoundTag tag);

    /** getAddEntityPacket (recorded by the network stand-ins; none by default). */
    public Packet<ClientGamePacketListener> m_5654_() { return null; }

    public EntityType<?> m_6095_() { return type; }

    public Level m_9236_() { return level; }

    /** Sets the level this entity lives in (the levels call it when the entity changes dimension). */
    public void setLevel(Level level) { this.level = level; }

    @Nullable
    public MinecraftServer m_20194_() { return level == null ? null : level.m_7654_(); }

    public int m_19879_() { return id; }

    public void m_20234_(int id) { this.id = id; }

    public UUID m_20148_() { return f_19820_; }

    public void m_20084_(UUID uuid) { this.f_19820_ = uuid; }

    public String m_20149_() { return f_19820_.toString(); }

    public RandomSource m_217043_() { return f_19796_; }

    /** Forge: data kept with the entity and saved under "ForgeData". */
    public CompoundTag getPersistentData() {
        if (persistentData == null) {
            persistentData = new CompoundTag();
        }
        return persistentData;
    }

    public Component m_7755_() {
        return customName != null ? customName : m_6095_() != null ? m_6095_().m_20676_() : Component.m_237113_("entity");
    }

    public Component m_5446_() { return m_7755_(); }

    public void m_6593_(@Nullable Component name) { this.customName = name; }

    public void m_20340_(boolean visible) { this.customNameVisible = visible; }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public Vec3 m_20182_() { return new Vec3(x, y, z); }

    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    /** setPos. */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.bb = makeBoundingBox();
    }

    /** setPos(Vec3). */
    public void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }

    /** moveTo(x, y, z). */
    public void m_6027_(double x, double y, double z) { m_7678_(x, y, z, yRot, xRot); }

    /** moveTo(x, y, z, yaw, pitch). */
    public void m_7678_(double x, double y, double z, float yaw, float pitch) {
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
        m_6034_(x, y, z);
        m_146922_(yaw);
        m_146926_(pitch);
        this.f_19859_ = yaw;
        this.f_19860_ = pitch;
    }

    /** teleportTo(x, y, z) in the entity's own level. */
    public void m_6021_(double x, double y, double z) {
        // This runs on any level here, while Minecraft's base entity only moves when its level is
        // a server level.
        m_7678_(x, y, z, yRot, xRot);
        for (Entity passenger : new ArrayList<>(passengers)) {
            positionRider(passenger);
        }
    }

    /**
     * teleportTo(level, x, y, z, relative, yaw, pitch). Same level: moved in place. Another level: the same object is
     * moved there (its level field changes and the target level adds it; the old level drops entities whose level is
     * no longer itself).
     */
    public boolean m_264318_(ServerLevel target, double x, double y, double z, Set<RelativeMovement> relative,
                             float yaw, float pitch) {
        if (relative != null) {
            if (relative.contains(RelativeMovement.X)) x += this.x;
            if (relative.contains(RelativeMovement.Y)) y += this.y;
            if (relative.contains(RelativeMovement.Z)) z += this.z;
            if (relative.contains(RelativeMovement.Y_ROT)) yaw += this.yRot;
            if (relative.contains(RelativeMovement.X_ROT)) pitch += this.xRot;
        }
        // The pitch is not clamped to -90..90 here. Another level receives this same object, while
        // Minecraft creates a fresh copy there and removes the original.
        if (target == null || target == level) {
            m_7678_(x, y, z, yaw, pitch);
            m_5616_(yaw);
            for (Entity passenger : new ArrayList<>(passengers)) {
                positionRider(passenger);
            }
            return true;
        }
        if (m_20159_()) {
            m_8127_();
        }
        m_20153_();
        Level old = this.level;
        this.level = target;
        m_7678_(x, y, z, yaw, pitch);
        m_5616_(yaw);
        if (old != null) {
            old.removeEntityFromList(this);
        }
        target.m_7967_(this);
        return true;
    }

    public float m_146908_() { return yRot; }

    public float m_146909_() { return xRot; }

    public void m_146922_(float yaw) { if (Float.isFinite(yaw)) this.yRot = yaw; }

    public void m_146926_(float pitch) { if (Float.isFinite(pitch)) this.xRot = pitch; }

    /** setRot(yaw, pitch). */
    protected void m_19915_(float yaw, float pitch) {
        m_146922_(yaw % 360.0F);
        m_146926_(pitch % 360.0F);
    }

    /** getYHeadRot. */
    public float m_6080_() { return 0.0F; }

    /** setYHeadRot. */
    public void m_5616_(float yaw) {
    }

    /** setYBodyRot. */
    public void m_5618_(float yaw) {
    }

    /** getViewXRot / getViewYRot with partial tick (plain: current values). */
    public float m_5686_(float partialTick) { return xRot; }

    public float m_5675_(float partialTick) { return yRot; }

    /** getLookAngle. */
    public Vec3 m_20154_() { return calculateViewVector(xRot, yRot); }

    /** getViewVector(partialTick). */
    public Vec3 m_20252_(float partialTick) { return calculateViewVector(m_5686_(partialTick), m_5675_(partialTick)); }

    protected final Vec3 calculateViewVector(float pitch, float yaw) {
        double p = Math.toRadians(pitch);
        double w = Math.toRadians(-yaw);
        double cw = Math.cos(w);
        double sw = Math.sin(w);
        double cp = Math.cos(p);
        double sp = Math.sin(p);
        return new Vec3(sw * cp, -sp, cw * cp);
    }

    /** getEyeHeight. */
    public float m_20192_() { return eyeHeight; }

    /** getEyeY. */
    public double m_20188_() { return y + eyeHeight; }

    /** getEyePosition(). */
    public Vec3 m_146892_() { return new Vec3(x, y + eyeHeight, z); }

    /** getEyePosition(partialTick). */
    public Vec3 m_20299_(float partialTick) { return m_146892_(); }

    public double m_20270_(Entity other) { return Math.sqrt(m_20280_(other)); }

    public double m_20280_(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** distanceToSqr(x, y, z). */
    public double m_20275_(double px, double py, double pz) {
        double dx = x - px;
        double dy = y - py;
        double dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    /** distanceToSqr(Vec3). */
    public double m_20238_(Vec3 pos) { return m_20275_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }

    public EntityDimensions m_6972_(Pose pose) { return dimensions; }

    public Pose m_20089_() { return pose; }

    public void m_20124_(Pose pose) { this.pose = pose; }

    /** refreshDimensions. */
    public void m_6210_() {
        EntityDimensions d = m_6972_(pose);
        this.dimensions = d;
        this.eyeHeight = d.f_20378_ * 0.85F;
        this.bb = makeBoundingBox();
    }

    public float m_20205_() { return dimensions.f_20377_; }

    public float m_20206_() { return dimensions.f_20378_; }

    protected AABB makeBoundingBox() {
        double hw = dimensions.f_20377_ / 2.0;
        return new AABB(x - hw, y, z - hw, x + hw, y + dimensions.f_20378_, z + hw);
    }

    public AABB m_20191_() { return bb; }

    /** getBoundingBoxForCulling. */
    protected AABB m_142242_() { return m_20191_(); }

    /** getPickRadius. */
    public float m_6143_() { return 0.0F; }

    public Vec3 m_20184_() { return deltaMovement; }

    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }

    public void m_20334_(double mx, double my, double mz) { this.deltaMovement = new Vec3(mx, my, mz); }

    /** push(x, y, z). */
    public void m_5997_(double dx, double dy, double dz) {
        this.deltaMovement = deltaMovement.m_82520_(dx, dy, dz);
        this.f_19812_ = true;
    }

    /** moveRelative(speed, input): adds the input, rotated by the yaw, to the delta movement. */
    public void m_19920_(float speed, Vec3 input) {
        this.deltaMovement = deltaMovement.m_82549_(inputVector(speed, input));
    }

    /** The input (strafe, up, forward; length capped at 1) times speed, turned by the yaw. */
    protected Vec3 inputVector(float speed, Vec3 input) {
        double len2 = input.m_82556_();
        if (len2 < 1.0E-7) {
            return Vec3.f_82478_;
        }
        Vec3 v = (len2 > 1.0 ? input.m_82541_() : input).m_82490_(speed);
        double s = Math.sin(Math.toRadians(yRot));
        double c = Math.cos(Math.toRadians(yRot));
        return new Vec3(v.f_82479_ * c - v.f_82481_ * s, v.f_82480_, v.f_82481_ * c + v.f_82479_ * s);
    }

    /** move(type, motion): plain, moves by the given vector. */
    public void m_6478_(MoverType type, Vec3 motion) {
        m_6034_(x + motion.f_82479_, y + motion.f_82480_, z + motion.f_82481_);
    }

    public boolean m_20096_() { return onGround; }

    public void m_6853_(boolean onGround) { this.onGround = onGround; }

    /** resetFallDistance. */
    public void m_183634_() { this.f_19789_ = 0.0F; }

    public void m_274367_(float step) { this.maxUpStep = step; }

    public boolean m_20068_() { return noGravity; }

    public boolean m_20069_() { return inWater; }

    public boolean m_20077_() { return inLava; }

    public boolean m_5842_() { return underWater; }

    public boolean m_6069_() { return swimming; }

    /** setSwimming. */
    public void m_20282_(boolean v) { swimming = v; }

    public boolean m_20142_() { return sprinting; }

    public boolean m_6144_() { return shiftKeyDown; }

    public void m_20260_(boolean down) { this.shiftKeyDown = down; }

    public boolean m_20145_() { return invisible; }

    public void m_6842_(boolean invisible) { this.invisible = invisible; }

    public boolean m_20147_() { return invulnerable; }

    public void m_20225_(boolean invulnerable) { this.invulnerable = invulnerable; }

    /** isInvulnerableTo. */
    public boolean m_6673_(DamageSource source) {
        return m_213877_() || invulnerable && !source.bypassesInvulnerability();
    }

    public boolean m_5833_() { return false; }

    /** isPickable. */
    public boolean m_6087_() { return false; }

    /** isPushable. */
    public boolean m_6094_() { return false; }

    /** isAttackable. */
    public boolean m_6097_() { return true; }

    /** fireImmune. */
    public boolean m_5825_() { return type != null && type.m_20672_(); }

    /** shouldRenderAtSqrDistance. */
    public boolean m_6783_(double distance) { return distance < 64.0 * 64.0; }

    public int m_146888_() { return ticksFrozen; }

    public void m_146917_(int ticks) { this.ticksFrozen = ticks; }

    public Set<String> m_19880_() { return tags; }

    public boolean m_20049_(String tag) { return tags.size() < 1024 && tags.add(tag); }

    public boolean m_20137_(String tag) { return tags.remove(tag); }

    /** tick. */
    public void m_8119_() { m_6075_(); }

    /** baseTick: remembers the previous position and rotation, counts ticks, burns fire down. */
    public void m_6075_() {
        // The tick count is raised here, while Minecraft's server level raises it before calling
        // tick. Minecraft's baseTick also handles fire, water, lava, freezing and portals, none of
        // which happens here.
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
        this.f_19859_ = yRot;
        this.f_19860_ = xRot;
        this.f_19797_++;
    }

    /** Ticks a ridden entity (vehicles move their riders). */
    public void m_6083_() {
        this.m_20256_(new Vec3(0.0, 0.0, 0.0));
        this.m_8119_();
        if (vehicle != null) {
            vehicle.positionRider(this);
        }
    }

    public boolean m_6084_() { return !m_213877_(); }

    public boolean m_213877_() { return removalReason != null; }

    /** setRemoved. */
    public void m_142467_(RemovalReason reason) {
        if (this.removalReason == null) {
            this.removalReason = reason;
        }
        if (reason.m_146965_()) {
            m_8127_();
        }
        for (Entity passenger : new ArrayList<>(passengers)) {
            passenger.m_8127_();
        }
    }

    /** remove(reason). */
    public void m_142687_(RemovalReason reason) { m_142467_(reason); }

    /** discard. */
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }

    /** kill. */
    public void m_6074_() { m_142687_(RemovalReason.KILLED); }

    /** hurt: plain entities take no damage. */
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    /** thunderHit: a lightning bolt struck this entity (5 lightning_bolt damage). */
    public void m_8038_(ServerLevel level, LightningBolt bolt) { m_6469_(m_269291_().m_269548_(), 5.0F); }

    /** playerTouch: a player's box touched this entity (nothing by default). */
    public void m_6123_(net.minecraft.world.entity.player.Player player) {
    }

    /** interact. */
    public net.minecraft.world.InteractionResult m_6096_(net.minecraft.world.entity.player.Player player,
                                                          net.minecraft.world.InteractionHand hand) {
        return net.minecraft.world.InteractionResult.PASS;
    }

    /** damageSources (the level's). */
    public DamageSources m_269291_() { return new DamageSources(level.m_9598_()); }

    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }

    /** playSound: recorded by the level. */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // There is no silent check here, while Minecraft plays nothing for a silent entity.
        if (level != null) {
            level.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch);
        }
    }

    public boolean m_20329_(Entity vehicle) { return m_7998_(vehicle, false); }

    /** startRiding(vehicle, force). */
    public boolean m_7998_(Entity vehicle, boolean force) {
        if (vehicle == this || vehicle == this.vehicle) {
            return false;
        }
        for (Entity v = vehicle.vehicle; v != null; v = v.vehicle) {
            if (v == this) return false;
        }
        // Unforced riding only asks the vehicle here, while Minecraft also refuses a rider that is
        // sneaking or still in its boarding cooldown.
        if (!force && !vehicle.m_7310_(this)) {
            return false;
        }
        if (m_20159_()) {
            m_8127_();
        }
        // The rider's pose is not reset to standing here, unlike in Minecraft.
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        vehicle.positionRider(this);
        return true;
    }

    /** stopRiding. */
    public void m_8127_() {
        if (vehicle != null) {
            Entity v = vehicle;
            this.vehicle = null;
            v.passengers.remove(this);
        }
    }

    /** ejectPassengers. */
    public void m_20153_() {
        for (Entity passenger : new ArrayList<>(passengers)) {
            passenger.m_8127_();
        }
    }

    public boolean m_20159_() { return vehicle != null; }

    public boolean m_20160_() { return !passengers.isEmpty(); }

    @Nullable
    public Entity m_20202_() { return vehicle; }

    public List<Entity> m_20197_() { return Collections.unmodifiableList(passengers); }

    @Nullable
    public Entity m_146895_() { return passengers.isEmpty() ? null : passengers.get(0); }

    public boolean m_20363_(Entity passenger) { return passengers.contains(passenger); }

    /** getControllingPassenger. */
    @Nullable
    public LivingEntity m_6688_() { return null; }

    /** canAddPassenger. */
    protected boolean m_7310_(Entity passenger) { return passengers.isEmpty(); }

    /** getPassengersRidingOffset. */
    public double m_6048_() { return dimensions.f_20378_ * 0.75; }

    /** getMyRidingOffset. */
    public double m_6049_() { return 0.0; }

    public final void positionRider(Entity passenger) { m_19956_(passenger, Entity::m_6034_); }

    /** positionRider(passenger, moveFunction). */
    protected void m_19956_(Entity passenger, MoveFunction moveFunction) {
        if (m_20363_(passenger)) {
            moveFunction.m_20372_(passenger, x, y + m_6048_() + passenger.m_6049_(), z);
        }
    }

    /** saveWithoutId. */
    public CompoundTag m_20240_(CompoundTag tag) {
        // Position, motion and rotation are stored as separate number tags here, while Minecraft
        // writes Pos, Motion and Rotation lists. Tags go into a compound rather than a string
        // list, and the custom name is plain text rather than JSON.
        tag.m_128347_("PosX", x);
        tag.m_128347_("PosY", y);
        tag.m_128347_("PosZ", z);
        tag.m_128347_("MotionX", deltaMovement.f_82479_);
        tag.m_128347_("MotionY", deltaMovement.f_82480_);
        tag.m_128347_("MotionZ", deltaMovement.f_82481_);
        tag.m_128347_("Yaw", yRot);
        tag.m_128347_("Pitch", xRot);
        tag.m_128347_("FallDistance", f_19789_);
        tag.m_128379_("OnGround", onGround);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128379_("NoGravity", noGravity);
        tag.m_128379_("Invisible", invisible);
        tag.m_128379_("CustomNameVisible", customNameVisible);
        if (customName != null) {
            tag.m_128359_("CustomName", customName.getString());
        }
        tag.m_128405_("TicksFrozen", ticksFrozen);
        tag.m_128362_("UUID", f_19820_);
        if (!tags.isEmpty()) {
            CompoundTag t = new CompoundTag();
            for (String s : tags) {
                t.m_128379_(s, true);
            }
            tag.m_128365_("Tags", t);
        }
        if (persistentData != null) {
            tag.m_128365_("ForgeData", persistentData.m_6426_());
        }
        m_7380_(tag);
        return tag;
    }

    /** load. */
    public void m_20258_(CompoundTag tag) {
        m_6034_(tag.m_128459_("PosX"), tag.m_128459_("PosY"), tag.m_128459_("PosZ"));
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
        this.deltaMovement = new Vec3(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        m_146922_((float) tag.m_128459_("Yaw"));
        m_146926_((float) tag.m_128459_("Pitch"));
        this.f_19859_ = yRot;
        this.f_19860_ = xRot;
        this.f_19789_ = (float) tag.m_128459_("FallDistance");
        this.onGround = tag.m_128471_("OnGround");
        this.invulnerable = tag.m_128471_("Invulnerable");
        this.noGravity = tag.m_128471_("NoGravity");
        this.invisible = tag.m_128471_("Invisible");
        this.customNameVisible = tag.m_128471_("CustomNameVisible");
        if (tag.m_128441_("CustomName")) {
            this.customName = Component.m_237113_(tag.m_128461_("CustomName"));
        }
        this.ticksFrozen = tag.m_128451_("TicksFrozen");
        if (tag.m_128403_("UUID")) {
            this.f_19820_ = tag.m_128342_("UUID");
        }
        tags.clear();
        if (tag.m_128441_("Tags")) {
            tags.addAll(tag.m_128469_("Tags").m_128431_());
        }
        if (tag.m_128441_("ForgeData")) {
            this.persistentData = tag.m_128469_("ForgeData").m_6426_();
        }
        m_7378_(tag);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + m_7755_().getString() + "'/" + id + ", x=" + x + ", y=" + y + ", z=" + z + "]";
    }

    @FunctionalInterface
    public interface MoveFunction {
        void m_20372_(Entity entity, double x, double y, double z);
    }

    /**
     * Only two reasons exist here, and both destroy. Minecraft also has unload and
     * changed-dimension reasons, which do not destroy.
     */
    public enum RemovalReason {
        KILLED(true),
        DISCARDED(true);

        private final boolean destroy;

        RemovalReason(boolean destroy) { this.destroy = destroy; }

        /** shouldDestroy. */
        public boolean m_146965_() { return destroy; }
    }
}
