// Stand-in for Minecraft's net.minecraft.server.packs.repository.Pack (plain: only the nested
// Position enum the loader stand-ins use).
package net.minecraft.server.packs.repository;

/** A pack in the pack list. */
public final class Pack {
    private Pack() {
    }

    /** Where a new pack goes in the list. */
    public enum Position {
        TOP,
        BOTTOM
    }
}
