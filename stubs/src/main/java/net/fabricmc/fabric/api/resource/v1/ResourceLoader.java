// Stand-in for Fabric API's net.fabricmc.fabric.api.resource.v1.ResourceLoader (plain: built-in packs are
// recorded so the host and tests can list them).
package net.fabricmc.fabric.api.resource.v1;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.resource.v1.pack.PackActivationType;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public final class ResourceLoader {
    private static final List<BuiltinPack> BUILTIN_PACKS = new ArrayList<>();

    /** Records the offer of resourcepacks/<id path>; true when its pack.mcmeta is on the classpath. */
    public static boolean registerBuiltinPack(Identifier id, ModContainer container, Component displayName,
                                              PackActivationType activationType) {
        BUILTIN_PACKS.add(new BuiltinPack(id, displayName, activationType));
        return ResourceLoader.class.getClassLoader().getResource("resourcepacks/" + id.getPath() + "/pack.mcmeta") != null;
    }

    /** Host side: every pack offered so far. */
    public static List<BuiltinPack> registeredBuiltinPacks() {
        return BUILTIN_PACKS;
    }

    public record BuiltinPack(Identifier id, Component displayName, PackActivationType activationType) {
    }
}
