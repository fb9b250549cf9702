// Stand-in for Minecraft's net.minecraft.network.RegistryFriendlyByteBuf (plain: a growable byte array written at
// the end and read from the front; no Netty, no registry access).
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class RegistryFriendlyByteBuf {
    private byte[] data = new byte[64];
    private int read;
    private int write;

    private void put(int b) {
        if (write == data.length) data = Arrays.copyOf(data, write * 2);
        data[write++] = (byte) b;
    }

    private byte get() {
        if (read >= write) throw new IndexOutOfBoundsException("no bytes left to read");
        return data[read++];
    }

    public int readableBytes() {
        return write - read;
    }

    /** 7 bits a byte, low bits first. */
    public RegistryFriendlyByteBuf writeVarInt(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) put(value & 0x7F | 0x80);
        put(value);
        return this;
    }

    /**
     * Has no limit on the number of bytes read, where the game's buffer throws on a VarInt longer
     * than five bytes.
     */
    public int readVarInt() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = get();
            value |= (b & 0x7F) << shift;
            if (b >= 0) return value;
        }
    }

    public RegistryFriendlyByteBuf writeUtf(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        for (byte b : bytes) put(b);
        return this;
    }

    /**
     * Has no maximum length, unlike the game's buffer, which checks strings against 32767
     * characters when writing and reading.
     */
    public String readUtf() {
        int length = readVarInt();
        if (length > readableBytes()) throw new IndexOutOfBoundsException("string of " + length + " bytes, " + readableBytes() + " left");
        read += length;
        return new String(data, read - length, length, StandardCharsets.UTF_8);
    }

    public RegistryFriendlyByteBuf writeBoolean(boolean value) {
        put(value ? 1 : 0);
        return this;
    }

    public boolean readBoolean() {
        return get() != 0;
    }
}
