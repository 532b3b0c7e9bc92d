/*
 * Computes 2-, 3- and 4-byte hashes of the bytes at one position and records a value for each in
 * three head tables. calcHashes reads four bytes and fills hash2Value, hash3Value and hash4Value.
 * updateTables then writes into the slots those fields chose, so the two calls share state and
 * must run in that order for each position.
 */
package unnamed;

public final class BinTreeHasher {
    public static final int[] CRC_TABLE;
    public int hash2Value = 0;
    public int hash3Value = 0;
    public int hash4Value = 0;
    public final int[] hash2Table;
    public final int[] hash3Table;
    public final int hashSize;
    public final int[] hash4Table;
    public final int cyclicSize;

    static {
        // Each entry is the byte shifted right eight times, XORing the constant whenever the
        // dropped low bit is 1, giving a table-driven CRC lookup.
        int[] crcTableArr = new int[256];
        CRC_TABLE = crcTableArr;
        for (int i = 0; i < 256; i++) {
            int crcVal = i;
            for (int j = 0; j < 8; j++) {
                if ((crcVal & 1) != 0) {
                    crcVal = (crcVal >>> 1) ^ (-306674912);
                } else {
                    crcVal >>>= 1;
                }
            }
            crcTableArr[i] = crcVal;
        }
    }

    public BinTreeHasher(int dictionarySize, ArrayPool arrayPool) {
        this.hash2Table = arrayPool.getIntArray(1024, true);
        this.hash3Table = arrayPool.getIntArray(65536, true);
        // Spreads the top bit of dictionarySize-1 downward, halves it, then ORs in 65535, so for
        // any positive size the mask is a run of low one-bits at least 16 long; 1048576 gives
        // 1048575, then 524287, so hashSize is 524288.
        int k = dictionarySize - 1;
        int potentialSize = k | (k >>> 1);
        int potentialSize2 = potentialSize | (potentialSize >>> 2);
        int potentialSize3 = potentialSize2 | (potentialSize2 >>> 4);
        int potentialSize4 = (potentialSize3 | (potentialSize3 >>> 8)) >>> 1;
        int potentialSize5 = potentialSize4 | 65535;
        // Caps the table size: a 67108864 dictionary yields 33554431 here, which is halved to
        // 16777215.
        if (potentialSize5 > 16777216) {
            potentialSize5 >>>= 1;
        }
        this.hashSize = potentialSize5 + 1;
        this.hash4Table = arrayPool.getIntArray(this.hashSize, true);
        this.cyclicSize = potentialSize5;
    }

    /**
     * Reads buffer[index] through buffer[index+3], so index+3 must lie inside the buffer.
     */
    public final void calcHashes(int index, byte[] buffer) {
        int b0 = buffer[index] & 255;
        int[] crcTable = CRC_TABLE;
        int crcX = crcTable[b0] ^ (buffer[index + 1] & 255);
        this.hash2Value = crcX & 1023;
        int b2 = buffer[index + 2] & 255;
        int crcX2 = crcX ^ (b2 << 8);
        this.hash3Value = crcX2 & 65535;
        int b3 = buffer[index + 3] & 255;
        this.hash4Value = ((crcTable[b3] << 5) ^ crcX2) & this.cyclicSize;
    }

    public final void updateTables(int dataLen) {
        // Each slot keeps only the latest value stored under its hash, replacing whatever was
        // there.
        this.hash2Table[this.hash2Value] = dataLen;
        this.hash3Table[this.hash3Value] = dataLen;
        this.hash4Table[this.hash4Value] = dataLen;
    }
}
