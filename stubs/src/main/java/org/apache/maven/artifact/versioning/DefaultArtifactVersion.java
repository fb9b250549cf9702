// Stand-in for Maven's org.apache.maven.artifact.versioning.DefaultArtifactVersion (plain: holds
// the version string).
package org.apache.maven.artifact.versioning;

/** A version kept as its string. */
public class DefaultArtifactVersion implements ArtifactVersion {
    private final String version;

    public DefaultArtifactVersion(String version) {
        this.version = version;
    }

    /** Compares the dot-separated numeric parts, then the whole strings. */
    @Override
    public int compareTo(ArtifactVersion other) {
        String[] a = version.split("[.-]");
        String[] b = other.toString().split("[.-]");
        for (int i = 0; i < Math.min(a.length, b.length); i++) {
            if (a[i].matches("\\d+") && b[i].matches("\\d+")) {
                int c = Long.compare(Long.parseLong(a[i]), Long.parseLong(b[i]));
                if (c != 0) {
                    return c;
                }
            } else if (!a[i].equals(b[i])) {
                return a[i].compareTo(b[i]);
            }
        }
        return Integer.compare(a.length, b.length);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ArtifactVersion other && version.equals(other.toString());
    }

    @Override
    public int hashCode() {
        return version.hashCode();
    }

    @Override
    public String toString() {
        return version;
    }
}
