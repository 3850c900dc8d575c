/*
 * Draws client-side entities through the game's render dispatcher into a recording buffer and pose
 * stack, then inspects what was requested. draw renders an entity and asserts that the pose stack
 * is balanced; verts keeps only the vertices whose render state uses a given texture, and the
 * assertions compare those vertices, their heights and light values against each renderer's rules.
 * The possession tests reach by reflection into the private static maps of PossessEntityAbility
 * and PossessedEntityLayer, fill them through possess, and clear them in finally blocks so no
 * entry leaks into other tests. The particle test checks registered particle types and the ring's
 * provider.
 */
package net.lansara.arrzenhanced.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import net.lansara.arrzenhanced.ArrzeesEnhanced;
import net.lansara.arrzenhanced.GameTest;
import net.lansara.arrzenhanced.ability.PossessEntityAbility;
import net.lansara.arrzenhanced.client.model.BreachEntityModel;
import net.lansara.arrzenhanced.client.renderer.BreachEntityRenderer;
import net.lansara.arrzenhanced.client.renderer.BreachRenderType;
import net.lansara.arrzenhanced.client.renderer.DeviantDogRenderer;
import net.lansara.arrzenhanced.client.renderer.PlayerBodyRenderer;
import net.lansara.arrzenhanced.client.renderer.PossessedEntityLayer;
import net.lansara.arrzenhanced.client.renderer.PrismRacerRenderer;
import net.lansara.arrzenhanced.entity.BreachEntity;
import net.lansara.arrzenhanced.entity.EnhancedEntities;
import net.lansara.arrzenhanced.entity.PlayerBodyEntity;
import net.lansara.arrzenhanced.particle.EnhancedParticles;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import team.lodestar.lodestone.systems.particle.world.type.LodestoneWorldParticleType;

/** Entity renderers, the possession layer and hiding, and particles. */
class RenderersTest extends GameTest {

    private static EntityRenderDispatcher dispatcher() {
        return HOST.client.m_91290_();
    }

    /** A client-side entity of the type at (x, 64, 0). */
    private static <T extends Entity> T client(EntityType<T> type, double x) {
        // Entities are created in the client level and placed at (x, 64, 0), so each test uses its
        // own position.
        T e = type.m_20615_(HOST.client.f_91073_);
        e.m_6034_(x, 64, 0);
        return e;
    }

    private static MultiBufferSource.Recorder draw(Entity e, PoseStack pose) {
        MultiBufferSource.Recorder buf = new MultiBufferSource.Recorder();
        // Renders at zero offset and zero partial tick with packed light 15; a missing pop after
        // any push fails the assertion that follows.
        dispatcher().m_114384_(e, 0, 0, 0, 0, 0, pose, buf, 15);
        assertTrue(pose.m_85851_(), "pose stack balanced");
        return buf;
    }

    private static List<MultiBufferSource.Vertex> verts(MultiBufferSource.Recorder buf, ResourceLocation texture) {
        // Render types without a state are skipped; vertices from every matching type are merged
        // into one list.
        return buf.vertices.entrySet().stream().filter(e -> e.getKey().state() != null && texture.equals(e.getKey().state().texture.texture()))
                .flatMap(e -> e.getValue().stream()).toList();
    }

    private static double maxY(List<MultiBufferSource.Vertex> v) {
        // orElseThrow fails the test when no vertex matched.
        return v.stream().mapToDouble(MultiBufferSource.Vertex::y).max().orElseThrow();
    }

    private static ResourceLocation id(String path) {
        return ArrzeesEnhanced.id(path);
    }

    @Test
    void everyModEntityTypeIsBoundToItsRenderer() {
        Set<EntityType<?>> mod = ForgeRegistries.ENTITY_TYPES.getValues().stream()
                .filter(t -> ForgeRegistries.ENTITY_TYPES.getKey(t).m_135827_().equals("arrzenhanced")).collect(Collectors.toSet());
        // Exactly 12 types are registered in the arrzenhanced namespace and each must have a
        // renderer; four of them are also checked by renderer class.
        assertEquals(12, mod.size());
        assertTrue(HOST.renderers.getEntityRenderers().keySet().containsAll(mod));
        Map<EntityType<?>, Class<?>> classes = Map.of(EnhancedEntities.DEVIANT_DOG.get(), DeviantDogRenderer.class,
                EnhancedEntities.PRISM_RACER.get(), PrismRacerRenderer.class, EnhancedEntities.PLAYER_BODY.get(), PlayerBodyRenderer.class,
                EnhancedEntities.BREACH.get(), BreachEntityRenderer.class);
        classes.forEach((type, c) -> assertInstanceOf(c, dispatcher().getRenderers().get(type)));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    void dogIsDrawnOneAndAHalfTimesBiggerAndRacerAtSize() {
        LivingEntity dog = client(EnhancedEntities.DEVIANT_DOG.get(), 6000);
        LivingEntity racer = client(EnhancedEntities.PRISM_RACER.get(), 6010);
        for (LivingEntity e : List.of(dog, racer)) {
            GeoEntityRenderer<?> r = (GeoEntityRenderer<?>) dispatcher().m_114382_(e);
            assertEquals(0.5F, r.shadowRadius());
            String name = ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()).m_135815_();
            GeoModel model = r.getGeoModel();
            assertEquals(id("geo/" + name + ".geo.json"), model.getModelResource((GeoAnimatable) e));
            MultiBufferSource.Recorder buf = draw(e, new PoseStack());
            List<MultiBufferSource.Vertex> body = verts(buf, id("textures/entity/" + name + ".png"));
            assertEquals(4, body.size(), name);
            // The topmost vertex of the body texture equals height × 1.5 for the dog and height ×
            // 1.0 for the racer; for example, a dog 1.0 tall reaches y 1.5.
            assertEquals(e.m_20206_() * (e == dog ? 1.5 : 1.0), maxY(body), 1e-5, name);
            // Exactly one shadow render type is requested per draw.
            assertEquals(1, buf.requestedNamed("entity_shadow").size(), name);
        }
    }

    @Test
    void breachFrameTextureFollowsLifetimeAndGlowTypeIsMemoised() {
        BreachEntity breach = client(EnhancedEntities.BREACH.get(), 6020);
        BreachEntityModel model = new BreachEntityModel();
        breach.setColor(2);
        breach.setOpenFrame(3);
        breach.setIdleFrame(7);
        // Pairs of {lifetime, 0 = open frame / 1 = idle frame}: lifetimes 10 and 14 show the open
        // frame, 15 to 136 show the idle frame, and 137 returns to the open frame.
        int[][] cases = {{10, 0}, {14, 0}, {15, 1}, {136, 1}, {137, 0}};
        for (int[] c : cases) {
            breach.setLifetime(c[0]);
            // Texture paths follow breach_<color>_<frame>, here color 2 with open frame 3 or idle
            // frame 7.
            assertEquals(id(c[1] == 0 ? "textures/entity/breach/open/breach_2_3.png" : "textures/entity/breach/idle/breach_2_7.png"),
                    model.getTextureResource(breach), "life " + c[0]);
        }
        // An open frame of -2 renders as frame 0.
        breach.setOpenFrame(-2);
        assertEquals(id("textures/entity/breach/open/breach_2_0.png"), model.getTextureResource(breach));

        breach.setLifetime(50);
        breach.m_146922_(90);
        PoseStack pose = new PoseStack();
        MultiBufferSource.Recorder buf = draw(breach, pose);
        ResourceLocation idle = id("textures/entity/breach/idle/breach_2_7.png");
        // Lifetime 50 falls in the idle range, so the glow uses idle frame 7. It is translucent,
        // unculled, and drawn as a single quad of 4 vertices.
        RenderType glow = buf.requestedNamed("arrzenhanced:breach_glow").get(0);
        assertEquals(idle, glow.state().texture.texture());
        assertEquals("translucent_transparency", glow.state().transparency.name());
        assertFalse(glow.state().cull.enabled);
        assertEquals(4, buf.vertices.get(glow).size());
        // A yaw of 90 produces a -90 degree rotation on the pose stack.
        assertTrue(pose.calls.contains(new PoseStack.Call("mulPose", List.of(Axis.f_252436_.m_252977_(-90)))));
        // The glow type is memoised per texture: the same texture returns the same instance and a
        // different frame returns a new one.
        assertSame(glow, BreachRenderType.breachGlow(idle));
        assertNotSame(glow, BreachRenderType.breachGlow(id("textures/entity/breach/idle/breach_2_8.png")));
    }

    @Test
    void playerBodyPicksSkinAndArmsAndIsFullBright() {
        PlayerBodyEntity body = client(EnhancedEntities.PLAYER_BODY.get(), 6030);
        PlayerBodyRenderer r = (PlayerBodyRenderer) dispatcher().m_114382_(body);
        // With no owner the renderer falls back to the default skin.
        assertEquals(DefaultPlayerSkin.m_118626_(), r.m_5478_(body));

        ServerPlayer known = newPlayer(6031, 0), unknown = newPlayer(6032, 0);
        known.m_36316_().textures().put(MinecraftProfileTexture.Type.SKIN, new MinecraftProfileTexture("http://textures/cl_skinhash.png", Map.of()));
        body.setOwner(known);
        assertEquals(new ResourceLocation("minecraft", "skins/cl_skinhash"), r.m_5478_(body));
        body.setOwner(unknown);
        // An owner without a skin texture gets the default skin for their UUID, and the arms are
        // slim exactly when that default skin's model is "slim".
        assertEquals(DefaultPlayerSkin.m_118627_(unknown.m_20148_()), r.m_5478_(body));
        draw(body, new PoseStack());
        assertEquals("slim".equals(DefaultPlayerSkin.m_118629_(unknown.m_20148_())), ((PlayerModel<?>) r.m_7200_()).isSlim());

        ResourceLocation skin = id("textures/entity/cl_skin.png");
        // An override skin wins over the owner's skin. The model name "SLIM" gives slim arms and
        // "wide" does not, and every vertex is drawn at full-bright light 0xF000F0.
        body.setSkinOverride(skin.toString(), "SLIM");
        assertEquals(skin, r.m_5478_(body));
        MultiBufferSource.Recorder buf = draw(body, new PoseStack());
        assertTrue(((PlayerModel<?>) r.m_7200_()).isSlim());
        List<MultiBufferSource.Vertex> v = verts(buf, skin);
        assertFalse(v.isEmpty());
        assertTrue(v.stream().allMatch(x -> x.light() == 0xF000F0));
        body.setSkinOverride(skin.toString(), "wide");
        draw(body, new PoseStack());
        assertFalse(((PlayerModel<?>) r.m_7200_()).isSlim());
    }

    @Test
    void arrowsUseTheirOwnProjectileTexture() {
        List<EntityType<?>> types = List.of(EnhancedEntities.TRICK_ARROW.get(), EnhancedEntities.EXPLOSIVE_ARROW.get(),
                EnhancedEntities.HEALING_ARROW.get(), EnhancedEntities.DIAMOND_ARROW.get(), EnhancedEntities.ENDER_PEARL_ARROW.get(),
                EnhancedEntities.KNOCKBACK_ARROW.get(), EnhancedEntities.DAMPENING_ARROW.get(), EnhancedEntities.ESSENTIUM_ARROW.get());
        for (EntityType<?> type : types) {
            String name = ForgeRegistries.ENTITY_TYPES.getKey(type).m_135815_();
            MultiBufferSource.Recorder buf = draw(client(type, 6040), new PoseStack());
            // Each of the eight arrows draws 8 vertices using
            // textures/entity/projectiles/<registry path>.png.
            assertEquals(8, verts(buf, id("textures/entity/projectiles/" + name + ".png")).size(), name);
        }
    }

    /** Puts (or with a null type removes) the player's entry in the ability's possession map, as startPossession does. */
    @SuppressWarnings("unchecked")
    private static void possess(UUID player, EntityType<?> type, float scale) throws ReflectiveOperationException {
        Field f = PossessEntityAbility.class.getDeclaredField("possessionMap");
        f.setAccessible(true);
        Map<UUID, Object> map = (Map<UUID, Object>) f.get(null);
        if (type == null) {
            map.remove(player);
            return;
        }
        // The first declared constructor is taken, so it must accept these twelve arguments in
        // this order; scale is the tenth.
        Constructor<?> c = PossessEntityAbility.PossessionData.class.getDeclaredConstructors()[0];
        c.setAccessible(true);
        map.put(player, c.newInstance(type, new CompoundTag(), 0.0, 0.0, 0.0, 0F, 0F, 0.6F, 0.9F, scale, 0.1F, 0F));
    }

    @SuppressWarnings("unchecked")
    private static LivingEntity cachedDummy(UUID player) throws ReflectiveOperationException {
        Field f = PossessedEntityLayer.class.getDeclaredField("dummyEntityCache");
        f.setAccessible(true);
        // Returns null when the layer holds no cached dummy for that player.
        return ((Map<UUID, LivingEntity>) f.get(null)).get(player);
    }

    private static LocalPlayer otherClientPlayer(double x) {
        // A separate client player with a random UUID, so its map entries never collide with the
        // host's or another test's.
        LocalPlayer p = new LocalPlayer(HOST.client.f_91073_, new GameProfile(UUID.randomUUID(), "cl_" + (int) x));
        p.m_6034_(x, 64, 0);
        return p;
    }

    @Test
    void possessedMobIsDrawnOnThePlayerThroughTheLayer() throws ReflectiveOperationException {
        for (String skin : List.of("default", "slim")) {
            LivingEntityRenderer<?, ?> r = (LivingEntityRenderer<?, ?>) dispatcher().getSkinMap().get(skin);
            // Both the default and slim player renderers carry exactly one possession layer.
            assertEquals(1, r.layers().stream().filter(l -> l instanceof PossessedEntityLayer).count(), skin);
        }
        LocalPlayer player = otherClientPlayer(6050);
        player.m_146922_(30);
        player.f_20883_ = 40;
        ResourceLocation zombie = new ResourceLocation("textures/entity/zombie.png");
        possess(player.m_20148_(), EntityType.f_20501_, 0.5F);
        try {
            PoseStack pose = new PoseStack();
            MultiBufferSource.Recorder buf = draw(player, pose);
            assertFalse(verts(buf, zombie).isEmpty());
            // The possession draw contains a translate of (0, -0.75, 0), and the two steps
            // directly before it are 180-degree rotations about two axes.
            int i = pose.calls.indexOf(new PoseStack.Call("translate", List.of(0.0, -0.75, 0.0)));
            assertTrue(i >= 2, pose.calls.toString());
            assertEquals(List.of(new PoseStack.Call("mulPose", List.of(Axis.f_252436_.m_252977_(180))),
                    new PoseStack.Call("mulPose", List.of(Axis.f_252403_.m_252977_(180)))), pose.calls.subList(i - 2, i));
            // The dummy mob is cached per player, copies the player's position, yaw 30 and body
            // rotation 40, and is reused by the next draw.
            LivingEntity dummy = cachedDummy(player.m_20148_());
            assertEquals(EntityType.f_20501_, dummy.m_6095_());
            assertEquals(player.m_20182_(), dummy.m_20182_());
            assertEquals(30, dummy.m_146908_());
            assertEquals(40, dummy.f_20883_);
            draw(player, new PoseStack());
            assertSame(dummy, cachedDummy(player.m_20148_()));
        } finally {
            possess(player.m_20148_(), null, 0);
        }
        // Once the map entry is removed, no zombie is drawn and the cache entry is cleared on the
        // next draw.
        MultiBufferSource.Recorder buf = draw(player, new PoseStack());
        assertTrue(verts(buf, zombie).isEmpty());
        assertNull(cachedDummy(player.m_20148_()));
    }

    @Test
    void possessingPlayerModelIsHiddenOnlyWhileDrawn() throws ReflectiveOperationException {
        LocalPlayer player = otherClientPlayer(6060);
        LivingEntityRenderer<?, ?> r = (LivingEntityRenderer<?, ?>) dispatcher().m_114382_(player);
        PlayerModel<?> model = (PlayerModel<?>) r.m_7200_();
        assertFalse(verts(draw(player, new PoseStack()), player.m_108560_()).isEmpty());
        possess(player.m_20148_(), EntityType.f_20501_, 1.0F);
        try {
            // While possessing, the player's own skin draws no vertices, yet afterwards every
            // named model part is visible again, so the parts are hidden only during the draw.
            assertTrue(verts(draw(player, new PoseStack()), player.m_108560_()).isEmpty());
            assertTrue(PlayerModel.PART_NAMES.stream().allMatch(n -> model.part(n).f_104207_));
        } finally {
            possess(player.m_20148_(), null, 0);
        }
        assertFalse(verts(draw(player, new PoseStack()), player.m_108560_()).isEmpty());
    }

    @Test
    void particleTypesAndRingProvider() {
        assertInstanceOf(SimpleParticleType.class, ForgeRegistries.PARTICLE_TYPES.getValue(id("wraith_spark")));
        assertInstanceOf(LodestoneWorldParticleType.class, ForgeRegistries.PARTICLE_TYPES.getValue(id("ring")));
        SpriteSet sprites = new SpriteSet() { };
        var ring = HOST.particleProviders.getSpriteSets().get(EnhancedParticles.RING_PARTICLE.get());
        // The ring provider builds a lodestone factory that keeps the sprite set it was given.
        LodestoneWorldParticleType.Factory factory = assertInstanceOf(LodestoneWorldParticleType.Factory.class, ring.m_107419_(sprites));
        assertSame(sprites, factory.sprite);
        // wraith_spark has neither a sprite-set provider nor a special provider registered.
        assertFalse(HOST.particleProviders.getSpriteSets().containsKey(EnhancedParticles.WRAITH_SPARK.get()));
        assertFalse(HOST.particleProviders.getSpecials().containsKey(EnhancedParticles.WRAITH_SPARK.get()));
    }
}
