// Stand-in for Minecraft's net.minecraft.world.level.material.FluidState (plain: only what One Dimension uses).
package net.minecraft.world.level.material;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

/** A fluid with an amount (1..8; 8 for a source) and whether it is a source. */
public final class FluidState {
    public static final int AMOUNT_FULL = 8;

    private final Fluid type;
    private final int amount;
    private final boolean source;

    public FluidState(Fluid type, int amount, boolean source) {
        this.type = type;
        this.amount = amount;
        this.source = source;
    }

    public Fluid getType() {
        return type;
    }

    public boolean isEmpty() {
        return type.isEmpty();
    }

    public boolean isSource() {
        return source;
    }

    public int getAmount() {
        return amount;
    }

    public boolean is(Fluid fluid) {
        return type == fluid;
    }

    public boolean isSourceOfType(Fluid fluid) {
        return source && type == fluid;
    }

    public BlockState createLegacyBlock() {
        return type.createLegacyBlock(this);
    }

    public void tick(ServerLevel level, BlockPos pos, BlockState blockState) {
        type.tick(level, pos, blockState, this);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof FluidState other
                && type == other.type && amount == other.amount && source == other.source);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, source);
    }

    @Override
    public String toString() {
        return "FluidState{" + type + (source ? ", source" : ", amount=" + amount) + "}";
    }
}
