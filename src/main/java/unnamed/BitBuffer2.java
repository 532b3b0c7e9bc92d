/*
 * Serves three unrelated roles with the same four fields. The int constructor makes a synchronized
 * pool of 65536-byte ByteChunk objects: release takes chunks back, capacity reports the bytes held
 * outside the pool, and trim drops spare chunks. The digest constructor derives a count from a
 * tree digest's output size and requires a matching OidEntry. The byte-array constructor and wrap
 * set up a most-significant-bit-first reader. Its read, skip and seek methods move a byte position
 * plus a bit offset and finish with checkPosition.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.crypto.Digest;

import java.util.Arrays;

public final class BitBuffer2 {
    /**
     * In pool mode, blockSize is the chunk size, writeIndex is the number of free chunks stored at
     * the front of buffer, and bitOffset is the count of chunks outside the pool. In reader mode
     * they are the byte position, the byte limit and the bit within the current byte, from 0 to 7.
     */
    public int blockSize, writeIndex;
    public Object buffer;
    public int bitOffset;

    /**
     * Mode 3 keeps only an empty byte array. Any other mode builds a pool of 65536-byte chunks with 100
     * free slots to start.
     */
    public BitBuffer2(int i) {
        switch (i) {
            case 3:
                this.buffer = Util.EMPTY_BYTE_ARRAY;
                break;
            default:
                this.blockSize = 65536;
                this.writeIndex = 0;
                this.buffer = new ByteChunk[100];
                break;
        }
    }

    public BitBuffer2(ASN1ObjectIdentifier treeDigest) {

        // A null identifier throws before any field is set.
        if (treeDigest == null) {
            DispatchAdapter.throwNull("treeDigest == null");
            throw null;
        }

        this.buffer = treeDigest;
        Digest baseDigest = DigestLookup.of(treeDigest);
        String algorithmName = baseDigest.getAlgorithmName();
        // SHAKE128 and SHAKE256 get fixed lengths of 32 and 64 bytes; any other digest uses its
        // reported size.
        int digestLength = algorithmName.equals("SHAKE128") ? 32 : algorithmName.equals("SHAKE256") ? 64 : baseDigest.getDigestSize();
        this.blockSize = digestLength;
        // b is fixed at 16, and its log2, 4, is found by shifting. For a 32-byte digest n is 256,
        // so len_1 = ceil(256 / 4) = 64.
        int b = 16;
        double n = digestLength * 8;
        this.bitOffset = 16;

        int log2Res1 = 0, pom = b;

        while ((pom >>= 1) != 0) {
            log2Res1++;
        }

        int len_1 = (int) Math.ceil(n / log2Res1);

        // floor(log2((w - 1) * len_1))
        int log2Len = 0, pom2 = (b - 1) * len_1;

        while ((pom2 >>= 1) != 0) {
            log2Len++;
        }

        int log2Res2 = 0, pom1 = b;

        while ((pom1 >>= 1) != 0) {
            log2Res2++;
        }

        // Continuing the 32-byte case, (16 - 1) * 64 = 960 gives log2Len 9. The integer division 9
        // / 4 = 2 then gives len_2 = 3, so writeIndex becomes 67.
        int len_2 = (int) Math.floor(log2Len / log2Res2) + 1;

        this.writeIndex = len_1 + len_2;

        String b1 = OidEntry.keyFor(digestLength, writeIndex, baseDigest.getAlgorithmName());

        OidEntry mapOid = OidEntry.byKey.get(b1);
        // With no OidEntry under the key built from length, count and name, construction throws,
        // so only registered combinations produce an object.
        if (mapOid == null) {
            Preconditions4.fail("cannot find OID for digest algorithm: " + baseDigest.getAlgorithmName());
            throw null;
        }

    }


    public BitBuffer2(byte[] data, int limit) {
        this.buffer = data;
        this.writeIndex = limit;
    }

    /**
     * Returns the number of bytes held by chunks that are currently handed out.
     */
    public synchronized int capacity() {
        // bitOffset counts chunks outside the pool, so 3 outstanding 65536-byte chunks give
        // 196608.
        return this.bitOffset * this.blockSize;
    }

    /**
     * Returns a {@link ByteChunk} to the pool and wakes up any waiting threads.
     *
     * @param chunk The chunk.
     */
    public synchronized void release(ByteChunk chunk) {
        byte[] bytes = chunk.data ;
        // A returned chunk must have null data or exactly blockSize bytes.
        Checks.checkState(bytes == null || bytes.length == this.blockSize);
        bitOffset--;
        // When every slot is taken the array doubles, for example from 100 to 200, so a release
        // always finds room.
        if (this.writeIndex == ((ByteChunk[]) this.buffer).length) { this.buffer = Arrays.copyOf((ByteChunk[]) this.buffer, ((ByteChunk[]) this.buffer).length * 2); }
        ((ByteChunk[]) this.buffer)[this.writeIndex++] = chunk;
        notifyAll();
    }

    /**
     * Drops pooled chunks that are not needed to cover the given number of bytes.
     *
     * @param bufferedPosition The number of bytes to keep room for.
     */
    public synchronized void trim(int bufferedPosition) {
        int i = this.blockSize;
        int level = Util.SDK_INT;
        // i2 is the number of chunks needed, rounded up: 200000 bytes gives (200000 + 65535) /
        // 65536 = 4.
        int i2 = (bufferedPosition + i - 1) / i;
        // Chunks already out count toward that need. With 1 out, only 3 free chunks are kept; with
        // more out than needed, none are kept.
        int max = Math.max(0, i2 - this.bitOffset);
        int i3 = this.writeIndex;
        if (max < i3) {
            // Surplus slots are nulled so the dropped chunks are no longer referenced, and
            // writeIndex shrinks to match.
            Arrays.fill((ByteChunk[]) this.buffer, max, i3, null);
            this.writeIndex = max;
        }
    }

    public int remainingBits() {
        // Limit 10, byte position 3 and bit offset 2 give (10 - 3) * 8 - 2 = 54 bits left.
        return ((writeIndex - blockSize) * 8) - bitOffset;
    }

    public int alignedLength() {
        SharedUtils.checkValid(bitOffset == 0);
        return blockSize;
    }

    public long readLong() {
        // bitOffset serves as an element count here. A non-zero count yields the long at index
        // blockSize and decrements the count; a zero count goes to
        // ResultHelper.throwNoSuchElement.
        if (bitOffset != 0){
            long val = ((long[]) buffer)[blockSize];
            blockSize = writeIndex & blockSize + 1;
            --bitOffset;
            return val;
        }
        ResultHelper.throwNoSuchElement();
        return 0;

    }

    public int readBits(int numBits) {
        if (numBits == 0) {
            return 0;
        }

        int returnValue = 0;
        // bitOffset first advances by the whole request. Each loop pass then ORs one whole byte
        // into higher bits while more than 8 bits remain past it.
        bitOffset += numBits;
        int offset = bitOffset;
        while (offset > 8) {
            offset = bitOffset - 8;
            returnValue |= ((((byte[]) buffer)[blockSize++] & 0xFF) << offset);
            bitOffset = offset;
        }
        // The final byte supplies its top offset bits. For example, at bit offset 6 reading 4
        // bits, the low 2 bits of the first byte move up by 2, the top 2 bits of the next byte
        // fill the bottom, and the mask keeps 4 bits.
        returnValue |=
                (((((byte[]) buffer)[blockSize]) & 0xFF) >> 8 - offset);

        returnValue &= (-1 >>> (32 - numBits));

        // Ending exactly on a byte boundary steps to the next byte, so bitOffset stays within 0 to
        // 7.
        if (offset == 8) {
            bitOffset = 0;
            blockSize = blockSize + 1;
        }

        checkPosition();
        return returnValue;
    }

    public long readLongBits(int numBits) {
        long longRes;
        // Results are widened without sign extension. Above 32 bits, the high numBits - 32 bits
        // are read first and then 32 low bits, so 40 bits are read as 8 then 32.
        if (numBits <= 32) {
            longRes = readBits(numBits);
            int i = Util.SDK_INT;
            return longRes & 0xFFFFFFFFL;

        } else {
            int highData = readBits(numBits - 32);
            int lowData = readBits(32);
            int i = Util.SDK_INT;
            long highDataRes = (long) highData & 0xFFFFFFFFL;
            long lowDataRes = (long) lowData & 0xFFFFFFFFL;
            return highDataRes << 32 | lowDataRes;
        }


    }

    public void alignToByte() {
        if (this.bitOffset == 0) {
            return;
        }
        // A mid-byte position skips the rest of the byte; an aligned position stays put.
        this.bitOffset = 0;
        this.blockSize++;
        checkPosition();
    }

    public void readBytes(int numBytes, byte[] output) {
        // numBytes is used as a bit count. First numBytes >> 3 whole bytes are copied, each built
        // from the current byte shifted left by bitOffset and the top bits of the next byte.
        int bitsb = 0;
        for (; bitsb < numBytes >> 3; bitsb++) {
            int pom = (((byte[]) buffer)[blockSize] & 0xFF) << bitOffset;
            pom = pom | ((((byte[]) buffer)[blockSize + 1] & 0xFF) >> 8 - bitOffset);
            output[bitsb] = (byte) pom;
            blockSize++;
        }

        int bits;
        if ((bits = numBytes & 0x7) == 0) {
            return;
        }
        // The leftover numBytes & 7 bits go into the top of output[bitsb]. Its low 8 - bits bits
        // are kept and its top bits cleared before filling.
        byte v = (byte) (output[bitsb] & (0xFF >> bits));
        output[bitsb] = v;

        // If the leftover bits cross a byte boundary, the rest of the current byte is merged
        // first. bitOffset then dips below zero until bits is added back.
        if (bitOffset + bits > 8) {
            v |= (((byte[]) buffer)[blockSize++] & 0xFF) << bitOffset;
            output[bitsb] = v;
            bitOffset -= 8;
        }
        bitOffset += bits;
        v |= (byte) (((0xFF & ((byte[]) buffer)[blockSize]) >> 8 - (bitOffset)) << (8 - bits));
        output[bitsb] = v;

        if (bitOffset == 8) {
            bitOffset = 0;
            blockSize++;
        }
        checkPosition();

    }

    public void wrap(ParsableByteArray3 data) {
        byte[] dataArr = data.data;
        int limit = data.limit;
        this.buffer = dataArr;
        this.blockSize = 0;
        this.bitOffset = 0;
        this.writeIndex = limit;
        // Reading starts at the array's own position, converted to bits.
        this.seekBits(data.position * 8);

    }

    public void seekBits(int bit) {
        // For example, bit 19 becomes byte 2 and bit offset 3.
        blockSize = bit / 8;
        bitOffset = bit - blockSize * 8;
        checkPosition();
    }

    public void advanceBit() {
        bitOffset++;
        if (bitOffset == 8) {
            bitOffset = 0;
            blockSize++;
        }
        checkPosition();
    }

    public void skipBits(int numBits) {
        // Whole bytes are added first and the sub-byte remainder goes onto bitOffset, with any
        // carry past 7 moved into the byte position. Offset 6 plus 11 bits ends two bytes on at
        // offset 1.
        int pom = numBits - (numBits / 8) * 8 + bitOffset;
        blockSize += numBits / 8;
        bitOffset = pom;
        if (bitOffset > 7) {
            blockSize++;
            bitOffset -= 8;
        }
        checkPosition();
    }

    public void skipBytes(int numBytes) {
        SharedUtils.checkValid(bitOffset == 0);
        blockSize += numBytes;
        checkPosition();
    }

    public boolean readBit() {
        // Offset 0 tests 0x80 and offset 7 tests 0x01.
        int bit = (((byte[]) buffer)[blockSize] & (0b10000000 >> bitOffset));
        advanceBit();
        return bit != 0;

    }

    public void checkPosition() {
        // The position may equal the limit only when byte-aligned; a negative position or one past
        // the limit fails.
        boolean valid =
                blockSize >= 0
                        && (blockSize < writeIndex || (blockSize == writeIndex && bitOffset == 0));
        SharedUtils.checkValid(valid);


    }

    /**
     * Leaves every int field at zero and buffer null.
     */
    public BitBuffer2() {
    }

}
