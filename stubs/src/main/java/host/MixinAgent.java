// Stand-in for the loaders' mixin bootstrap (Fabric Loader's Knot / NeoForge's FML): a Java agent that starts Mixin
// with a minimal service, adds the mixin configs the mod's metadata names, and weaves classes as they are defined.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Agent arguments, comma separated: {@code client} or {@code server} (the side, default client) and
 * {@code fabric} or {@code neoforge} (whose metadata names the mixin configs, default fabric).
 */
public final class MixinAgent {
    /** Libraries and the host itself are never woven. */
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "com/llamalad7/", "org/objectweb/", "com/google/", "org/slf4j/", "org/junit/", "org/apache/", "org/opentest4j/",
            "net/neoforged/bus/", "net/jodah/", "it/unimi/", "org/joml/", "org/jspecify/", "org/apiguardian/", "host/"};
    private static final List<String> FAILURES = Collections.synchronizedList(new ArrayList<>());
    private static boolean client = true;
    private static String loader = "fabric";

    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation inst) throws Exception {
        for (String arg : args == null ? new String[0] : args.split(",")) {
            switch (arg.trim()) {
                case "server" -> client = false;
                case "client" -> client = true;
                case "neoforge", "fabric" -> loader = arg.trim();
                default -> { }
            }
        }
        MixinBootstrap.init();
        for (String config : loader.equals("neoforge") ? neoForgeConfigs() : fabricConfigs()) Mixins.addConfiguration(config);
        MixinExtrasBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(client ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        inst.addTransformer(new Weaver());
    }

    public static String loader() {
        return loader;
    }

    /** Every error raised while weaving; a registered mixin that did not apply shows up here. */
    public static List<String> failures() {
        return List.copyOf(FAILURES);
    }

    /** Loads every target of every registered mixin now, as Mixin's audit does, and returns the failures. */
    public static List<String> auditAll() {
        try {
            transformer().audit(MixinEnvironment.getCurrentEnvironment());
        } catch (Throwable t) {
            FAILURES.add("audit: " + t);
        }
        return failures();
    }

    /** For the starts: loads every mixin target and stops the program if any registered mixin did not apply. */
    public static void requireAllApplied() {
        List<String> failures = auditAll();
        if (failures.isEmpty()) return;
        failures.forEach(failure -> System.err.println("[mixin] " + failure));
        System.exit(1);
    }

    private static IMixinTransformer transformer() {
        return (IMixinTransformer) MixinEnvironment.getCurrentEnvironment().getActiveTransformer();
    }

    private static List<String> fabricConfigs() throws Exception {
        List<String> out = new ArrayList<>();
        for (URL url : resources("fabric.mod.json")) {
            JsonObject mod;
            try (InputStream in = url.openStream()) {
                mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            if (!mod.has("mixins")) continue;
            for (JsonElement entry : mod.getAsJsonArray("mixins")) {
                if (entry.isJsonPrimitive()) {
                    out.add(entry.getAsString());
                } else {
                    JsonObject obj = entry.getAsJsonObject();
                    String env = obj.has("environment") ? obj.get("environment").getAsString() : "*";
                    if (env.equals("*") || env.equals(client ? "client" : "server")) out.add(obj.get("config").getAsString());
                }
            }
        }
        return out;
    }

    private static List<String> neoForgeConfigs() throws Exception {
        List<String> out = new ArrayList<>();
        // Only lines of the form config = "NAME" inside a [[mixins]] table are read, one line at a
        // time; NeoForge parses the whole TOML file, so a config written in any other TOML form,
        // such as single quotes or an inline table, is missed here.
        Pattern config = Pattern.compile("^\\s*config\\s*=\\s*\"([^\"]+)\"");
        for (URL url : resources("META-INF/neoforge.mods.toml")) {
            String toml;
            try (InputStream in = url.openStream()) {
                toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            boolean inMixins = false;
            for (String line : toml.split("\n")) {
                if (line.trim().startsWith("[")) inMixins = line.trim().equals("[[mixins]]");
                Matcher m = config.matcher(line);
                if (inMixins && m.find()) out.add(m.group(1));
            }
        }
        return out;
    }

    private static List<URL> resources(String name) throws Exception {
        Enumeration<URL> urls = ClassLoader.getSystemClassLoader().getResources(name);
        return Collections.list(urls);
    }

    private static final class Weaver implements ClassFileTransformer {
        @Override
        public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
            // Weaving happens here, in a Java agent, for each class that a non-bootstrap class
            // loader first defines outside SKIPPED. Fabric's Knot and NeoForge's launcher weave
            // inside their own class loaders instead.
            if (loader == null || name == null || redefined != null || !woven(name)) return null;
            try {
                String dotted = name.replace('/', '.');
                byte[] out = transformer().transformClassBytes(dotted, dotted, bytes);
                return out == bytes ? null : out;
            } catch (Throwable t) {
                FAILURES.add(name + ": " + t);
                System.err.println("[mixin] failed to weave " + name + ": " + t);
                Throwable cause = t.getCause();
                while (cause != null) {
                    System.err.println("[mixin]   caused by " + cause);
                    cause = cause.getCause();
                }
                return null;
            }
        }

        private static boolean woven(String name) {
            for (String prefix : SKIPPED) if (name.startsWith(prefix)) return false;
            return true;
        }
    }
}
