// Stand-in for Fabric Loader's net.fabricmc.api.ModInitializer (plain: only what One Dimension uses).
package net.fabricmc.api;

/** The "main" entrypoint of a Fabric mod. */
@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
