// Stand-in for Minecraft's net.minecraft.world.entity.Relative (plain: the teleport parts kept relative).
package net.minecraft.world.entity;

import java.util.EnumSet;
import java.util.Set;

public enum Relative {
    /**
     * Lacks Minecraft's X, Y, Z and ROTATE_DELTA members.
     */
    Y_ROT, X_ROT, DELTA_X, DELTA_Y, DELTA_Z;

    public static final Set<Relative> ROTATION = Set.of(Y_ROT, X_ROT);
    public static final Set<Relative> DELTA = Set.of(DELTA_X, DELTA_Y, DELTA_Z);

    @SafeVarargs
    public static Set<Relative> union(Set<Relative>... sets) {
        EnumSet<Relative> union = EnumSet.noneOf(Relative.class);
        for (Set<Relative> set : sets) {
            union.addAll(set);
        }
        return union;
    }
}
