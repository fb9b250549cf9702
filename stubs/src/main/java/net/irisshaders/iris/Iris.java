// Stand-in for Iris's net.irisshaders.iris.Iris (plain: the getCurrentDimension() target of
// IrisCurrentDimensionMixin).
package net.irisshaders.iris;

import net.irisshaders.iris.shaderpack.materialmap.NamespacedId;

/** Iris's entry class. */
public final class Iris {
    private static volatile NamespacedId currentDimension = new NamespacedId("minecraft", "overworld");

    private Iris() {
    }

    /** The id of the dimension the client is in (shader packs are chosen by it). */
    public static NamespacedId getCurrentDimension() {
        return currentDimension;
    }

    /** Host side: sets the id getCurrentDimension() reports before any mixin changes it. */
    public static void setCurrentDimension(NamespacedId id) {
        currentDimension = id;
    }
}
