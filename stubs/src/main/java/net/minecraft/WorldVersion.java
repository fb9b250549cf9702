// Stand-in for Minecraft's net.minecraft.WorldVersion (plain: the version name).
package net.minecraft;

public record WorldVersion(String name) {
}
