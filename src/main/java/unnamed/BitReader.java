/*
 * Reads bits most-significant first from a byte array between a start index and limit, stepping
 * over emulation prevention bytes (a 3 after two zero bytes) so callers see only payload bits. The
 * state is bytePosition and bitOffset, the bit within the current byte. Every move goes through
 * skipBit, readBits or skipBits, and each one ends with checkPosition. The Exp-Golomb readers
 * build on readBit and readBits, and canSkipBits and canReadExpGolomb test ahead without moving.
 */
package unnamed;

public final class BitReader
{
    public byte[] data;
    public int bytePosition;
    public int bitOffset;
    public int limit;

    /**
     * The constructor checks the start against limit right away, so a start past limit fails here
     * rather than on the first read.
     */
    public BitReader(byte[] data, int start, int limit) {
        this.data = data;
        this.bytePosition = start;
        this.limit = limit;
        this.bitOffset = 0;
        this.checkPosition();
    }

    /** An empty reader, pointed at its data later (AvcReader's slice header reader). */
    public BitReader() {
        this(new byte[0], 0, 0);
    }

    /** Reads data from its start to limit. */
    public BitReader(byte[] data, int limit) {
        this(data, 0, limit);
    }

    /**
     * The position is valid inside [0, limit), or exactly at limit when no bit of that byte has
     * been used; e.g. limit 4 allows (4, 0) but not (4, 1).
     */
    public final void checkPosition() {
        boolean valid = false;
        int pos = this.bytePosition;
        if (pos >= 0) {
            int lim = this.limit;
            if (pos < lim || (pos == lim && this.bitOffset == 0)) {
                valid = true;
            }
        }
        com.google.android.exoplayer2.util.Assertions.checkState(valid);
    }

    /**
     * Matches only at indices in [2, limit), so the first two bytes and anything past limit never
     * count as emulation prevention.
     */
    public final boolean isEmulationPrevention(int off) {
        if (off >= 2 && off < this.limit) {
            byte[] d = this.data;
            if (d[off] == 3 && d[off - 2] == 0 && d[off - 1] == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts leading zero bits up to the first 1, then reads that many suffix bits: bits 00101
     * give count 2, so (1<<2)-1 = 3 plus suffix 01 = 1 gives 4.
     */
    public final int readUnsignedGolomb() {
        int count = 0;
        while (!this.readBit()) {
            ++count;
        }
        int res = (1 << count) - 1;
        int suffix = count > 0 ? this.readBits(count) : 0;
        return res + suffix;
    }

    /**
     * Only when the offset wraps to 8 does the byte index advance, by two instead of one if the
     * next byte is emulation prevention.
     */
    public final void skipBit() {
        int nextOffset = this.bitOffset + 1;
        int nextPos;
        if ((this.bitOffset = nextOffset) == 8) {
            this.bitOffset = 0;
            nextPos = this.bytePosition;
            this.bytePosition = nextPos + (this.isEmulationPrevention(nextPos + 1) ? 2 : 1);
        }
        this.checkPosition();
    }

    /**
     * Adds n to bitOffset and takes whole bytes while the offset is over 8. Example: offset 2, n =
     * 12 gives 14, so the first byte is shifted left by 6 and the offset becomes 6. The next byte
     * then gives its top 6 bits by shifting right by 2.
     */
    public final int readBits(int n) {
        int res = 0;
        this.bitOffset += n;
        int bits;
        while (this.bitOffset > 8) {
            this.bitOffset -= 8;
            int k = this.bytePosition;
            res |= (this.data[k] & 0xFF) << this.bitOffset;
            this.bytePosition = k + (this.isEmulationPrevention(k + 1) ? 2 : 1);
        }
        int k = this.bytePosition;
        int lastByte = this.data[k] & 0xFF;
        res |= lastByte >> (8 - this.bitOffset);
        bits = 32 - n;
        if (this.bitOffset == 8) {
            this.bitOffset = 0;
            this.bytePosition = k + (this.isEmulationPrevention(k + 1) ? 2 : 1);
        }
        // Keeps only the low n bits, dropping the bits of the first byte that came before the
        // start offset.
        res = res & (0xFFFFFFFF >>> bits);
        this.checkPosition();
        return res;
    }

    /**
     * Works out the byte and bit where skipBits would land, adding a byte for each emulation
     * prevention byte crossed, without moving the reader.
     */
    public final boolean canSkipBits(int bits) {
        int pos = this.bytePosition;
        int totalBytes = bits / 8;
        int newPos = pos + totalBytes;
        int remainder = bits - totalBytes * 8;
        int newOff = remainder + this.bitOffset;
        if (newOff > 7) {
            ++newPos;
            newOff -= 8;
        }
        int i = pos + 1;
        while (i <= newPos && newPos < this.limit) {
            if (this.isEmulationPrevention(i)) {
                ++newPos;
                i += 2;
            }
            ++i;
        }
        if (newPos < this.limit) {
            return true;
        }
        return newPos == this.limit && newOff == 0;
    }

    public final void skipBits(int n) {
        int pos = this.bytePosition;
        int bytes = n / 8;
        this.bytePosition = pos + bytes;
        int rem = n - bytes * 8 + this.bitOffset;
        this.bitOffset = rem;
        if (rem > 7) {
            int k = this.bytePosition;
            this.bytePosition = k + 1;
            rem -= 8;
            this.bitOffset = rem;
        }
        int i = pos + 1;
        while (i <= this.bytePosition) {
            if (this.isEmulationPrevention(i)) {
                ++this.bytePosition;
                i += 2;
            }
            ++i;
        }
        this.checkPosition();
    }

    /**
     * The mask 128 >> bitOffset picks the current bit, e.g. offset 3 gives 0x10.
     */
    public final boolean readBit() {
        int k = this.bytePosition;
        int value = this.data[k] & (128 >> this.bitOffset);
        this.skipBit();
        return value != 0;
    }

    /**
     * Even codes are negative and odd codes positive: 0→0, 1→1, 2→-1, 3→2, 4→-2.
     */
    public final int readSignedGolomb() {
        int unsigned = this.readUnsignedGolomb();
        int sign = unsigned % 2 == 0 ? -1 : 1;
        return sign * ((unsigned + 1) / 2);
    }

    /** readUnsignedGolomb under the name AvcReader calls it by. */
    public final int readUnsignedExpGolomb() {
        return readUnsignedGolomb();
    }

    /** readSignedGolomb under the name AvcReader calls it by. */
    public final int readSignedExpGolomb() {
        return readSignedGolomb();
    }

    /** The bits left before limit (emulation prevention bytes counted). */
    public final int bitsLeft() {
        return (this.limit - this.bytePosition) * 8 - this.bitOffset;
    }

    /** Whether a whole Exp-Golomb coded number can be read before limit; the position is kept. */
    public final boolean canReadExpGolomb() {
        // The scan moves the reader, so position and offset are restored before returning. k
        // leading zeros mean the whole code is 2k+1 bits from here, e.g. 3 zeros need 7.
        int initialPosition = this.bytePosition;
        int initialBitOffset = this.bitOffset;
        int leadingZeros = 0;
        while (this.bytePosition < this.limit && !readBit()) {
            leadingZeros++;
        }
        boolean hitLimit = this.bytePosition == this.limit;
        this.bytePosition = initialPosition;
        this.bitOffset = initialBitOffset;
        return !hitLimit && canSkipBits(leadingZeros * 2 + 1);
    }
}
