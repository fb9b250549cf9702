// Stand-in for Minecraft's net.minecraft.core.Direction (plain: only what One Dimension uses).
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    /** The yaw facing this way: south 0, west 90, north 180, east 270. */
    public float toYRot() {
        return switch (this) {
            case WEST -> 90; case NORTH -> 180; case EAST -> 270; default -> 0;
        };
    }
}
