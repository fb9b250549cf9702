// Stand-in for Minecraft's net.minecraft.world.InteractionResult (plain: success or failure).
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, FAIL
}
