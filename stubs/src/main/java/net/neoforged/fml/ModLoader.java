// Stand-in for NeoForge 21.8's mod loading (the host): finds the mod by its annotations, constructs
// it, registers its event subscribers on the real event bus, loads its configs and posts the
// events NeoForge posts at start. Not part of the mod.
package net.neoforged.fml;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.locale.Language;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;

public class ModLoader {
    private static final List<String> ANNOTATIONS = List.of(Type.getDescriptor(Mod.class), Type.getDescriptor(EventBusSubscriber.class));

    public static ModContainer loadMods(Path gameDir) throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        // The mod file is the class path folder that holds META-INF/neoforge.mods.toml.
        Path root = Path.of(loader.getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        List<Class<?>> annotated = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(file -> file.toString().endsWith(".class"))::iterator) {
                // Read without loading: mixin classes must never be loaded.
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                if (node.visibleAnnotations != null && node.visibleAnnotations.stream().anyMatch(annotation -> ANNOTATIONS.contains(annotation.desc))) {
                    annotated.add(Class.forName(node.name.replace('/', '.'), false, loader));
                }
            }
        }
        Class<?> modClass = annotated.stream().filter(type -> type.isAnnotationPresent(Mod.class)).findFirst().orElseThrow();
        Mod mod = modClass.getAnnotation(Mod.class);
        if (!Arrays.asList(mod.dist()).contains(Dist.CLIENT)) {
            throw new IllegalStateException(mod.value() + " is not for the client");
        }
        try (InputStream lang = loader.getResourceAsStream("assets/" + mod.value() + "/lang/en_us.json")) {
            Language.getInstance().load(new String(lang.readAllBytes(), StandardCharsets.UTF_8));
        }

        // One bus serves as both the mod bus and NeoForge.EVENT_BUS, so config loading and key
        // mapping events reach the same listeners as game events, whereas NeoForge keeps a
        // separate mod event bus.
        IEventBus bus = BusBuilder.builder().build();
        NeoForge.EVENT_BUS = bus;
        ModContainer container = new ModContainer(mod.value());
        // Only a constructor taking exactly a ModContainer is found, whereas NeoForge also accepts
        // constructors taking the mod's event bus or Dist, in any order.
        modClass.getConstructor(ModContainer.class).newInstance(container);
        for (Class<?> type : annotated) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                bus.register(type);
            }
        }
        System.out.println("mod loaded: " + mod.value());

        Path configDir = Files.createDirectories(gameDir.resolve("config"));
        for (ModConfig config : container.getConfigs()) {
            config.getSpec().load(configDir.resolve(config.getFileName()));
            bus.post(new ModConfigEvent.Loading(config));
        }
        bus.post(new RegisterKeyMappingsEvent());
        return container;
    }
}
