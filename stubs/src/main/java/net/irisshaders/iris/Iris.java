// Stand-in for Iris's net.irisshaders.iris.Iris (plain: the getCurrentDimension() target of
// IrisCurrentDimensionMixin).
package net.irisshaders.iris;

import net.irisshaders.iris.shaderpack.materialmap.NamespacedId;

public final class Iris {
    public static NamespacedId getCurrentDimension() {
        return new NamespacedId("minecraft", "overworld");
    }
}
