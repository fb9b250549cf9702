// Stand-in for Minecraft's net.minecraft.client.renderer.culling.Frustum (plain: sees everything).
package net.minecraft.client.renderer.culling;

/** The camera's view volume; the stand-in sees everything. */
public class Frustum {
}
