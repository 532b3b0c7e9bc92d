package unnamed;

/**
 * The sliding window of the LZMA encoder and the base of its match finders (BinaryTreeMatchFinder,
 * HashChainMatchFinder): the stream's bytes are written in at writePos, the finder reads at pos up
 * to limit, and the window keeps dictSize bytes behind pos and room for the longest match ahead of
 * it. Follows the window of the served xz library's LZ encoder, whose fields its encoder cannot
 * reach from this package.
 */
public abstract class MatchFinder {
    /** The longest match that LZMA encodes. */
    public final int matchLenMax = 273;
    public final int niceLen;
    public final int keepSizeBefore;
    public final int keepSizeAfter;
    public final byte[] buffer;
    public int pos = -1;
    public int limit = -1;
    public int writePos = 0;
    public boolean finishing = false;
    /** Positions that movePos passed over without enough bytes; they are hashed once bytes come. */
    public int pendingSize = 0;

    public MatchFinder(int dictSize, int extraSizeBefore, int extraSizeAfter, int niceLen, ArrayPool pool) {
        this.keepSizeBefore = extraSizeBefore + dictSize;
        this.keepSizeAfter = extraSizeAfter + matchLenMax;
        int reserveSize = Math.min(dictSize / 2 + (256 << 10), 512 << 20);
        this.buffer = pool.getByteArray(keepSizeBefore + keepSizeAfter + reserveSize);
        this.niceLen = niceLen;
    }

    public abstract IntPairBuffer getMatches();

    public abstract void skip(int len);

    public void putArraysToCache(ArrayPool pool) {
        pool.releaseByteArray(buffer);
    }

    /** Rebases stored positions by offset; a position at or below it becomes 0 (no match). */
    public static void normalize(int[] positions, int count, int offset) {
        for (int i = 0; i < count; ++i) {
            positions[i] = positions[i] <= offset ? 0 : positions[i] - offset;
        }
    }

    /** Moves the kept bytes to the start of the buffer, on a 16-byte boundary. */
    private void moveWindow() {
        int moveOffset = (pos + 1 - keepSizeBefore) & ~15;
        System.arraycopy(buffer, moveOffset, buffer, 0, writePos - moveOffset);
        pos -= moveOffset;
        limit -= moveOffset;
        writePos -= moveOffset;
    }

    /** Copies up to len bytes of in from off into the window; gives how many were taken. */
    public int fillWindow(int off, byte[] in, int len) {
        if (pos >= buffer.length - keepSizeAfter) {
            moveWindow();
        }
        if (len > buffer.length - writePos) {
            len = buffer.length - writePos;
        }
        System.arraycopy(in, off, buffer, writePos, len);
        writePos += len;
        if (writePos >= keepSizeAfter) {
            limit = writePos - keepSizeAfter;
        }
        processPendingBytes();
        return len;
    }

    /** Hashes the positions that were passed over for want of bytes, once the bytes are there. */
    public void processPendingBytes() {
        if (pendingSize > 0 && pos < limit) {
            pos -= pendingSize;
            int oldPendingSize = pendingSize;
            pendingSize = 0;
            skip(oldPendingSize);
        }
    }

    /**
     * Steps to the next position and gives the bytes available from it, or 0 when fewer than
     * required are there (the position is then kept pending, to be hashed when bytes come).
     */
    public int movePos(int required) {
        ++pos;
        int avail = writePos - pos;
        if (avail < required) {
            ++pendingSize;
            avail = 0;
        }
        return avail;
    }
}
