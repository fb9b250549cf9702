// Stand-in for Minecraft's net.minecraft.world.level.levelgen.VerticalAnchor (plain: only what One Dimension uses).
package net.minecraft.world.level.levelgen;

/** A height a structure or feature asks for, resolved against the generation context. */
public interface VerticalAnchor {
    int resolveY(WorldGenerationContext context);

    static VerticalAnchor absolute(int y) {
        return new Absolute(y);
    }

    static VerticalAnchor aboveBottom(int offset) {
        return new AboveBottom(offset);
    }

    /** A fixed Y. */
    record Absolute(int y) implements VerticalAnchor {
        @Override
        public int resolveY(WorldGenerationContext context) {
            return y;
        }
    }

    /** A Y counted up from the bottom of the generation range. */
    record AboveBottom(int offset) implements VerticalAnchor {
        @Override
        public int resolveY(WorldGenerationContext context) {
            return context.getMinGenY() + offset;
        }
    }
}
