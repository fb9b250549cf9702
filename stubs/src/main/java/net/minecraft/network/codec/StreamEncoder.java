// Stand-in for Minecraft's net.minecraft.network.codec.StreamEncoder (plain).
package net.minecraft.network.codec;

/** Writes a value into a buffer. */
@FunctionalInterface
public interface StreamEncoder<O, T> {
    void encode(O buffer, T value);
}
