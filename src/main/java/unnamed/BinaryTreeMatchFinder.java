/*
 * Finds earlier copies of the bytes at the current read position and reports each as a length and
 * a distance minus one. BinTreeHasher's hash2, hash3 and hash4 tables give the latest earlier
 * position for the current slots. The cyclic hashes array links each position to the previous one
 * in the same hash4 slot, forming a chain that getMatches walks from newest to oldest. Each step
 * goes through advance(), which moves the window and currentPos. skip() keeps the tables and chain
 * current without searching, and putArraysToCache hands every array back to the pool.
 */
package unnamed;

public final class BinaryTreeMatchFinder extends MatchFinder {
    public final BinTreeHasher hashTable;
    /**
     * Slot in hashes for the current position. It is -1 until the first advance() moves it to 0,
     * and it wraps to 0 at cyclicSize.
     */
    public int currentPos = -1;
    public final int[] hashes;
    public final IntPairBuffer matches;
    public final int depthLimit;
    /**
     * Position counter that the tables store, so a distance is lastPos minus a stored value.
     * Starting at cyclicSize means a stored 0 gives a distance of at least cyclicSize, which every
     * check treats as out of range.
     */
    public int lastPos;
    public final int cyclicSize;

    public BinaryTreeMatchFinder(int historySize, int windowLength, int ddbPowerOfTwo, int maxMatchLen, int depthLimit, ArrayPool rb) {
        super(historySize, windowLength, ddbPowerOfTwo, maxMatchLen, rb);
        hashTable = new BinTreeHasher(
                historySize, rb);
        // One slot more than historySize, so a distance equal to historySize is still accepted by
        // the delta < cyclicSize checks.
        cyclicSize = historySize + 1;
        hashes = rb.getIntArray(cyclicSize, false);
        this.lastPos = cyclicSize;
        matches = new IntPairBuffer(maxMatchLen - 1);
        // Example: depthLimit 0 with maxMatchLen 273 gives 4 + 68 = 72 chain steps.
        this.depthLimit = depthLimit > 0 ? depthLimit : 4 + maxMatchLen / 4;
    }

    @Override
    public final IntPairBuffer getMatches() {
        IntPairBuffer matches = this.matches;
        matches.size = 0;
        int[] distances = matches.second;
        int[] lens = matches.first;
        // A return of zero means there are no bytes to match. A short remainder caps both the
        // match length and niceLimit.
        int lenLimit = advance();
        int niceLimit = niceLen;
        if (lenLimit < matchLenMax) {
            if (lenLimit == 0) {
                return matches;
            }
            if (niceLimit > lenLimit)
                niceLimit = lenLimit;
        } else {
            lenLimit = matchLenMax;
        }

        int readPos = this.pos;
        BinTreeHasher hb = this.hashTable;
        byte[] buf = this.buffer;
        hb.calcHashes(readPos, buf);

        // Distances come from the table slots before updateTables(lastPos) is called. curMatch
        // becomes this position's chain link.
        int delta2 = lastPos - hb.hash2Table[hb.hash2Value];
        int delta3 = lastPos - hb.hash3Table[hb.hash3Value];
        int curMatch = hb.hash4Table[hb.hash4Value];

        hb.updateTables(lastPos);

        hashes[currentPos] = curMatch;

        int lenBest = 0;

        // A length-2 candidate only needs its first byte to agree here. Distances are stored minus
        // one, so delta 1 is stored as 0.
        if (delta2 < cyclicSize && buf[readPos - delta2] == buf[readPos]) {
            lenBest = 2;
            lens[0] = 2;
            distances[0] = delta2 - 1;
            matches.size = 1;
        }

        // A distinct hash3 hit replaces delta2, so the extension below measures the newest
        // candidate and sets only the last entry's length.
        if (delta2 != delta3 && delta3 < cyclicSize && buf[readPos - delta3] == buf[readPos]) {
            distances[matches.size++] = delta3 - 1;
            delta2 = delta3;
            lenBest = 3;
        }

        if (matches.size > 0) {
            lenBest = KvLog.matchLength(buf, readPos, delta2, lenBest, lenLimit);
            lens[matches.size - 1] = lenBest;
            if (lenBest >= niceLimit)
                return matches;
        }

        // Chain candidates must beat lenBest, so raising it to 3 means they need at least 4
        // matching bytes.
        if (lenBest < 3)
            lenBest = 3;

        int dc = depthLimit;

        for (; ; ) {
            int delta = lastPos - curMatch;
            if (dc-- == 0 || delta >= cyclicSize)
                break;

            // Steps back delta slots in the cyclic array. Example: cyclicSize 5, currentPos 1 and
            // delta 3 give slot 1 - 3 + 5 = 3.
            curMatch = hashes[currentPos - delta + (delta > currentPos ? cyclicSize : 0)];

            // Checking the byte at lenBest first rejects most candidates that cannot beat the best
            // before a full count.
            if (buf[readPos + lenBest - delta] == buf[readPos + lenBest] && buf[readPos - delta] == buf[readPos]) {
                int len = KvLog.matchLength(buf, readPos, delta, 1, lenLimit);
                // Only strictly longer matches are added, so lengths rise with each entry.
                if (len > lenBest) {
                    lenBest = len;
                    lens[matches.size] = len;
                    distances[matches.size] = delta - 1;
                    ++matches.size;
                    if (len >= niceLimit)
                        break;
                }
            }
        }

        return matches;
    }

    @Override
    public final void putArraysToCache(ArrayPool rb) {
        rb.releaseIntArray(hashes);
        rb.releaseIntArray(hashTable.hash4Table);
        rb.releaseIntArray(hashTable.hash3Table);
        rb.releaseIntArray(hashTable.hash2Table);
        rb.releaseByteArray(buffer);
    }

    @Override
    public final void skip(int num) {
        while (num-- > 0) {
            if (advance() != 0) {
                BinTreeHasher hb = hashTable;
                byte[] buf = this.buffer;
                int readPos = this.pos;
                hb.calcHashes(readPos, buf);
                int offset = hb.hash4Table[hb.hash4Value];
                // Skipped positions still get their chain link, so later walks can step through
                // them.
                this.hashes[currentPos] = offset;
                hb.updateTables(lastPos);
            }
        }
    }

    public final int advance() {
        int len = movePos(4);
        if (len != 0) {
            // At Integer.MAX_VALUE all four arrays are passed to MatchFinder.normalize with offset
            // MAX_VALUE - cyclicSize. lastPos drops by the same amount, to exactly cyclicSize.
            if (++lastPos == Integer.MAX_VALUE) {
                int normalizeOffset = Integer.MAX_VALUE - cyclicSize;
                BinTreeHasher hb = hashTable;
                MatchFinder.normalize(hb.hash2Table, 1 << 10, normalizeOffset);
                MatchFinder.normalize(hb.hash3Table, 1 << 16, normalizeOffset);
                MatchFinder.normalize(hb.hash4Table, hb.hashSize, normalizeOffset);
                MatchFinder.normalize(this.hashes, cyclicSize, normalizeOffset);
                lastPos -= normalizeOffset;
            }
            if (++currentPos == cyclicSize)
                currentPos = 0;
        }
        return len;
    }
}
