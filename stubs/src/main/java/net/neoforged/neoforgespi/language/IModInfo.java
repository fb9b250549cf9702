// Stand-in for NeoForge's net.neoforged.neoforgespi.language.IModInfo (plain: only what One
// Dimension uses, plus of(...) for the stand-in host).
package net.neoforged.neoforgespi.language;

import org.apache.maven.artifact.versioning.ArtifactVersion;
import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

/** The neoforge.mods.toml facts of a loaded mod. */
public interface IModInfo {
    String getModId();

    String getDisplayName();

    ArtifactVersion getVersion();

    /** Host side: a mod info from its id, display name and version. */
    static IModInfo of(String modId, String displayName, String version) {
        ArtifactVersion v = new DefaultArtifactVersion(version);
        return new IModInfo() {
            @Override
            public String getModId() {
                return modId;
            }

            @Override
            public String getDisplayName() {
                return displayName;
            }

            @Override
            public ArtifactVersion getVersion() {
                return v;
            }

            @Override
            public String toString() {
                return modId + " " + version;
            }
        };
    }
}
