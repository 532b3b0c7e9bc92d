package unnamed;

public final class BitReaderUtil {
    public static void skipBlockData(BitBuffer2 bitBuffer2) {
        int mode = bitBuffer2.readBits(2);
        int valueBits = 6;
        if (mode == 0) {
            bitBuffer2.skipBits(6);
            return;
        }
        int fieldBits = 5;
        int count = readVarLength(bitBuffer2, 5, 8, 16) + 1;
        if (mode == 1) {
            bitBuffer2.skipBits(count * 7);
            return;
        }
        if (mode == 2) {
            boolean flag = bitBuffer2.readBit();
            int factor;
            if (!flag) {
                factor = 5;
            } else {
                factor = 1;
            }
            if (flag) {
                fieldBits = 7;
            }
            if (flag) {
                valueBits = 8;
            }
            for (int index = 0; index < count; index++) {
                int value;
                if (bitBuffer2.readBit()) {
                    bitBuffer2.skipBits(7);
                    value = 0;
                } else {
                    if (bitBuffer2.readBits(2) == 3 && bitBuffer2.readBits(fieldBits) * factor != 0) {
                        bitBuffer2.skipBits(1);
                    }
                    value = bitBuffer2.readBits(valueBits) * factor;
                    if (value != 0 && value != 180) {
                        bitBuffer2.skipBits(1);
                    }
                    bitBuffer2.skipBits(1);
                }
                // A set bit here makes the next entry share this one
                if (value != 0 && value != 180 && bitBuffer2.readBit()) {
                    index++;
                }
            }
        }
    }

    public static void skipFrameHeader(BitBuffer2 bitBuffer2) {
        bitBuffer2.skipBits(3);
        bitBuffer2.skipBits(8);
        boolean readBit = bitBuffer2.readBit();
        boolean readBit2 = bitBuffer2.readBit();
        if (readBit) {
            bitBuffer2.skipBits(5);
        }
        if (readBit2) {
            bitBuffer2.skipBits(6);
        }
    }

    public static int readVarLength(BitBuffer2 bitBuffer2, int skip, int scale, int max) {
        com.google.android.exoplayer2.util.Assertions.checkState(Math.max(Math.max(skip, scale), max) <= 31);
        int firstLimit = (1 << skip) - 1;
        int secondLimit = (1 << scale) - 1;
        Math.addExact(Math.addExact(firstLimit, secondLimit), 1 << max);
        if (bitBuffer2.remainingBits() < skip) {
            return -1;
        }
        int bits = bitBuffer2.readBits(skip);
        if (bits == firstLimit) {
            if (bitBuffer2.remainingBits() < scale) {
                return -1;
            }
            int readBits = bitBuffer2.readBits(scale);
            bits += readBits;
            if (readBits == secondLimit) {
                if (bitBuffer2.remainingBits() < max) {
                    return -1;
                }
                bits += bitBuffer2.readBits(max);
            }
        }
        return bits;
    }
}
