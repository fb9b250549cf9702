// Stand-in for NeoForge FML's net.neoforged.fml.ModList (plain: the lookup One Dimension uses; set(...) lets the
// host install the list).
package net.neoforged.fml;

import java.util.List;
import java.util.Optional;

public final class ModList {
    private static ModList current;
    private final List<ModContainer> mods;

    public ModList(List<ModContainer> mods) {
        this.mods = mods;
    }

    /** Null until the host sets one. */
    public static ModList get() {
        return current;
    }

    public static void set(ModList list) {
        current = list;
    }

    public Optional<? extends ModContainer> getModContainerById(String modId) {
        return mods.stream().filter(m -> m.getModInfo().getModId().equals(modId)).findFirst();
    }
}
