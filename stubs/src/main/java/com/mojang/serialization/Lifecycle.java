// Stand-in for DataFixerUpper's com.mojang.serialization.Lifecycle (small working replacement).
package com.mojang.serialization;

public final class Lifecycle {
    private static final Lifecycle STABLE = new Lifecycle(), EXPERIMENTAL = new Lifecycle();

    public static Lifecycle stable() {
        return STABLE;
    }

    public static Lifecycle experimental() {
        return EXPERIMENTAL;
    }
}
