/*
 * Keeps the buffer, timestamp adjuster and start/end bookkeeping used while scanning a stream for
 * clock timestamps, plus static helpers that decode big-endian integers and nine-byte clock fields
 * without consuming input.
 */
package unnamed;

import com.google.android.exoplayer2.C;

public final class PcrReader {
    public final com.google.android.exoplayer2.util.ParsableByteArray buffer;
    public final com.google.android.exoplayer2.util.TimestampAdjuster timestampAdjuster;
    public boolean seenStart;
    public boolean seenEnd;
    public long firstPcrUs;
    public long lastPcrUs;
    public long pcrOffsetUs;
    public boolean written;

    public PcrReader() {
        com.google.android.exoplayer2.util.TimestampAdjuster timestampAdjuster = new com.google.android.exoplayer2.util.TimestampAdjuster(0L);
        this.timestampAdjuster = timestampAdjuster;
        // Every timestamp starts as C.TIME_UNSET so callers can tell an unread value from a real
        // zero.
        this.lastPcrUs = C.TIME_UNSET;
        this.firstPcrUs = C.TIME_UNSET;
        this.pcrOffsetUs = C.TIME_UNSET;
        this.buffer = new com.google.android.exoplayer2.util.ParsableByteArray();
    }

    /**
     * Assembles the four bytes at i as a big-endian int, masking each with 255 to drop sign
     * extension, so {1, 2, 3, 4} gives 0x01020304; i + 3 must lie inside p.
     */
    public static int readInt32BE(int i, byte[] p) {
        int b1 = p[i + 3] & 255;
        int b2 = (p[i] & 255) << 24;
        int b3 = (p[i + 1] & 255) << 16;
        return b1 | b2 | b3 | ((p[i + 2] & 255) << 8);
    }

    /**
     * Peeks nine bytes and then restores the position, so the array is never advanced; fewer than
     * nine bytes left, or any failed marker-bit check, yields C.TIME_UNSET.
     */
    public static long readScrTimestamp(com.google.android.exoplayer2.util.ParsableByteArray p) {
        int position = p.getPosition();
        if (p.bytesLeft() < 9) {
            return C.TIME_UNSET;
        }
        byte[] bArr = new byte[9];
        p.readBytes(bArr, 0, 9);
        p.setPosition(position);
        if ((bArr[0] & 196) != 68 || (bArr[2] & 4) != 4 || (bArr[4] & 4) != 4 || (bArr[5] & 1) != 1 || (bArr[8] & 3) != 3) {
            return C.TIME_UNSET;
        }
        return (((((((long) bArr[0]) & 3) << 28) | ((((long) bArr[0]) & 56) >> 3 << 30) | ((((long) bArr[1]) & 255) << 20) | ((((long) bArr[2]) & 248) >> 3 << 15)) | ((((long) bArr[2]) & 3) << 13) | ((((long) bArr[3]) & 255) << 5)) | ((((long) bArr[4]) & 248) >> 3));
    }

    /**
     * Leaves the reader marked done with an empty buffer and rewinds the input's peek position, so
     * later reads start where peeking began.
     */
    public void writeEmptyPacket(com.google.android.exoplayer2.extractor.ExtractorInput input) {
        byte[] bArr = com.google.android.exoplayer2.util.Util.EMPTY_BYTE_ARRAY;
        this.buffer.reset(bArr, bArr.length);
        this.written = true;
        input.resetPeekPosition();
    }
}
