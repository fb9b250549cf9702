// Stand-in for Minecraft's net.minecraft.world.item.Item (plain: only what One Dimension uses).
package net.minecraft.world.item;

/** An item kind, known by its id (e.g. "minecraft:feather"). */
public class Item {
    private final String id;

    public Item(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    @Override
    public String toString() {
        return this.id;
    }
}
