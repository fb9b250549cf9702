// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent (plain: literal text or a translation key
// plus appended siblings; keys resolve from assets/<ns>/lang/en_us.json on the class path, else the key itself).
package net.minecraft.network.chat;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.LoggerFactory;

public final class MutableComponent implements Component {
    // Minecraft's own language file is not here: the vanilla keys the mod uses.
    private static final Map<String, String> LANG = new HashMap<>(Map.of("gui.done", "Done"));
    private static final Set<String> LOADED = new HashSet<>();
    private final String text;
    private final boolean translate;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, boolean translate) {
        this.text = text;
        this.translate = translate;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent append(String text) {
        return append(Component.literal(text));
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(translate ? translate(text) : text);
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    @Override
    public String toString() {
        return getString();
    }

    /** A key's namespace is one of its dot-separated parts ("pack.onedimension.x"): those lang files are read. */
    private static synchronized String translate(String key) {
        for (String ns : key.split("\\.")) {
            if (!LOADED.add(ns)) continue;
            try {
                Enumeration<URL> urls = MutableComponent.class.getClassLoader().getResources("assets/" + ns + "/lang/en_us.json");
                while (urls.hasMoreElements()) {
                    try (Reader in = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                        JsonParser.parseReader(in).getAsJsonObject().entrySet()
                                .forEach(e -> LANG.putIfAbsent(e.getKey(), e.getValue().getAsString()));
                    }
                }
            } catch (Exception e) {
                LoggerFactory.getLogger("Translations").warn("Could not read the {} language file: {}", ns, e.toString());
            }
        }
        return LANG.getOrDefault(key, key);
    }
}
