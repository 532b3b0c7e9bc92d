/*
 * Reads variable-length integers in which the leading zero bits of the first byte give the count
 * of extra bytes. It either consumes them from a BinaryStreamIo or peeks them from a
 * BufferedExtractorInput, and it adds the bytes handled to position.
 */
package unnamed;

import java.io.IOException;

public final class VarIntReader {
    public final Object buffer;
    public int position;

    /**
     * Type 1 makes the buffer that peekVarint expects, and any other type makes the one readVarint
     * expects; calling the other method throws ClassCastException.
     */
    public VarIntReader(int type) {
        switch (type) {
            case 1:
                // The 8-byte buffer fits the longest form: a first byte of 0x01 gives 7 extra
                // bytes, which go into slots 1 to 7.
                this.buffer = new ParsableByteArray3(8);
                return;
            default:
                this.buffer = new ParsableByteArray(8);
                return;
        }
    }

    public long readVarint(BinaryStreamIo input) throws IOException {
        ParsableByteArray buffer = (ParsableByteArray) this.buffer;
        int index = 0;
        input.readFully(buffer.data, 0, 1, false);
        int firstByte = buffer.data[0] & 0xff;
        // A zero first byte has no marker bit, so Long.MIN_VALUE is returned and position is not
        // advanced.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int extraBytes = 0;
        // Each zero bit above the marker adds one extra byte, so 0x81 has none and 0x40 has one.
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        // Clears the marker bit; the remaining bits of the first byte are the high bits of the
        // value.
        int value = firstByte & (~mask);
        input.readFully(buffer.data, 1, extraBytes, false);
        // Appends each extra byte below the bits read so far: 0x40 0x02 gives 0, then (0 << 8) + 2
        // = 2.
        while (index < extraBytes) {
            index++;
            value = (buffer.data[index] & 0xff) + (value << 8);
        }
        // Counts the first byte plus the extra ones, so 0x40 0x02 adds 2.
        this.position += extraBytes + 1;
        return value;
    }

    /**
     * Decodes the same way but uses peekFully, which leaves the input's read position unchanged,
     * although this reader's position still grows.
     */
    public long peekVarint(BufferedExtractorInput extractorInput) throws IOException {
        ParsableByteArray3 buffer = (ParsableByteArray3) this.buffer;
        extractorInput.peekFully(buffer.data, 0, 1, false);
        int i = buffer.data[0] & 255;
        if (i == 0) {
            return Long.MIN_VALUE;
        }
        int i2 = 128;
        int i3 = 0;
        while ((i & i2) == 0) {
            i2 >>= 1;
            i3++;
        }
        int i4 = i & (i2 ^ -1);
        extractorInput.peekFully(buffer.data, 1, i3, false);
        int i5 = 0;
        while (i5 < i3) {
            i5++;
            i4 = (i4 << 8) + (buffer.data[i5] & 255);
        }
        this.position += i3 + 1;
        return (long) i4;
    }
}
