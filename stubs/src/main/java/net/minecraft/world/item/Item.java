// Stand-in for Minecraft's net.minecraft.world.item.Item (plain: an item known by its id).
package net.minecraft.world.item;

public class Item {
    private final String id;

    public Item(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return this.id;
    }
}
