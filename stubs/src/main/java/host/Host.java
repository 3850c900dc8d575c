// Host example: plays Forge's and a single-player game's part: loads the mods, fires their events, loads data, runs a
// server with its levels and one client with a local player, and takes commands from standard input.
package host;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.threetag.palladium.power.PowerManager;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public final class Host {

    /** The mod this host loads; other @Mod classes on the class path are stand-in mods and load first. */
    private static final String MOD_ID = "arrzenhanced";
    private static Host instance;

    /** Mod id -> the mod's instance, and its own mod bus. */
    public final Map<String, Object> mods = new LinkedHashMap<>();
    public final Map<String, IEventBus> modBuses = new LinkedHashMap<>();
    public final EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
    public final RegisterParticleProvidersEvent particleProviders = new RegisterParticleProvidersEvent();
    public final MinecraftServer server = new MinecraftServer(0L);
    public final Commands commands = new Commands();
    public final CommandDispatcher<CommandSourceStack> dispatcher = commands.m_82094_();
    public final Minecraft client = Minecraft.m_91087_();
    public ServerPlayer player;

    private Host() {
    }

    /** The one host of this JVM, started on first use (tests share it). */
    public static synchronized Host get() {
        if (instance == null) {
            instance = new Host();
            instance.start(System.getProperty("host.datapack") == null ? null : Path.of(System.getProperty("host.datapack")));
        }
        return instance;
    }

    public static void main(String[] args) throws IOException {
        if (args.length > 0) {
            System.setProperty("host.datapack", args[0]);
        }
        Host host = get();
        System.out.println("Loaded mods " + host.mods.keySet() + "; player " + host.player.m_36316_().getName()
                + " in " + host.player.m_9236_().m_46472_().m_135782_());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) {
                System.out.println("> " + line);
                host.run(line.trim()).forEach(System.out::println);
            }
        }
    }

    private void start(Path datapack) {
        FMLEnvironment.dist = Dist.CLIENT;
        loadMods();
        for (IForgeRegistry<?> registry : ForgeRegistries.registriesInOrder()) {
            postMod(new RegisterEvent(registry));
        }
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> created = new LinkedHashMap<>();
        postMod(new EntityAttributeCreationEvent(created));
        DefaultAttributes.putAll(created);
        EntityAttributeModificationEvent modification = new EntityAttributeModificationEvent(DefaultAttributes.livingSuppliers());
        postMod(modification);
        DefaultAttributes.addAll(modification.getAdded());
        setup(new FMLCommonSetupEvent());
        setup(new FMLClientSetupEvent());
        postMod(renderers);
        renderers.getEntityRenderers().forEach((type, provider) -> client.m_91290_().register(type, (EntityRendererProvider) provider));
        postMod(new EntityRenderersEvent.AddLayers(client.m_91290_().getRenderers(), client.m_91290_().getSkinMap()));
        postMod(particleProviders);

        for (ResourceKey<Level> key : List.of(Level.f_46428_, Level.f_46429_, Level.f_46430_)) {
            server.createLevel(key);
        }
        server.m_129783_().setFlatSurface(63, Blocks.f_50069_.m_49966_());
        loadData(datapack);
        for (ServerLevel level : server.levels()) {
            MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        dispatcher.register(Commands.m_82127_("tick").executes(c -> tick(c, 1))
                .then(Commands.m_82129_("n", IntegerArgumentType.integer(1)).executes(c -> tick(c, IntegerArgumentType.getInteger(c, "n")))));

        // Vanilla offline UUIDs hash "OfflinePlayer:" followed by the name; this one hashes the
        // bare name, so the two differ.
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Dev".getBytes(StandardCharsets.UTF_8)), "Dev");
        player = new ServerPlayer(server, server.m_129783_(), profile);
        player.m_6034_(0.5, 64.0, 0.5);
        ClientLevel clientLevel = new ClientLevel(Level.f_46428_);
        // The client shares the server's RecipeManager object itself, whereas in the game the
        // client builds its own from the recipes the server sends.
        clientLevel.recipeManager = server.m_129894_();
        client.f_91073_ = clientLevel;
        client.f_91074_ = new LocalPlayer(clientLevel, profile);
        client.connection = new ClientPacketListener(server.m_6846_());
        clientLevel.m_7967_(client.f_91074_);
        SimpleChannel.serverSender = () -> player;
        SimpleChannel.deliverToClients = true;
        server.m_6846_().placeNewPlayer(player);
        mirror();
    }

    /** Constructs every @Mod class (stand-in mods first) and registers every @Mod.EventBusSubscriber class. */
    private void loadMods() {
        List<String[]> modClasses = new ArrayList<>();
        List<String[]> subscribers = new ArrayList<>();
        for (Path root : classRoots()) {
            try (Stream<Path> files = Files.walk(root)) {
                files.filter(p -> p.toString().endsWith(".class")).forEach(p -> scan(p, modClasses, subscribers));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // FML orders mods by their declared dependencies; here the stable sort only moves the
        // arrzenhanced mod behind all others and keeps scan order among the rest.
        modClasses.sort((a, b) -> Boolean.compare(a[0].equals(MOD_ID), b[0].equals(MOD_ID)));
        for (String[] mod : modClasses) {
            EventBus bus = new EventBus(mod[0]);
            modBuses.put(mod[0], bus);
            try {
                Class<?> c = Class.forName(mod[1]);
                FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(bus);
                mods.put(mod[0], c.getConstructor(FMLJavaModLoadingContext.class).newInstance(context));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not construct mod " + mod[0], e);
            }
        }
        for (String[] sub : subscribers) {
            if (sub[3].equals("DEDICATED_SERVER")) {
                continue;
            }
            String modId = sub[1] != null ? sub[1] : modClasses.stream().filter(m -> sub[0].startsWith(m[1].substring(0, m[1].lastIndexOf('.'))))
                    .map(m -> m[0]).findFirst().orElse(MOD_ID);
            IEventBus bus = "MOD".equals(sub[2]) ? modBuses.get(modId) : MinecraftForge.EVENT_BUS;
            try {
                bus.register(Class.forName(sub[0]));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Reads a class file's annotations: @Mod -> {modid, class}; @EventBusSubscriber -> {class, modid, bus, dists}. */
    private static void scan(Path file, List<String[]> modClasses, List<String[]> subscribers) {
        try {
            ClassReader reader = new ClassReader(Files.readAllBytes(file));
            String name = reader.getClassName().replace('/', '.');
            reader.accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                    if (desc.equals("Lnet/minecraftforge/fml/common/Mod;")) {
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visit(String key, Object value) {
                                modClasses.add(new String[]{(String) value, name});
                            }
                        };
                    }
                    if (!desc.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) {
                        return null;
                    }
                    String[] sub = {name, null, "FORGE", ""};
                    subscribers.add(sub);
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public void visit(String key, Object value) {
                            sub[1] = (String) value;
                        }

                        @Override
                        public void visitEnum(String key, String enumDesc, String value) {
                            sub[2] = value;
                        }

                        @Override
                        public AnnotationVisitor visitArray(String key) {
                            return new AnnotationVisitor(Opcodes.ASM9) {
                                @Override
                                public void visitEnum(String k, String enumDesc, String value) {
                                    sub[3] = sub[3].isEmpty() ? value : "BOTH";
                                }
                            };
                        }
                    };
                }
            }, ClassReader.SKIP_CODE);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Folders holding a META-INF/mods.toml: the mod and its stand-ins. */
    private static List<Path> classRoots() {
        List<Path> roots = new ArrayList<>();
        for (URL url : resources("META-INF/mods.toml")) {
            roots.add(toPath(url).getParent().getParent());
        }
        return roots;
    }

    private void postMod(Event event) {
        modBuses.values().forEach(bus -> bus.post(event));
    }

    private void setup(ParallelDispatchEvent event) {
        // Forge dispatches these setup events to mods in parallel; here each mod bus gets the
        // event in turn, and the enqueued work runs after all of them.
        postMod(event);
        event.runEnqueuedWork();
    }

    /** Data from the class path and the datapack folder: damage types, dimensions, tags, recipes, powers, suit-set powers, structures. */
    private void loadData(Path datapack) {
        List<Path> roots = new ArrayList<>();
        for (URL url : resources("data")) {
            roots.add(toPath(url));
        }
        if (datapack != null) {
            roots.add(datapack.resolve("data"));
            server.m_236738_().dataFolders.add(datapack);
        }
        RecipeManager recipes = server.m_129894_();
        for (Path root : roots) {
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                    Path rel = root.relativize(file);
                    String ns = rel.getName(0).toString();
                    String kind = rel.getName(1).toString();
                    String path = rel.subpath(2, rel.getNameCount()).toString().replace('\\', '/');
                    path = path.substring(0, path.length() - 5);
                    JsonObject json = read(file);
                    switch (kind) {
                        // Only message_id and exhaustion are taken; the scaling, effects and death
                        // message type that vanilla damage type files carry are dropped.
                        case "damage_type" -> server.m_206579_().registryOrCreate(Registries.f_268580_)
                                .register(new ResourceLocation(ns, path), new DamageType(json.get("message_id").getAsString(),
                                        json.has("exhaustion") ? json.get("exhaustion").getAsFloat() : 0.0F));
                        // Only the file's id is used; the type and generator the game reads from a
                        // dimension file are ignored here.
                        case "dimension" -> server.createLevel(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(ns, path)));
                        case "tags" -> loadTag(ns, path, json);
                        case "recipes" -> recipes.addRecipe(RecipeManager.m_44045_(new ResourceLocation(ns, path), json));
                        case "palladium" -> {
                            if (path.startsWith("powers/")) {
                                PowerManager.registerPower(new ResourceLocation(ns, path.substring(7)), json);
                            } else if (path.startsWith("suit_set_powers/")) {
                                PowerManager.addSuitSetPower(new ResourceLocation(json.get("suit_set").getAsString()),
                                        new ResourceLocation(json.get("power").getAsString()));
                            }
                        }
                        default -> {
                        }
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** tags/<items|blocks|entity_types|damage_type...>/<path>: members by id; "#tag" entries take that tag's members. */
    private static void loadTag(String ns, String path, JsonObject json) {
        int slash = path.indexOf('/');
        String folder = path.substring(0, slash);
        ResourceKey<? extends Registry<Object>> registry = ResourceKey.m_135788_(new ResourceLocation(
                folder.endsWith("s") && !folder.equals("damage_type") ? folder.substring(0, folder.length() - 1) : folder));
        List<ResourceLocation> ids = new ArrayList<>();
        json.getAsJsonArray("values").forEach(v -> {
            // Object entries are added whether or not they are marked "required": false, whereas
            // vanilla drops such an entry when its id does not exist.
            String id = v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString();
            if (id.startsWith("#")) {
                // A "#tag" entry copies that tag's members at the moment this file is read, while
                // vanilla resolves tag references only after every tag file has loaded.
                ids.addAll(TagKey.members(TagKey.m_203882_(registry, new ResourceLocation(id.substring(1)))));
            } else {
                ids.add(new ResourceLocation(id));
            }
        });
        TagKey.bind(TagKey.m_203882_(registry, new ResourceLocation(ns, path.substring(slash + 1))), ids);
    }

    /** Runs one command line as the player; returns the feedback it produced. */
    public List<String> run(String command) {
        CommandSourceStack source = new CommandSourceStack(player, 4);
        commands.performPrefixedCommand(source, command);
        return source.feedback.stream().map(Object::toString).toList();
    }

    private int tick(CommandContext<CommandSourceStack> context, int n) {
        tick(n);
        context.getSource().m_288197_(() -> Component.m_237113_("Ticked " + n + " times"), false);
        return n;
    }

    /** n game ticks: the server ticks its levels, then the client ticks its level and sounds. */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            // The game ticks the server on its own clock and the client at frame rate; here both
            // advance only through tick, with one client tick right after each server tick.
            server.tickServer();
            mirror();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            client.m_91398_();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

    /** The local player follows the server player, as the game's packets would make it. */
    public void mirror() {
        LocalPlayer local = client.f_91074_;
        if (player.m_9236_().m_46472_() != local.m_9236_().m_46472_()) {
            local.m_9236_().removeEntityFromList(local);
            ClientLevel level = new ClientLevel(player.m_9236_().m_46472_());
            level.recipeManager = server.m_129894_();
            client.f_91073_ = level;
            local.setLevel(level);
            level.m_7967_(local);
        }
        local.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
        local.m_20256_(player.m_20184_());
        local.gameMode = player.f_8941_.m_9290_();
    }

    private static List<URL> resources(String name) {
        try {
            return Collections.list(Host.class.getClassLoader().getResources(name));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Path toPath(URL url) {
        try {
            return Path.of(url.toURI());
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject read(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
