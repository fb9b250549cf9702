// Stand-in for Fabric API's net.fabricmc.fabric.api.resource.v1.ResourceLoader (plain: built-in
// packs are recorded so the stand-in host and tests can list them).
package net.fabricmc.fabric.api.resource.v1;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.fabric.api.resource.v1.pack.PackActivationType;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/** Registers a mod's bundled packs (resourcepacks/&lt;id path&gt; inside the mod). */
public final class ResourceLoader {
    private static final List<BuiltinPack> BUILTIN_PACKS = new ArrayList<>();

    private ResourceLoader() {
    }

    /**
     * Offers the mod's bundled pack resourcepacks/&lt;id path&gt;. The offer is always recorded;
     * the result says whether the pack's pack.mcmeta was found on the classpath.
     */
    public static boolean registerBuiltinPack(Identifier id, ModContainer container, Component displayName,
                                              PackActivationType activationType) {
        boolean found = packExists("resourcepacks/" + id.getPath());
        synchronized (BUILTIN_PACKS) {
            BUILTIN_PACKS.add(new BuiltinPack(id, container, displayName, activationType, found));
        }
        return found;
    }

    /** Host side: every pack offered so far, in order. */
    public static List<BuiltinPack> registeredBuiltinPacks() {
        synchronized (BUILTIN_PACKS) {
            return Collections.unmodifiableList(new ArrayList<>(BUILTIN_PACKS));
        }
    }

    /** Host side: forgets the offered packs. */
    public static void clearBuiltinPacks() {
        synchronized (BUILTIN_PACKS) {
            BUILTIN_PACKS.clear();
        }
    }

    private static boolean packExists(String dir) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = ResourceLoader.class.getClassLoader();
        }
        URL url = loader.getResource(dir + "/pack.mcmeta");
        return url != null;
    }

    /** One offered pack. */
    public record BuiltinPack(Identifier id, ModContainer container, Component displayName,
                              PackActivationType activationType, boolean found) {
    }
}
