// Stand-in for Mod Menu's com.terraformersmc.modmenu.api.ModMenuApi (plain: the "modmenu" entrypoint).
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
