// Stand-in for Fabric Loader's net.fabricmc.loader.api.ModContainer (plain: only what One Dimension uses).
package net.fabricmc.loader.api;

import net.fabricmc.loader.api.metadata.ModMetadata;

public interface ModContainer {
    ModMetadata getMetadata();
}
