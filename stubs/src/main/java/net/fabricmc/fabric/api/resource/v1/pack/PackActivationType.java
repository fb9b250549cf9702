// Stand-in for Fabric API's net.fabricmc.fabric.api.resource.v1.pack.PackActivationType (plain).
package net.fabricmc.fabric.api.resource.v1.pack;

/** How a built-in pack starts out in the pack list. */
public enum PackActivationType {
    /** Offered, off by default. */
    NORMAL,
    /** Offered, on by default. */
    DEFAULT_ENABLED,
    /** Always on. */
    ALWAYS_ENABLED
}
