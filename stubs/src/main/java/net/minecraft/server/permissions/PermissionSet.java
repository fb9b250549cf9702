// Stand-in for Minecraft's net.minecraft.server.permissions.PermissionSet (plain: an operator level 0..4).
package net.minecraft.server.permissions;

public record PermissionSet(int level) {
    public static PermissionSet forLevel(int level) {
        return new PermissionSet(Math.max(0, Math.min(4, level)));
    }

    public boolean hasPermission(Permission permission) {
        return level >= permission.requiredLevel();
    }
}
