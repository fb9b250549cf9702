// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState (plain: only what One Dimension uses).
package net.minecraft.world.level.block.state;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A block's state; the stand-in blocks have one state each (no properties). */
public class BlockState {
    private static final Codec<BlockState> BY_NAME = Identifier.CODEC.comapFlatMap(
            id -> {
                Block block = Blocks.byId(id);
                return block != null
                        ? DataResult.success(block.defaultBlockState())
                        : DataResult.<BlockState>error(() -> "Unknown block: " + id);
            },
            state -> state.getBlock().id());

    /** Reads "minecraft:stone" or {"Name": "minecraft:stone"}; writes the {"Name": ...} form. */
    public static final Codec<BlockState> CODEC = Codec.either(BY_NAME.fieldOf("Name").codec(), BY_NAME).xmap(
            either -> either.map(Function.identity(), Function.identity()),
            state -> Either.<BlockState, BlockState>left(state));

    private final Block owner;

    public BlockState(Block owner) {
        this.owner = owner;
    }

    public Block getBlock() {
        return owner;
    }

    public boolean is(Block block) {
        return owner == block;
    }

    public boolean isAir() {
        return owner instanceof AirBlock;
    }

    public FluidState getFluidState() {
        return owner.getFluidState(this);
    }

    /** The full cube for solid blocks; empty for air, fluids and portals. */
    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
        return owner.hasCollision() ? Shapes.block() : Shapes.empty();
    }

    public boolean blocksMotion() {
        return owner.hasCollision();
    }

    public boolean isSolid() {
        return owner.hasCollision();
    }

    @Override
    public String toString() {
        return owner.toString();
    }
}
