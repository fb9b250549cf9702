// Stand-in for Fabric API's net.fabricmc.fabric.api.resource.v1.pack.PackActivationType (plain).
package net.fabricmc.fabric.api.resource.v1.pack;

public enum PackActivationType {
    NORMAL
}
