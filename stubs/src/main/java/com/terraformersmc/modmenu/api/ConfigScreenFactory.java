// Stand-in for Mod Menu's com.terraformersmc.modmenu.api.ConfigScreenFactory (plain).
package com.terraformersmc.modmenu.api;

import net.minecraft.client.gui.screens.Screen;

/** Builds a mod's config screen on top of the screen Mod Menu was showing. */
@FunctionalInterface
public interface ConfigScreenFactory<S extends Screen> {
    S create(Screen parent);
}
