// Stand-in for Minecraft's net.minecraft.client.renderer.culling.Frustum (plain: sees everything).
package net.minecraft.client.renderer.culling;

public class Frustum {
}
