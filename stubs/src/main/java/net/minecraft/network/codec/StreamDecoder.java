// Stand-in for Minecraft's net.minecraft.network.codec.StreamDecoder (plain).
package net.minecraft.network.codec;

public interface StreamDecoder<I, T> {
    T decode(I buffer);
}
