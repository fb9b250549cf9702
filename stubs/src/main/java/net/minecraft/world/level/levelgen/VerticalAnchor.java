// Stand-in for Minecraft's net.minecraft.world.level.levelgen.VerticalAnchor (plain: only what One Dimension uses).
package net.minecraft.world.level.levelgen;

public interface VerticalAnchor {
    int resolveY(WorldGenerationContext context);

    record Absolute(int y) implements VerticalAnchor {
        @Override
        public int resolveY(WorldGenerationContext context) {
            return y;
        }
    }
}
