// Stand-in for Minecraft's net.minecraft.world.entity.Relative (plain: only what One Dimension uses).
package net.minecraft.world.entity;

import java.util.EnumSet;
import java.util.Set;

/** Parts of a teleport that are added to the entity's current values instead of replacing them. */
public enum Relative {
    X,
    Y,
    Z,
    Y_ROT,
    X_ROT,
    DELTA_X,
    DELTA_Y,
    DELTA_Z,
    ROTATE_DELTA;

    public static final Set<Relative> ALL = Set.of(values());
    public static final Set<Relative> ROTATION = Set.of(Y_ROT, X_ROT);
    public static final Set<Relative> DELTA = Set.of(DELTA_X, DELTA_Y, DELTA_Z, ROTATE_DELTA);

    @SafeVarargs
    public static Set<Relative> union(Set<Relative>... sets) {
        EnumSet<Relative> union = EnumSet.noneOf(Relative.class);
        for (Set<Relative> set : sets) {
            union.addAll(set);
        }
        return union;
    }
}
