// Stand-in for Fabric Loader's net.fabricmc.loader.api.Version (plain: only what One Dimension uses).
package net.fabricmc.loader.api;

public interface Version {
    String getFriendlyString();
}
