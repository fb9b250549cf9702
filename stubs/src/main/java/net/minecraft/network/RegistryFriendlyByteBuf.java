// Stand-in for Minecraft's net.minecraft.network.RegistryFriendlyByteBuf (plain: a growable byte buffer with
// the read/write methods One Dimension uses; no Netty, no registry access).
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Bytes written at the end and read from the front, as a network packet's buffer. */
public class RegistryFriendlyByteBuf {
    private static final int MAX_STRING_LENGTH = 32767;

    private byte[] data = new byte[64];
    private int readerIndex;
    private int writerIndex;

    public RegistryFriendlyByteBuf writeByte(int value) {
        if (writerIndex == data.length) {
            data = Arrays.copyOf(data, data.length * 2);
        }
        data[writerIndex++] = (byte) value;
        return this;
    }

    public byte readByte() {
        if (readerIndex >= writerIndex) {
            throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + 1 exceeds writerIndex("
                    + writerIndex + ")");
        }
        return data[readerIndex++];
    }

    public RegistryFriendlyByteBuf writeBytes(byte[] bytes) {
        for (byte b : bytes) {
            writeByte(b);
        }
        return this;
    }

    public byte[] readBytes(int length) {
        if (length < 0 || readerIndex + length > writerIndex) {
            throw new IndexOutOfBoundsException("cannot read " + length + " bytes, " + readableBytes() + " left");
        }
        byte[] out = Arrays.copyOfRange(data, readerIndex, readerIndex + length);
        readerIndex += length;
        return out;
    }

    public int readableBytes() {
        return writerIndex - readerIndex;
    }

    /** Writes an int in 1 to 5 bytes, 7 bits at a time, low bits first (negative values take 5). */
    public RegistryFriendlyByteBuf writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        return writeByte(value);
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalStateException("VarInt too big");
    }

    /** Writes a string as its UTF-8 length (VarInt) followed by the bytes. */
    public RegistryFriendlyByteBuf writeUtf(String value) {
        if (value.length() > MAX_STRING_LENGTH) {
            throw new IllegalArgumentException("String too big (was " + value.length() + " characters, max "
                    + MAX_STRING_LENGTH + ")");
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        return writeBytes(bytes);
    }

    public String readUtf() {
        return readUtf(MAX_STRING_LENGTH);
    }

    public String readUtf(int maxLength) {
        int length = readVarInt();
        if (length < 0 || length > maxLength * 3) {
            throw new IllegalStateException("The received encoded string buffer length is invalid: " + length);
        }
        String value = new String(readBytes(length), StandardCharsets.UTF_8);
        if (value.length() > maxLength) {
            throw new IllegalStateException("The received string is longer than allowed: " + value.length()
                    + " > " + maxLength);
        }
        return value;
    }

    public RegistryFriendlyByteBuf writeBoolean(boolean value) {
        return writeByte(value ? 1 : 0);
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }
}
