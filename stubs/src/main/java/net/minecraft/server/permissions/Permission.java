// Stand-in for Minecraft's net.minecraft.server.permissions.Permission (plain: a named check passed at a
// permission level).
package net.minecraft.server.permissions;

/** A permission, granted to every permission set of at least {@code requiredLevel}. */
public record Permission(String name, int requiredLevel) {
}
