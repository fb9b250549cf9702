// Stand-in for Minecraft's net.minecraft.util.Mth (plain: only what One Dimension uses).
package net.minecraft.util;

public final class Mth {
    public static int floor(double value) {
        return (int) Math.floor(value);
    }
}
