// Stand-in for Minecraft's net.minecraft.server.permissions.PermissionSet (plain: an operator level 0..4).
package net.minecraft.server.permissions;

/** What a player or command source may do, given by its operator permission level (0 to 4). */
public final class PermissionSet {
    private static final PermissionSet[] BY_LEVEL = {
        new PermissionSet(0), new PermissionSet(1), new PermissionSet(2), new PermissionSet(3), new PermissionSet(4)
    };
    public static final PermissionSet NO_PERMISSIONS = BY_LEVEL[0];
    public static final PermissionSet ALL_PERMISSIONS = BY_LEVEL[4];

    private final int level;

    private PermissionSet(int level) {
        this.level = level;
    }

    /** The set for an operator level; levels are clamped to 0..4. */
    public static PermissionSet forLevel(int level) {
        return BY_LEVEL[Math.max(0, Math.min(4, level))];
    }

    public int level() {
        return level;
    }

    public boolean hasPermission(Permission permission) {
        return level >= permission.requiredLevel();
    }

    @Override
    public String toString() {
        return "PermissionSet[level=" + level + "]";
    }
}
