// Stand-in for Fabric Loader's net.fabricmc.api.ModInitializer (plain).
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
