// Stand-in for NeoForge FML's net.neoforged.fml.ModList (plain: the mod lookups One Dimension uses;
// set(...) lets the stand-in host install the list).
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.neoforged.neoforgespi.language.IModInfo;

/** The loaded mods. get() is null until the host sets one. */
public final class ModList {
    private static volatile ModList current;

    private final List<ModContainer> mods;

    public ModList(List<ModContainer> mods) {
        this.mods = Collections.unmodifiableList(new ArrayList<>(mods));
    }

    public static ModList get() {
        return current;
    }

    /** Host side: installs the mod list (null removes it). */
    public static void set(ModList list) {
        current = list;
    }

    public Optional<? extends ModContainer> getModContainerById(String modId) {
        return mods.stream().filter(m -> m.getModId().equals(modId)).findFirst();
    }

    public boolean isLoaded(String modId) {
        return getModContainerById(modId).isPresent();
    }

    public List<IModInfo> getMods() {
        return mods.stream().map(ModContainer::getModInfo).toList();
    }

    public int size() {
        return mods.size();
    }
}
