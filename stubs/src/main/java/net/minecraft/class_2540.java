// Stand-in for the host (Minecraft): PacketByteBuf, a growable byte buffer with var-ints and UTF-8 strings.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class class_2540 {
    private byte[] bytes;
    private int writerIndex;
    private int readerIndex;

    public class_2540() {
        this(new byte[0]);
    }

    public class_2540(byte[] data) {
        this.bytes = data.clone();
        this.writerIndex = data.length;
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(bytes, writerIndex);
    }

    public int readableBytes() {
        return writerIndex - readerIndex;
    }

    public void writeByte(int b) {
        if (writerIndex == bytes.length) bytes = Arrays.copyOf(bytes, Math.max(16, bytes.length * 2));
        bytes[writerIndex++] = (byte) b;
    }

    public byte readByte() {
        if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("No bytes left to read");
        return bytes[readerIndex++];
    }

    /** writeVarInt */
    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    /** readVarInt */
    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new IllegalStateException("VarInt too big");
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    /** writeString */
    public class_2540 method_10788(String string, int maxLength) {
        // Too-long strings throw IllegalStateException here, unlike Minecraft, which throws
        // Netty's EncoderException, so a catch on that type will not see these.
        if (string.length() > maxLength) {
            throw new IllegalStateException("String too big (was " + string.length() + " characters, max " + maxLength + ")");
        }
        byte[] utf8 = string.getBytes(StandardCharsets.UTF_8);
        if (utf8.length > maxLength * 3) {
            throw new IllegalStateException("String too big (was " + utf8.length + " bytes encoded, max " + maxLength * 3 + ")");
        }
        method_10804(utf8.length);
        for (byte b : utf8) writeByte(b);
        return this;
    }

    /** readString */
    public String method_10800(int maxLength) {
        int length = method_10816();
        // Bad lengths throw IllegalStateException here rather than Netty's DecoderException as in
        // Minecraft.
        if (length < 0 || length > maxLength * 3) {
            throw new IllegalStateException("The received encoded string buffer length is invalid: " + length + " (max " + maxLength * 3 + ")");
        }
        if (length > readableBytes()) throw new IndexOutOfBoundsException("String runs past the end of the buffer");
        String string = new String(bytes, readerIndex, length, StandardCharsets.UTF_8);
        readerIndex += length;
        if (string.length() > maxLength) {
            throw new IllegalStateException("The received string length is longer than maximum allowed (" + string.length() + " > " + maxLength + ")");
        }
        return string;
    }
}
