// Stand-in for NeoForge's net.neoforged.neoforgespi.language.IModInfo (plain: only what One Dimension uses, plus
// of(...) for the host).
package net.neoforged.neoforgespi.language;

import org.apache.maven.artifact.versioning.ArtifactVersion;
import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

public interface IModInfo {
    String getModId();

    ArtifactVersion getVersion();

    /** Host side: a mod info from neoforge.mods.toml (the display name is not kept). */
    static IModInfo of(String modId, String displayName, String version) {
        return new IModInfo() {
            public String getModId() {
                return modId;
            }

            public ArtifactVersion getVersion() {
                return new DefaultArtifactVersion(version);
            }
        };
    }
}
