// Stand-in for Fabric Loader's net.fabricmc.loader.api.metadata.ModMetadata (plain: only what One Dimension uses).
package net.fabricmc.loader.api.metadata;

import net.fabricmc.loader.api.Version;

public interface ModMetadata {
    Version getVersion();
}
