package codx.onedimension.util;

import net.minecraft.network.chat.Component;

/** The packs bundled in the mod jar under resourcepacks/. */
public final class BundledPacks {
    private BundledPacks() {}

    /** The pack's title in the pack list, from the lang file. */
    public static Component title(String pack) {
        return Component.translatable("pack.onedimension." + pack);
    }
}
