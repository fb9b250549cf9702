// Stand-in for Maven's org.apache.maven.artifact.versioning.ArtifactVersion (plain: NeoForge hands
// mod versions out as this; toString() is the version).
package org.apache.maven.artifact.versioning;

/** A version; toString() gives it as written. */
public interface ArtifactVersion extends Comparable<ArtifactVersion> {
    @Override
    String toString();
}
