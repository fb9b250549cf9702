// Stand-in for Minecraft's net.minecraft.world.item.Items (plain: the items the mod's menu shows).
package net.minecraft.world.item;

public final class Items {
    public static final Item END_CRYSTAL = new Item("minecraft:end_crystal");
    public static final Item MAGMA_BLOCK = new Item("minecraft:magma_block");
    public static final Item WITHER_SKELETON_SKULL = new Item("minecraft:wither_skeleton_skull");
    public static final Item FEATHER = new Item("minecraft:feather");
    public static final Item ENDER_PEARL = new Item("minecraft:ender_pearl");
}
