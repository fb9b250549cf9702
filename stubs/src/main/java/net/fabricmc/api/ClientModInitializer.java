// Stand-in for Fabric Loader's net.fabricmc.api.ClientModInitializer (plain).
package net.fabricmc.api;

/** The "client" entrypoint of a Fabric mod. */
@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
