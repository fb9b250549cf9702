// Stand-in for Minecraft's net.minecraft.server.packs.repository.Pack (plain: only the Position enum used).
package net.minecraft.server.packs.repository;

public final class Pack {
    public enum Position { TOP }
}
