// Stand-in for Minecraft's net.minecraft.server.packs.repository.PackSource (plain: only what is used).
package net.minecraft.server.packs.repository;

public final class PackSource {
    public static final PackSource BUILT_IN = new PackSource();

    @Override
    public String toString() {
        return "built-in";
    }
}
