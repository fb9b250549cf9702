// Stand-in for Maven's org.apache.maven.artifact.versioning.ArtifactVersion (plain: NeoForge hands mod versions
// out as this; toString() is the version).
package org.apache.maven.artifact.versioning;

public interface ArtifactVersion {
}
