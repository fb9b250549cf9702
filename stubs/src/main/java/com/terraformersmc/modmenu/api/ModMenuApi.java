// Stand-in for Mod Menu's com.terraformersmc.modmenu.api.ModMenuApi (plain: the "modmenu" entrypoint).
package com.terraformersmc.modmenu.api;

/** The "modmenu" entrypoint of a mod. */
public interface ModMenuApi {
    /** The mod's config screen factory; by default the mod has no config screen (null screen). */
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
