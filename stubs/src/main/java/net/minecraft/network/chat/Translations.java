// Stand-in helper for Minecraft's en_us language table (net.minecraft.locale.Language): no vanilla
// counterpart in this package. Reads assets/<namespace>/lang/en_us.json from the classpath.
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The en_us translations: every {@code assets/<namespace>/lang/en_us.json} on the classpath, plus a few
 * vanilla keys built in here (Minecraft's own language files are not available).
 */
final class Translations {
    private static final Logger LOGGER = LoggerFactory.getLogger("Translations");
    private static final Pattern LANG_FILE = Pattern.compile("assets/([^/]+)/lang/en_us\\.json");
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([s%])");

    /** Vanilla keys the mod uses, standing in for Minecraft's own en_us.json. */
    private static final Map<String, String> BUILT_IN = Map.of(
            "gui.done", "Done",
            "gui.cancel", "Cancel",
            "gui.back", "Back",
            "options.on", "ON",
            "options.off", "OFF");

    private static final Map<String, String> TABLE = new HashMap<>();
    private static final Set<String> LOADED_NAMESPACES = new HashSet<>();
    private static final Set<URL> LOADED_FILES = new HashSet<>();
    private static boolean scanned;

    private Translations() {
    }

    /** The translation of the key, or the key itself when no file has it. */
    static synchronized String get(String key) {
        // A key's namespace is usually one of its dot-separated parts ("onedimension.config.title",
        // "pack.onedimension.unstack_the_end"), so those namespaces are looked up first.
        for (String part : key.split("\\.")) {
            loadNamespace(part);
        }
        String value = TABLE.get(key);
        if (value == null && !scanned) {
            scanned = true;
            for (String namespace : scanClasspathNamespaces()) {
                loadNamespace(namespace);
            }
            value = TABLE.get(key);
        }
        if (value == null) {
            value = BUILT_IN.get(key);
        }
        return value != null ? value : key;
    }

    /** The translation with %s / %1$s arguments filled in (components resolve to their text). */
    static String format(String key, Object[] args) {
        String pattern = get(key);
        if (args.length == 0) {
            return pattern;
        }
        Matcher m = ARG.matcher(pattern);
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (m.find()) {
            String replacement;
            if ("%".equals(m.group(2))) {
                replacement = "%";
            } else {
                int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                Object arg = index >= 0 && index < args.length ? args[index] : null;
                replacement = arg instanceof Component c ? c.getString() : String.valueOf(arg);
            }
            m.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        m.appendTail(out);
        return out.toString();
    }

    private static void loadNamespace(String namespace) {
        if (namespace.isEmpty() || !LOADED_NAMESPACES.add(namespace)) {
            return;
        }
        String path = "assets/" + namespace + "/lang/en_us.json";
        Set<ClassLoader> loaders = new LinkedHashSet<>();
        if (Thread.currentThread().getContextClassLoader() != null) {
            loaders.add(Thread.currentThread().getContextClassLoader());
        }
        loaders.add(Translations.class.getClassLoader());
        for (ClassLoader loader : loaders) {
            try {
                Enumeration<URL> urls = loader.getResources(path);
                while (urls.hasMoreElements()) {
                    URL url = urls.nextElement();
                    if (LOADED_FILES.add(url)) {
                        try (InputStream in = url.openStream()) {
                            read(in, url.toString());
                        }
                    }
                }
            } catch (IOException e) {
                LOGGER.warn("Could not read {}: {}", path, e.toString());
            }
        }
    }

    private static void read(InputStream in, String source) {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonElement root = JsonParser.parseReader(reader);
            if (!root.isJsonObject()) {
                LOGGER.warn("Language file {} is not a JSON object", source);
                return;
            }
            JsonObject object = root.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                if (entry.getValue().isJsonPrimitive()) {
                    TABLE.putIfAbsent(entry.getKey(), entry.getValue().getAsString());
                }
            }
        } catch (RuntimeException | IOException e) {
            LOGGER.warn("Could not parse language file {}: {}", source, e.toString());
        }
    }

    /** The namespaces of every assets/<ns>/lang/en_us.json in the class path's directories and jars. */
    private static Set<String> scanClasspathNamespaces() {
        Set<String> namespaces = new LinkedHashSet<>();
        String classPath = System.getProperty("java.class.path", "");
        for (String entry : classPath.split(File.pathSeparator)) {
            if (entry.isEmpty()) {
                continue;
            }
            File file = new File(entry);
            if (file.isDirectory()) {
                File[] dirs = new File(file, "assets").listFiles(File::isDirectory);
                if (dirs != null) {
                    for (File dir : dirs) {
                        if (new File(dir, "lang/en_us.json").isFile()) {
                            namespaces.add(dir.getName());
                        }
                    }
                }
            } else if (file.isFile() && entry.endsWith(".jar")) {
                try (JarFile jar = new JarFile(file)) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        Matcher m = LANG_FILE.matcher(entries.nextElement().getName());
                        if (m.matches()) {
                            namespaces.add(m.group(1));
                        }
                    }
                } catch (IOException e) {
                    LOGGER.debug("Could not scan {}: {}", entry, e.toString());
                }
            }
        }
        return namespaces;
    }
}
