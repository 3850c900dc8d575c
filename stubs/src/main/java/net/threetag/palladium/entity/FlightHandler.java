// Stand-in for Palladium: per-player flight state; tick() is called each player tick (the mod's mixin replaces its body).
package net.threetag.palladium.entity;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class FlightHandler {
    private static final Map<Player, FlightHandler> HANDLERS = new WeakHashMap<>();

    private final Player player;
    public float flightBoost;
    private float prevFlightBoost;
    private float flightSpeed;
    private int verticalHover;
    private float levitation;
    private float hovering;
    private Vec3 flightVector = Vec3.f_82478_;
    private Vec3 prevFlightVector = Vec3.f_82478_;
    private Vec3 prevLookAngle = Vec3.f_82478_;
    private float speed;
    private float prevSpeed;
    private float horizontalSpeed;
    private float prevHorizontalSpeed;
    private boolean didFlew;
    private FlightType flightType = FlightType.NONE;
    private Vec3 prevMovementDelta = Vec3.f_82478_;
    private float prevLevitation;
    private float prevHovering;

    public FlightHandler(Player player) {
        this.player = player;
    }

    public static FlightHandler get(Player player) {
        synchronized (HANDLERS) {
            return HANDLERS.computeIfAbsent(player, FlightHandler::new);
        }
    }

    public void tick() {
        this.prevFlightBoost = this.flightBoost;
        this.prevLevitation = this.levitation;
        this.prevHovering = this.hovering;
        this.prevFlightVector = this.flightVector;
        this.prevMovementDelta = this.player.m_20184_();
        this.prevLookAngle = this.player.m_20154_();
    }

    public static void startSound(Player player) {
    }

    public Player getPlayer() {
        return this.player;
    }

    public FlightType getFlightType() {
        return this.flightType;
    }

    public void setFlightType(FlightType flightType) {
        this.flightType = flightType == null ? FlightType.NONE : flightType;
    }

    public enum FlightType {
        NONE,
        NORMAL,
        LEVITATION;

        public boolean isNotNull() {
            return this != NONE;
        }

        public Attribute getAttribute() {
            return switch (this) {
                case NORMAL -> PalladiumAttributes.FLIGHT_SPEED.get();
                case LEVITATION -> PalladiumAttributes.LEVITATION_SPEED.get();
                default -> null;
            };
        }
    }
}
