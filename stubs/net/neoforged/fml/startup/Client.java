// Stand-in for NeoForge 21.1: starts a client with its integrated server, loads the mod as NeoForge does, and runs its game tests.
package net.neoforged.fml.startup;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.core.RegistryAccess;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.registries.RegisterEvent;

/** The started client: the mod bus, the integrated server and its level. */
public final class Client {

    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    private static Client instance;

    public final IEventBus modBus = BusBuilder.builder().build();
    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = new ServerLevel(server);
    private final List<Class<?>> modClasses;

    private Client() throws Exception {
        Bootstrap.bootStrap();
        // 1. The mod's file: its mods.toml and its classes, found by their annotations.
        URL toml = Client.class.getClassLoader().getResource(MODS_TOML);
        if (toml == null) throw new IllegalStateException("No " + MODS_TOML + " on the class path");
        String text;
        try (InputStream in = toml.openStream()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String modId = tomlValue(text, "modId");
        ModContainer container = new ModContainer(modId, tomlValue(text, "version"), modBus);
        ModLoader.add(container);
        modClasses = classesBeside(toml);
        for (Class<?> type : modClasses) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                // This stub needs a public constructor that takes exactly the bus and the
                // container; NeoForge also accepts other parameter sets, such as none or one with
                // Dist.
                type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
            }
        }
        // 2. The subscribers of this mod, client ones too, each on the bus it names.
        for (Class<?> type : modClasses) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            // A subscriber that leaves modid empty is skipped here; NeoForge treats an empty modid
            // as the id of the mod the class belongs to.
            if (subscriber == null || !subscriber.modid().equals(modId) || !List.of(subscriber.value()).contains(Dist.CLIENT)) continue;
            (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
        }
        // 3. Registration, creative tabs, common setup, then the client's registrations.
        modBus.post(new RegisterEvent(Registries.BLOCK, BuiltInRegistries.BLOCK));
        // Along with the block event above, only five registries get a RegisterEvent here, so a
        // deferred register for any other registry never registers; NeoForge fires the event for
        // every registry.
        modBus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
        modBus.post(new RegisterEvent(Registries.BLOCK_ENTITY_TYPE, BuiltInRegistries.BLOCK_ENTITY_TYPE));
        modBus.post(new RegisterEvent(Registries.MENU, BuiltInRegistries.MENU));
        modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(RegistryAccess.DATA_PACKS));
        }
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        setup.runQueuedWork();
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterMenuScreensEvent());
        modBus.post(new RegisterClientExtensionsEvent());
    }

    /** Starts the client once per JVM. */
    public static synchronized Client boot() {
        if (instance == null) {
            try {
                instance = new Client();
            } catch (Exception e) {
                throw new IllegalStateException("The mod failed to load", e);
            }
        }
        return instance;
    }

    private static String tomlValue(String toml, String key) {
        Matcher matcher = Pattern.compile("(?m)^\\s*" + key + "\\s*=\\s*\"([^\"]*)\"").matcher(toml);
        if (!matcher.find()) throw new IllegalStateException("No " + key + " in " + MODS_TOML);
        return matcher.group(1);
    }

    /** Every class in the same class-path root (folder or jar) as the mods.toml, loaded without running it. */
    private static List<Class<?>> classesBeside(URL toml) throws IOException, URISyntaxException {
        String url = toml.toString();
        String rootUrl = url.substring(0, url.length() - MODS_TOML.length());
        FileSystem jar = null;
        Path root;
        if (rootUrl.startsWith("jar:")) {
            jar = FileSystems.newFileSystem(URI.create(rootUrl.substring(0, rootUrl.length() - 2)), Map.of());
            root = jar.getPath("/");
        } else {
            root = Path.of(URI.create(rootUrl));
        }
        try (Stream<Path> files = Files.walk(root)) {
            // Names with $ are dropped, so nested classes are never checked for @Mod,
            // @EventBusSubscriber or @GameTestHolder; NeoForge scans nested classes as well.
            return files.map(path -> root.relativize(path).toString())
                    .filter(name -> name.endsWith(".class") && !name.contains("$") && !name.equals("module-info.class"))
                    .map(name -> name.substring(0, name.length() - 6).replace('/', '.').replace('\\', '.'))
                    .map(Client::load)
                    .toList();
        } finally {
            if (jar != null) jar.close();
        }
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name, false, Client.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs every @GameTest of the mod's @GameTestHolder classes, each in a fresh level; returns the failures. */
    public int runGameTests() {
        int passed = 0;
        int failed = 0;
        for (Class<?> holder : modClasses) {
            GameTestHolder namespace = holder.getAnnotation(GameTestHolder.class);
            if (namespace == null) continue;
            for (Method method : holder.getDeclaredMethods()) {
                if (!method.isAnnotationPresent(GameTest.class) || !Modifier.isStatic(method.getModifiers())) continue;
                String name = namespace.value() + ":" + holder.getSimpleName().toLowerCase() + "." + method.getName().toLowerCase();
                // Each test gets its own fresh level and is judged as soon as its method returns,
                // while the game lets a test run over ticks until it succeeds or times out.
                GameTestHelper helper = new GameTestHelper(new ServerLevel(server));
                String failure;
                try {
                    method.invoke(null, helper);
                    failure = helper.hasSucceeded() ? null : "never succeeded";
                } catch (java.lang.reflect.InvocationTargetException e) {
                    failure = String.valueOf(e.getCause().getMessage());
                } catch (IllegalAccessException e) {
                    failure = e.toString();
                }
                if (failure == null) {
                    passed++;
                    System.out.println("PASS " + name);
                } else {
                    failed++;
                    System.out.println("FAIL " + name + ": " + failure);
                }
            }
        }
        System.out.println(passed + " passed, " + failed + " failed");
        return failed;
    }

    public static void main(String[] args) {
        System.exit(boot().runGameTests() == 0 ? 0 : 1);
    }
}
