// Stand-in for the loaders' mod loading: Fabric Loader's entrypoints from fabric.mod.json, or NeoForge's @Mod class
// with its mod bus, the registry, pack-finder and command registration events.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.brigadier.CommandDispatcher;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.resource.v1.ResourceLoader;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.packs.PackType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforgespi.language.IModInfo;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public final class ModLoading {
    private ModLoading() {
    }

    /** What a loader offered: the bundled packs, as "id — title". */
    public static List<String> offeredPacks = new ArrayList<>();

    /** Loads the mod as Fabric Loader would and returns the instances of its entrypoints of the given kind. */
    public static List<Object> fabric(String entrypoint) throws Exception {
        JsonObject mod = WorldLoader.readJson("fabric.mod.json").getAsJsonObject();
        FabricLoader.getInstance().addMod(mod.get("id").getAsString(), mod.get("name").getAsString(), mod.get("version").getAsString());
        List<Object> out = new ArrayList<>();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (String kind : List.of("main", entrypoint)) {
            if (!entrypoints.has(kind)) continue;
            for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                // Each entry must be a plain class name with a no-argument constructor. Fabric
                // Loader also accepts entries written as objects with an adapter and a value, or
                // as Class::member references, and these fail here.
                Object instance = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                if (kind.equals("main")) ((ModInitializer) instance).onInitialize();
                if (kind.equals(entrypoint)) out.add(instance);
            }
        }
        offeredPacks = new ArrayList<>();
        for (ResourceLoader.BuiltinPack pack : ResourceLoader.registeredBuiltinPacks()) {
            offeredPacks.add(pack.id() + " — " + pack.displayName().getString() + " (" + pack.activationType() + ")");
        }
        return out;
    }

    /** Fabric's command registration, fired as the server starts. */
    public static void fabricCommands(CommandDispatcher<CommandSourceStack> dispatcher, RegistryAccess access) {
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new CommandBuildContext(access), Commands.CommandSelection.DEDICATED);
    }

    /** Loads the mod as NeoForge would: its @Mod class built with its mod bus, then the mod-bus events. */
    public static Object neoForge() throws Exception {
        String toml = new String(ModLoading.class.getClassLoader().getResourceAsStream("META-INF/neoforge.mods.toml").readAllBytes());
        String modId = field(toml, "modId");
        ModContainer container = new ModContainer(IModInfo.of(modId, field(toml, "displayName"), field(toml, "version")));
        ModList.set(new ModList(List.of(container)));
        IEventBus bus = container.getEventBus();
        // The only constructor found is a public one taking exactly an IEventBus. NeoForge also
        // accepts mod constructors that take a ModContainer or a Dist, in any order.
        Object mod = Class.forName(modClass(modId)).getConstructor(IEventBus.class).newInstance(bus);
        // Only the chunk generator registry's RegisterEvent is posted, while NeoForge posts one
        // for each registry.
        bus.post(new RegisterEvent(Registries.CHUNK_GENERATOR, BuiltInRegistries.CHUNK_GENERATOR));
        AddPackFindersEvent packs = new AddPackFindersEvent(PackType.SERVER_DATA);
        bus.post(packs);
        offeredPacks = new ArrayList<>();
        for (AddPackFindersEvent.OfferedPack pack : packs.getOfferedPacks()) {
            offeredPacks.add(pack.packLocation() + " — " + pack.packName().getString() + " (" + pack.packSource() + ")");
        }
        return mod;
    }

    /** NeoForge's command registration, fired on the game bus as the server starts. */
    public static void neoForgeCommands(CommandDispatcher<CommandSourceStack> dispatcher, RegistryAccess access) {
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher, Commands.CommandSelection.DEDICATED, new CommandBuildContext(access)));
    }

    private static String field(String toml, String key) {
        Matcher m = Pattern.compile("(?m)^\\s*" + key + "\\s*=\\s*\"([^\"]*)\"").matcher(toml);
        if (!m.find()) throw new IllegalStateException("neoforge.mods.toml has no " + key);
        return m.group(1);
    }

    /** The class annotated @Mod(modId), found by reading the class files beside the mod's metadata. */
    private static String modClass(String modId) throws Exception {
        URL toml = ModLoading.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        Path root = WorldLoader.path(toml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(p -> p.toString().endsWith(".class")).toList()) {
                String[] found = new String[1];
                ClassReader reader = new ClassReader(Files.readAllBytes(file));
                reader.accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                        if (!desc.equals("Lnet/neoforged/fml/common/Mod;")) return null;
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visit(String name, Object value) {
                                if (name.equals("value") && modId.equals(value)) found[0] = reader.getClassName().replace('/', '.');
                            }
                        };
                    }
                }, ClassReader.SKIP_CODE);
                if (found[0] != null) return found[0];
            }
        }
        throw new IllegalStateException("No @Mod(\"" + modId + "\") class found");
    }
}
