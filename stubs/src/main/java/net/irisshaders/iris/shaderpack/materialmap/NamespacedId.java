// Stand-in for Iris's net.irisshaders.iris.shaderpack.materialmap.NamespacedId (plain: the id type
// IrisCurrentDimensionMixin builds through its (String, String) constructor).
package net.irisshaders.iris.shaderpack.materialmap;

public record NamespacedId(String namespace, String name) {
}
