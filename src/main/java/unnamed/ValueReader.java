/*
 * Decodes typed values from a byte buffer. readValue handles each one-byte type marker and
 * recurses for objects, counted maps and lists. Strings carry a 16-bit length, and maps and lists
 * a 32-bit count.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class ValueReader extends PayloadReader {
    // Type markers: 0 number, 1 boolean, 2 string, 3 object, 8 counted map, 10 list, 11 date.
    public static Serializable readValue(int i, ByteBuffer2 parsableByteArray) {
        if (i != 0) {
            boolean z = false;
            if (i == 1) {
                // Only the byte 1 reads as true; any other byte reads as false.
                if (parsableByteArray.readUnsignedByte() == 1) {
                    z = true;
                }
                return Boolean.valueOf(z);
            } else if (i == 2) {
                return readString(parsableByteArray);
            } else {
                if (i == 3) {
                    HashMap hashMap = new HashMap();
                    // Entries continue until the end marker 9.
                    while (true) {
                        // The name is read before the marker, so an object ends with a name
                        // followed by the marker 9.
                        String s = readString(parsableByteArray);
                        int n = parsableByteArray.readUnsignedByte();
                        if (n == 9) {
                            return hashMap;
                        }
                        hashMap.put(s, readValue(n, parsableByteArray));
                    }
                } else if (i == 8) {
                    return readMap(parsableByteArray);
                } else {
                    if (i == 10) {
                        // The unsigned 32-bit count is cast to int, so counts of 2^31 or more turn
                        // negative; the loop then reads nothing, and the capacity clamps to 0.
                        int q = (int) parsableByteArray.readUnsignedInt();
                        // The capacity is capped by the bytes left, so a count of 1,000,000 with
                        // 20 bytes remaining reserves room for only 20.
                        ArrayList arrayList = new ArrayList(Math.max(0, Math.min(q, parsableByteArray.data.length - parsableByteArray.position)));
                        for (int i2 = 0; i2 < q; i2++) {
                            arrayList.add(readValue(parsableByteArray.readUnsignedByte(), parsableByteArray));
                        }
                        return arrayList;
                    } else if (i != 11) {
                        // Any other marker yields null without consuming more bytes.
                        return null;
                    } else {
                        // A date is a double holding milliseconds, truncated to a long and
                        // followed by two bytes that are skipped.
                        Date date = new Date((long) Double.longBitsToDouble(parsableByteArray.readLong()));
                        parsableByteArray.skip(2);
                        return date;
                    }
                }
            }
        } else {
            return Double.valueOf(Double.longBitsToDouble(parsableByteArray.readLong()));
        }
    }

    public static HashMap<String, Object> readMap(ByteBuffer2 parsableByteArray) {
        int q = (int) parsableByteArray.readUnsignedInt();
        HashMap<String, Object> hashMap = new HashMap<>(Math.max(0, Math.min(q, parsableByteArray.data.length - parsableByteArray.position)));
        for (int i = 0; i < q; i++) {
            hashMap.put(readString(parsableByteArray), readValue(parsableByteArray.readUnsignedByte(), parsableByteArray));
        }
        return hashMap;
    }

    public static String readString(ByteBuffer2 parsableByteArray) {
        int s = parsableByteArray.readUnsignedShort();
        int i = parsableByteArray.position;
        parsableByteArray.skip(s);
        // new String without a charset decodes with the platform default charset.
        return new String(parsableByteArray.data, i, s);
    }

    public ValueReader(TrackOutput3 output) {
        super(output);
    }
}
