// Stand-in for Minecraft's net.minecraft.server.permissions.Permission (plain: granted from an operator level).
package net.minecraft.server.permissions;

public record Permission(int requiredLevel) {
}
