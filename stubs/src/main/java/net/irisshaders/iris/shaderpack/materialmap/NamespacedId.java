// Stand-in for Iris's net.irisshaders.iris.shaderpack.materialmap.NamespacedId (plain: the id type
// IrisCurrentDimensionMixin builds through its (String, String) constructor).
package net.irisshaders.iris.shaderpack.materialmap;

import java.util.Objects;

/** A namespace:name id. */
public class NamespacedId {
    private final String namespace;
    private final String name;

    public NamespacedId(String namespace, String name) {
        this.namespace = Objects.requireNonNull(namespace);
        this.name = Objects.requireNonNull(name);
    }

    /** Parses "namespace:name"; no colon means namespace "minecraft". */
    public NamespacedId(String combined) {
        int colon = combined.indexOf(':');
        this.namespace = colon < 0 ? "minecraft" : combined.substring(0, colon);
        this.name = colon < 0 ? combined : combined.substring(colon + 1);
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NamespacedId other && namespace.equals(other.namespace) && name.equals(other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, name);
    }

    @Override
    public String toString() {
        return namespace + ":" + name;
    }
}
