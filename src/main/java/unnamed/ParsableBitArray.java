/*
 * Reads bit fields from a byte array, high bit of each byte first. The position is a byte offset
 * plus a bit offset of 0 to 7, and each seek, skip and read ends by checking it against the byte
 * limit, which may be less than the array's length.
 */
package unnamed;

/** A byte array read bit by bit, most significant bit first, with a byte and a bit offset. */
public final class ParsableBitArray {
    public byte[] data;
    public int byteOffset;
    public int bitOffset;
    private int byteLimit;

    public ParsableBitArray(byte[] data, int limit) {
        this.data = data;
        this.byteLimit = limit;
    }

    public void reset(int limit, byte[] data) {
        this.data = data;
        this.byteOffset = 0;
        this.bitOffset = 0;
        this.byteLimit = limit;
    }

    public int bitsLeft() {
        // With limit 4, at byte 1 bit 3, this gives 3*8-3 = 21 bits left.
        return (this.byteLimit - this.byteOffset) * 8 - this.bitOffset;
    }

    public int getPosition() {
        return this.byteOffset * 8 + this.bitOffset;
    }

    public void setPosition(int position) {
        this.byteOffset = position / 8;
        this.bitOffset = position - this.byteOffset * 8;
        assertValidOffset();
    }

    public void skipBits(int count) {
        int bytes = count / 8;
        this.byteOffset += bytes;
        // At bit 6, skipping 5 gives bit 11, which carries over to the next byte at bit 3.
        this.bitOffset += count - bytes * 8;
        if (this.bitOffset > 7) {
            this.byteOffset++;
            this.bitOffset -= 8;
        }
        assertValidOffset();
    }

    public boolean readBit() {
        boolean set = (this.data[this.byteOffset] & (0x80 >> this.bitOffset)) != 0;
        skipBits(1);
        return set;
    }

    /** Reads up to 32 bits as an int. */
    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            // Each step shifts in the current bit as the new lowest bit, so past 32 bits the
            // earliest ones are shifted out.
            value = (value << 1) | ((this.data[this.byteOffset] >> (7 - this.bitOffset)) & 1);
            if (++this.bitOffset == 8) {
                this.bitOffset = 0;
                this.byteOffset++;
            }
        }
        assertValidOffset();
        return value;
    }

    public void assertValidOffset() {
        // Positions from 0 up to exactly the limit pass, so with limit 2 the position 2.0 passes
        // but 2.1 throws.
        if (this.byteOffset < 0 || (this.byteOffset >= this.byteLimit && !(this.byteOffset == this.byteLimit && this.bitOffset == 0))) {
            throw new IllegalStateException("offset " + this.byteOffset + "." + this.bitOffset + " past limit " + this.byteLimit);
        }
    }
}
