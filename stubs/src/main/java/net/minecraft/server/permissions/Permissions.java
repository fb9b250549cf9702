// Stand-in for Minecraft's net.minecraft.server.permissions.Permissions (plain: only what One Dimension uses).
package net.minecraft.server.permissions;

public final class Permissions {
    public static final Permission COMMANDS_GAMEMASTER = new Permission(2);

    private Permissions() {
    }
}
