/*
 * Serves two roles, chosen by the constructor. As a byte buffer, buffer is a byte[] and position
 * is a cursor that the relative reads and writes advance, while the offset-based get and set
 * methods leave it alone; all multi-byte values are little-endian. charCache then lazily holds a
 * char[] scratch array for decodeUtf8, which readString and readStringWithCodec use for inputs of
 * up to 2048 bytes. As a flag made by ofBoolean or ofLong, charCache holds the flag name, buffer
 * the default and position a type code, and invokeTyped asks the current FlagValueProvider for the
 * value.
 */
package unnamed;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class WireBuffer {
    /**
     * Flag name for flag instances, or the lazily made char[] scratch array for byte-buffer
     * instances.
     */
    public Serializable charCache;
    /**
     * A byte[] when used as a buffer, or the boxed default value of a flag.
     */
    public Object buffer;
    /**
     * Cursor into buffer, or the flag's type code read by invokeTyped.
     */
    public int position;

    public WireBuffer(String charCache, int position, Object buffer) {
        this.charCache = charCache;
        this.buffer = buffer;
        this.position = position;
    }

    /**
     * Fresh zero-filled buffer with the cursor at 0.
     */
    public WireBuffer(int length) {
        this(new byte[length], 0);
    }

    /**
     * The second argument becomes the starting cursor, not a length limit.
     */
    public WireBuffer(byte[] buffer, int length) {
        charCache = null;
        this.buffer = buffer;
        this.position = length;
    }

    static public WireBuffer ofLong(long longValue, String keyName) {
        // Type code 2 marks a long flag, and the long is boxed as its default.
        return new WireBuffer(keyName, 0b10, longValue);
    }

    /**
     * Counts UTF-8 bytes with the same rules encodeUtf8 writes by: 1 below 0x80, 2 below 0x800, 3
     * for other non-surrogates, and 4 for a surrogate pair, whose second char is skipped. Example:
     * "aé€" gives 1 + 2 + 3 = 6.
     */
    public static int utf8Length(String string) {
        int length = string.length();
        int utf8Length = 0;
        for (int i = 0; i < length; i++) {
            char charAt = string.charAt(i);
            if (charAt < 128) {
                utf8Length++;
            } else if (charAt < 2048) {
                utf8Length += 2;
            } else if (charAt < 55296 || charAt > 57343) {
                utf8Length += 3;
            } else {
                i++;
                utf8Length += 4;
            }
        }
        return utf8Length;
    }

    static public WireBuffer ofBoolean(String keyName, boolean booleanValue) {
        // Type code 1 marks a boolean flag.
        return new WireBuffer(keyName, 0b1, booleanValue);
    }

    /** A flag's value (ofBoolean, ofLong), read as invokeTyped reads it (AdsFlags, DebugLog). */
    public Object get() { return invokeTyped(); }

    /**
     * Synchronized because every call shares the one scratch array in charCache. Malformed
     * sequences throw IllegalArgumentException.
     */
    public synchronized String decodeUtf8(int offset, byte[] bytes, int length) {
        char[] decodeBuffer = (char[]) charCache;
        // One char per byte is enough, since UTF-8 never yields more chars than bytes. The array
        // is 256 for short inputs, otherwise 2048, and regrows to 2048 when an earlier 256 is too
        // small.
        if (decodeBuffer == null) {
            if (length <= 256) {
                decodeBuffer = new char[256];
            } else {
                decodeBuffer = new char[2048];
            }
            charCache = decodeBuffer;
        } else if (decodeBuffer.length < length) {
            decodeBuffer = new char[2048];
            charCache = decodeBuffer;
        }
        char[] tempBuffer = decodeBuffer;
        int size = offset + length;
        int bufferIndex = 0;
        while (offset < size) {
            int byteOffset = offset + 1;
            byte byteValue = bytes[offset];
            // Bytes above 0 are single-byte ASCII chars.
            if (byteValue > 0) {
                tempBuffer[bufferIndex] = (char) byteValue;
                bufferIndex++;
                offset = byteOffset;
            } else {
                // Lead bytes from −62 (0xC2) start a two-byte sequence, and lower ones would be
                // overlong; continuation bytes must be at most −65 (0xBF). Example: C3 A9 gives (3
                // << 6) | 41 = 0xE9.
                if (byteValue < -32) {
                    offset += 2;
                    byte secondByteValue = bytes[byteOffset];
                    if (byteValue < -62 || secondByteValue > -65) {
                        throw new IllegalArgumentException("Invalid String");
                    }
                    tempBuffer[bufferIndex] = (char) (((byteValue & 31) << 6) | (secondByteValue & 63));
                    bufferIndex++;
                } else if (byteValue < -16) {
                    int thirdByteOffset = offset + 2;
                    byte secondByteValue2 = bytes[byteOffset];
                    offset += 3;
                    byte thirdByteValue = bytes[thirdByteOffset];
                    // After lead E0 the second byte must be at least A0 to avoid overlong forms.
                    // After ED it must stay below A0, so no surrogate code point is produced.
                    if (byteValue == -32 && secondByteValue2 < -96) {
                        throw new IllegalArgumentException("Invalid String");
                    } else if (byteValue == -19 && secondByteValue2 >= -96) {
                        throw new IllegalArgumentException("Invalid String");
                    } else if (secondByteValue2 > -65 || thirdByteValue > -65) {
                        throw new IllegalArgumentException("Invalid String");
                    } else {
                        int bufferIndex2 = bufferIndex + 1;
                        tempBuffer[bufferIndex] = (char) (((secondByteValue2 & 63) << 6) | ((byteValue & 15) << 12) | (thirdByteValue & 63));
                        bufferIndex = bufferIndex2;
                    }
                } else {
                    byte secondByteValue3 = bytes[byteOffset];
                    int fourthByteOffset = offset + 3;
                    byte thirdByteValue2 = bytes[offset + 2];
                    offset += 4;
                    byte fourthByteValue = bytes[fourthByteOffset];
                    // The shifted sum combines the lead and second bytes to reject overlong
                    // four-byte forms and code points above U+10FFFF.
                    if (secondByteValue3 > -65 || (((secondByteValue3 + 112) + (byteValue << 28)) >> 30) != 0 || thirdByteValue2 > -65 || fourthByteValue > -65) {
                        throw new IllegalArgumentException("Invalid String");
                    }
                    int codePoint = ((secondByteValue3 & 63) << 12) | ((byteValue & 7) << 18) | ((thirdByteValue2 & 63) << 6) | (fourthByteValue & 63);
                    // split the code point into a surrogate pair
                    int bufferIndex3 = bufferIndex + 1;
                    // (cp >>> 10) + 0xD7C0 equals 0xD800 + ((cp − 0x10000) >>> 10), and the low
                    // half is 0xDC00 plus cp's low 10 bits. Example: U+1F600 becomes D83D DE00.
                    tempBuffer[bufferIndex] = (char) ((codePoint >>> 10) + 55232);
                    bufferIndex = bufferIndex3 + 1;
                    tempBuffer[bufferIndex3] = (char) ((codePoint & 1023) + 56320);
                }
            }
        }
        // A multi-byte sequence that begins near the end steps past size; this rejects a sequence
        // cut off by the range end.
        if (offset > size) {
            throw new IllegalArgumentException("Invalid String");
        }
        return new String(tempBuffer, 0, bufferIndex);
    }

    /**
     * XORs the range's 8-byte little-endian words, then the tail bytes, then rotates left by 8
     * times startWord's low three bits. A length of 0 or below gives 0.
     */
    public long hashWords(int startWord, int length) {
        if (length <= 0) {
            return 0L;
        }
        int wordCount = length >> 3;
        int tailBytes = length & 7;
        long hash = 0;
        int shift = 0;
        int index = startWord;
        for (int word = 0; word < wordCount; word++) {
            hash ^= getLongAt(index);
            index += 8;
        }
        // Tail bytes fill from bit 0 upward; 3 tail bytes cover bits 0–23.
        for (int tailBits = tailBytes << 3; shift < tailBits; ) {
            hash ^= (((byte[]) buffer)[index] & 255L) << shift;
            shift += 8;
            index++;
        }
        // startWord 3 rotates by 24 bits. With rotation 0, Java reads hash >>> 64 as hash >>> 0,
        // so the OR leaves hash unchanged.
        int rotation = (startWord & 7) << 3;
        return (hash << rotation) | (hash >>> (64 - rotation));
    }


    /**
     * Advances position by 4. The top byte is left unmasked, so its sign fills bits 24–31 as an
     * int needs.
     */
    public int readInt() {
        byte[] bytes = (byte[]) buffer;
        int start = position;
        int second = start + 1;
        position = second;
        int low = bytes[start] & 255;
        int third = start + 2;
        position = third;
        int lowTwo = low | ((bytes[second] & 255) << 8);
        int fourth = start + 3;
        position = fourth;
        int lowThree = lowTwo | ((bytes[third] & 255) << 16);
        position = start + 4;
        return (bytes[fourth] << 24) | lowThree;
    }

    /**
     * Same layout as readInt at an absolute offset; position is not touched.
     */
    public int getIntAt(int offset) {
        byte[] bytes = (byte[]) buffer;
        return (bytes[offset] & 255) | ((bytes[offset + 1] & 255) << 8) | ((bytes[offset + 2] & 255) << 16) | (bytes[offset + 3] << 24);
    }

    public long getLongAt(int offset) {
        byte[] bytes = (byte[]) buffer;
        // The top byte is cast to long unmasked and shifted by 56, so its sign-extended bits fall
        // off the top.
        return (bytes[offset] & 255L) | ((bytes[offset + 1] & 255L) << 8) | ((bytes[offset + 2] & 255L) << 16) | ((bytes[offset + 3] & 255L) << 24) |
                ((bytes[offset + 4] & 255L) << 32) | ((bytes[offset + 5] & 255L) << 40) | ((bytes[offset + 6] & 255L) << 48) |
                ((long) bytes[offset + 7] << 56);
    }

    public short readShort() {
        byte[] bytes = (byte[]) buffer;
        int start = position;
        int next = start + 1;
        position = next;
        int low = bytes[start] & 255;
        position = start + 2;
        // The high byte keeps its sign, and the cast keeps only the low 16 bits.
        return (short) (low | (bytes[next] << 8));
    }

    public String readString(int length) {
        // Negative length gives null and zero gives "". Over 2048 bytes the JDK decoder is used,
        // otherwise decodeUtf8; either way position moves by length.
        if (length < 0) {
            return null;
        }
        if (length == 0) {
            return "";
        }
        byte[] bufferArray = (byte[]) buffer;
        String decodedString;
        if (length > 2048) {
            decodedString = new String(bufferArray, position, length, StandardCharsets.UTF_8);
        } else {
            decodedString = decodeUtf8(position, bufferArray, length);
        }
        position += length;
        return decodedString;
    }

    public String readStringWithCodec(ValueCodec valueCodec, int length) {
        // Without a codec, or with length 0 or below, this is plain readString.
        if (valueCodec == null || length <= 0) {
            return readString(length);
        }
        byte[] bytes = (byte[]) buffer;
        int start = position;
        String decodedString;
        // Only the bytes in range are copied and decrypted, and position then advances by that
        // encrypted length, not the decrypted one.
        byte[] dataBytes = valueCodec.decryptBytes(Arrays.copyOfRange(bytes, start, start + length));
        if (dataBytes.length > 2048) {
            decodedString = new String(dataBytes, StandardCharsets.UTF_8);
        } else {
            decodedString = decodeUtf8(0, dataBytes, dataBytes.length);
        }
        position += length;
        return decodedString;
    }

    public void writeByte(byte b) {
        byte[] writeBuffer = (byte[]) buffer;
        int bufferPosition = position;
        position = bufferPosition + 1;
        writeBuffer[bufferPosition] = b;
    }

    /**
     * The array never grows, so it must have room for every byte at position.
     */
    public void writeBytes(byte[] byteArray) {
        int length = byteArray.length;
        if (length > 0) {
            System.arraycopy(byteArray, 0, (byte[]) buffer, position, length);
            position += length;
        }
    }

    /**
     * Counterpart of readInt; advances position by 4.
     */
    public void writeInt(int intValue) {
        byte[] writeBuffer = (byte[]) buffer;
        int bufferPosition = position;
        int nextBufferPosition = bufferPosition + 1;
        position = nextBufferPosition;
        writeBuffer[bufferPosition] = (byte) intValue;
        int thirdPosition = nextBufferPosition + 1;
        position = thirdPosition;
        writeBuffer[nextBufferPosition] = (byte) (intValue >> 8);
        int fourthPosition = thirdPosition + 1;
        position = fourthPosition;
        writeBuffer[thirdPosition] = (byte) (intValue >> 16);
        position = fourthPosition + 1;
        writeBuffer[fourthPosition] = (byte) (intValue >> 24);
    }

    /**
     * Writes at an absolute offset, leaving position unchanged; the byte order matches getIntAt.
     */
    public void setIntAt(int offset, int value) {
        byte[] bytes = (byte[]) buffer;
        bytes[offset] = (byte) value;
        bytes[offset + 1] = (byte) (value >> 8);
        bytes[offset + 2] = (byte) (value >> 16);
        bytes[offset + 3] = (byte) (value >> 24);
    }

    /**
     * Counterpart of getLongAt, little-endian at an absolute offset.
     */
    public void setLongAt(int offset, long value) {
        byte[] bytes = (byte[]) buffer;
        bytes[offset] = (byte) value;
        bytes[offset + 1] = (byte) (value >> 8);
        bytes[offset + 2] = (byte) (value >> 16);
        bytes[offset + 3] = (byte) (value >> 24);
        bytes[offset + 4] = (byte) (value >> 32);
        bytes[offset + 5] = (byte) (value >> 40);
        bytes[offset + 6] = (byte) (value >> 48);
        bytes[offset + 7] = (byte) (value >> 56);
    }

    public void encodeUtf8(String str) {
        // Null and empty strings write nothing. Otherwise the buffer needs utf8Length(str) free
        // bytes from position, and position ends just past the encoded bytes.
        if (str != null && !str.isEmpty()) {
            byte[] writeBuffer = (byte[]) buffer;
            int bufferPosition = position;
            int itemIndex = 0;
            int itemLength = str.length();
            while (itemIndex < itemLength) {
                int nextIndex = itemIndex + 1;
                char charAt = str.charAt(itemIndex);
                if (charAt < 128) {
                    int writePosition = bufferPosition + 1;
                    writeBuffer[bufferPosition] = (byte) charAt;
                    bufferPosition = writePosition;
                } else if (charAt < 2048) {
                    int secondPosition = bufferPosition + 1;
                    writeBuffer[bufferPosition] = (byte) ((charAt >>> 6) | 192);
                    int endPosition = secondPosition + 1;
                    // '?' is 63, so this keeps the low 6 bits for the continuation byte.
                    writeBuffer[secondPosition] = (byte) ((charAt & '?') | 128);
                    bufferPosition = endPosition;
                } else {
                    if (charAt >= 55296 && charAt <= 57343) {
                        // surrogate pair: both chars become one four-byte sequence
                        itemIndex += 2;
                        char lowSurrogate = str.charAt(nextIndex);
                        // (high << 10) + low − 56613888 equals 0x10000 + ((high − 0xD800) << 10) +
                        // (low − 0xDC00). Example: D83D DE00 gives 0x1F600, written as F0 9F 98
                        // 80.
                        int codePoint = (charAt << 10) + lowSurrogate + -56613888;
                        int secondPosition = bufferPosition + 1;
                        writeBuffer[bufferPosition] = (byte) ((codePoint >>> 18) | 240);
                        int thirdPosition = secondPosition + 1;
                        writeBuffer[secondPosition] = (byte) (((codePoint >>> 12) & 63) | 128);
                        int fourthPosition = thirdPosition + 1;
                        writeBuffer[thirdPosition] = (byte) (((codePoint >>> 6) & 63) | 128);
                        bufferPosition = fourthPosition + 1;
                        writeBuffer[fourthPosition] = (byte) ((codePoint & 63) | 128);
                        continue;
                    }
                    int secondPosition = bufferPosition + 1;
                    writeBuffer[bufferPosition] = (byte) ((charAt >>> 12) | 224);
                    int thirdPosition = secondPosition + 1;
                    writeBuffer[secondPosition] = (byte) (((charAt >>> 6) & 63) | 128);
                    bufferPosition = thirdPosition + 1;
                    writeBuffer[thirdPosition] = (byte) ((charAt & '?') | 128);
                }
                itemIndex = nextIndex;
            }
            position = bufferPosition;
        }
    }

    /**
     * With no provider registered, the stored default is returned and the listener, if any, is
     * told the provider is missing. Otherwise the provider is asked by name, with the default as
     * fallback; getLong takes its two arguments in the opposite order from the other getters.
     */
    public Object invokeTyped() {
        String str = (String) charCache;
        Object obj = buffer;
        FlagValueProvider provider = FlagOverrides.provider.get();
        if (provider == null) {
            if (FlagOverrides.getListener() == null) {
                return obj;
            }
            FlagOverrides.getListener().onProviderMissing();
            return obj;
        }
        // here position holds the value type: 1 boolean, 2 long, 3 double, otherwise string
        switch (position - 1) {
            case 0:
                return provider.getBoolean(str, (Boolean) obj);
            case 1:
                return provider.getLong((Long) obj, str);
            case 2:
                return provider.getDouble(str, (Double) obj);
            default:
                return provider.getString(str, (String) obj);
        }
    }
}
