// Stand-in for Minecraft's net.minecraft.world.level.block.AirBlock (plain: only what One Dimension uses).
package net.minecraft.world.level.block;

import net.minecraft.resources.Identifier;

/** Air (and cave/void air): no collision, {@code isAir()}. */
public class AirBlock extends Block {
    public AirBlock(Identifier id) {
        super(id, false);
    }
}
