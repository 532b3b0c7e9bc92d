/*
 * Computes MD5 hashes on top of Bouncy Castle's GeneralDigest. GeneralDigest buffers incoming
 * bytes, hands each 4-byte word to processWord, and pads the message in finish. Words collect in
 * xBuffer until 16 are present, and then processBlock mixes them into the four chaining words.
 * processLength writes the bit count into the last two words of the final block. doFinal writes
 * the chaining words out as 16 little-endian bytes and resets, so one instance can hash message
 * after message. copy and reset(Memoable) take and restore the full state through copyFrom.
 */
package unnamed;

import org.bouncycastle.crypto.CryptoServiceProperties;
import org.bouncycastle.crypto.CryptoServicePurpose;
import org.bouncycastle.crypto.CryptoServicesRegistrar;
import org.bouncycastle.crypto.constraints.DefaultServiceProperties;
import org.bouncycastle.crypto.digests.GeneralDigest;
import org.bouncycastle.util.Memoable;
import org.bouncycastle.util.Pack;

public final class Md5Digest extends GeneralDigest {
    /**
     * The four 32-bit chaining words. reset loads their starting values, each processBlock adds
     * its results into them, and doFinal emits them in the order A, B, C, D.
     */
    public int wordA;
    public int wordB;
    public int wordC;
    public int wordD;
    /**
     * Counts how many words of xBuffer are filled, from 0 to 16. When processWord brings it to 16,
     * processBlock runs and sets it back to 0.
     */
    public int bufferOffset;
    /**
     * Holds the current 64-byte block as 16 little-endian words. processBlock and reset zero it,
     * so words not yet filled read as 0.
     */
    public int[] xBuffer;

    @Override
    public final Memoable copy() {
        // The GeneralDigest copy constructor copies only the base byte-buffer state and leaves
        // xBuffer null. The array must therefore be allocated before copyFrom copies into it.
        Md5Digest c = new Md5Digest(this);
        c.xBuffer = new int[16];
        c.copyFrom(this);
        return c;
    }

    @Override
    public final void reset(Memoable m) {
        // Restores the state of another Md5Digest; passing any other Memoable throws
        // ClassCastException.
        copyFrom((Md5Digest) m);
    }

    @Override
    public final int getDigestSize() {
        return 16;
    }

    @Override
    public final int doFinal(byte[] out, int outOff) {
        // finish pads the message and, through processLength and processBlock, folds in the final
        // block. After that the chaining words hold the hash that is written out below.
        finish();
        Pack.intToLittleEndian(wordA, out, outOff);
        Pack.intToLittleEndian(wordB, out, outOff + 4);
        Pack.intToLittleEndian(wordC, out, outOff + 8);
        Pack.intToLittleEndian(wordD, out, outOff + 12);
        // Resetting after output means the next update starts a fresh message. The caller must
        // provide 16 bytes of room from outOff.
        reset();
        return 16;
    }

    public Md5Digest() {
        super(CryptoServicePurpose.ANY);
        // xBuffer must exist before reset runs, because reset zeroes every element of it.
        xBuffer = new int[16];
        // The registrar's constraints are checked against the properties built in
        // cryptoServiceProperties before the state is initialised.
        CryptoServicesRegistrar.checkConstraints(cryptoServiceProperties());
        reset();
    }

    @Override
    public final String getAlgorithmName() {
        return "MD5";
    }

    // Runs the four MD5 rounds over the buffered 16-word block.
    @Override
    public final void processBlock() {
        int a0 = wordA;
        int b0 = wordB;
        int c0 = wordC;
        int d0 = wordD;
        // Each step works the same way. choose combines the previous three results, the value from
        // four steps back is added, and IntOps.rotateSum gets that sum together with one message
        // word, a constant, a shift amount and the latest result. Round one reads words 0 to 15 in
        // order, with shifts 7, 12, 17, 22.
        int a = choose(b0, c0, d0) + a0;
        int[] xv = xBuffer;
        int r0 = IntOps.rotateSum(a, xv[0], -680876936, 7, b0);
        int r1 = IntOps.rotateSum(choose(r0, b0, c0) + d0, xv[1], -389564586, 12, r0);
        int r2 = IntOps.rotateSum(choose(r1, r0, b0) + c0, xv[2], 606105819, 17, r1);
        int r3 = IntOps.rotateSum(choose(r2, r1, r0) + b0, xv[3], -1044525330, 22, r2);
        int r4 = IntOps.rotateSum(choose(r3, r2, r1) + r0, xv[4], -176418897, 7, r3);
        int r5 = IntOps.rotateSum(choose(r4, r3, r2) + r1, xv[5], 1200080426, 12, r4);
        int r6 = IntOps.rotateSum(choose(r5, r4, r3) + r2, xv[6], -1473231341, 17, r5);
        int r7 = IntOps.rotateSum(choose(r6, r5, r4) + r3, xv[7], -45705983, 22, r6);
        int r8 = IntOps.rotateSum(choose(r7, r6, r5) + r4, xv[8], 1770035416, 7, r7);
        int r9 = IntOps.rotateSum(choose(r8, r7, r6) + r5, xv[9], -1958414417, 12, r8);
        int r10 = IntOps.rotateSum(choose(r9, r8, r7) + r6, xv[10], -42063, 17, r9);
        int r11 = IntOps.rotateSum(choose(r10, r9, r8) + r7, xv[11], -1990404162, 22, r10);
        int r12 = IntOps.rotateSum(choose(r11, r10, r9) + r8, xv[12], 1804603682, 7, r11);
        int r13 = IntOps.rotateSum(choose(r12, r11, r10) + r9, xv[13], -40341101, 12, r12);
        int r14 = IntOps.rotateSum(choose(r13, r12, r11) + r10, xv[14], -1502002290, 17, r13);
        int r15 = IntOps.rotateSum(choose(r14, r13, r12) + r11, xv[15], 1236535329, 22, r14);
        // Round two switches to majority and reads the message words out of order. It starts at
        // word 1 and steps by 5 modulo 16 (1, 6, 11, 0, 5, ...), with shifts 5, 9, 14, 20.
        int r16 = IntOps.rotateSum(majority(r15, r14, r13) + r12, xv[1], -165796510, 5, r15);
        int r17 = IntOps.rotateSum(majority(r16, r15, r14) + r13, xv[6], -1069501632, 9, r16);
        int r18 = IntOps.rotateSum(majority(r17, r16, r15) + r14, xv[11], 643717713, 14, r17);
        int r19 = IntOps.rotateSum(majority(r18, r17, r16) + r15, xv[0], -373897302, 20, r18);
        int r20 = IntOps.rotateSum(majority(r19, r18, r17) + r16, xv[5], -701558691, 5, r19);
        int r21 = IntOps.rotateSum(majority(r20, r19, r18) + r17, xv[10], 38016083, 9, r20);
        int r22 = IntOps.rotateSum(majority(r21, r20, r19) + r18, xv[15], -660478335, 14, r21);
        int r23 = IntOps.rotateSum(majority(r22, r21, r20) + r19, xv[4], -405537848, 20, r22);
        int r24 = IntOps.rotateSum(majority(r23, r22, r21) + r20, xv[9], 568446438, 5, r23);
        int r25 = IntOps.rotateSum(majority(r24, r23, r22) + r21, xv[14], -1019803690, 9, r24);
        int r26 = IntOps.rotateSum(majority(r25, r24, r23) + r22, xv[3], -187363961, 14, r25);
        int r27 = IntOps.rotateSum(majority(r26, r25, r24) + r23, xv[8], 1163531501, 20, r26);
        int r28 = IntOps.rotateSum(majority(r27, r26, r25) + r24, xv[13], -1444681467, 5, r27);
        int r29 = IntOps.rotateSum(majority(r28, r27, r26) + r25, xv[2], -51403784, 9, r28);
        int r30 = IntOps.rotateSum(majority(r29, r28, r27) + r26, xv[7], 1735328473, 14, r29);
        int r31 = IntOps.rotateSum(majority(r30, r29, r28) + r27, xv[12], -1926607734, 20, r30);
        // Round three mixes the three latest results with XOR. It takes words from 5 in steps of 3
        // (5, 8, 11, 14, 1, ...), with shifts 4, 11, 16, 23.
        int r32 = IntOps.rotateSum(r28 + (r31 ^ r30 ^ r29), xv[5], -378558, 4, r31);
        int r33 = IntOps.rotateSum(r29 + (r32 ^ r31 ^ r30), xv[8], -2022574463, 11, r32);
        int r34 = IntOps.rotateSum(r30 + (r33 ^ r32 ^ r31), xv[11], 1839030562, 16, r33);
        int r35 = IntOps.rotateSum(r31 + (r34 ^ r33 ^ r32), xv[14], -35309556, 23, r34);
        int r36 = IntOps.rotateSum(r32 + (r35 ^ r34 ^ r33), xv[1], -1530992060, 4, r35);
        int r37 = IntOps.rotateSum(r33 + (r36 ^ r35 ^ r34), xv[4], 1272893353, 11, r36);
        int r38 = IntOps.rotateSum(r34 + (r37 ^ r36 ^ r35), xv[7], -155497632, 16, r37);
        int r39 = IntOps.rotateSum(r35 + (r38 ^ r37 ^ r36), xv[10], -1094730640, 23, r38);
        int r40 = IntOps.rotateSum(r36 + (r39 ^ r38 ^ r37), xv[13], 681279174, 4, r39);
        int r41 = IntOps.rotateSum(r37 + (r40 ^ r39 ^ r38), xv[0], -358537222, 11, r40);
        int r42 = IntOps.rotateSum(r38 + (r41 ^ r40 ^ r39), xv[3], -722521979, 16, r41);
        int r43 = IntOps.rotateSum(r39 + (r42 ^ r41 ^ r40), xv[6], 76029189, 23, r42);
        int r44 = IntOps.rotateSum(r40 + (r43 ^ r42 ^ r41), xv[9], -640364487, 4, r43);
        int r45 = IntOps.rotateSum(r41 + (r44 ^ r43 ^ r42), xv[12], -421815835, 11, r44);
        int r46 = IntOps.rotateSum(r42 + (r45 ^ r44 ^ r43), xv[15], 530742520, 16, r45);
        int r47 = IntOps.rotateSum(r43 + (r46 ^ r45 ^ r44), xv[2], -995338651, 23, r46);
        // Round four combines the latest results as (~x | y) ^ z. It takes words from 0 in steps
        // of 7 (0, 7, 14, 5, 12, ...), with shifts 6, 10, 15, 21.
        int r48 = IntOps.rotateSum(r44 + ((~r45 | r47) ^ r46), xv[0], -198630844, 6, r47);
        int r49 = IntOps.rotateSum(r45 + ((~r46 | r48) ^ r47), xv[7], 1126891415, 10, r48);
        int r50 = IntOps.rotateSum(r46 + ((~r47 | r49) ^ r48), xv[14], -1416354905, 15, r49);
        int r51 = IntOps.rotateSum(r47 + ((~r48 | r50) ^ r49), xv[5], -57434055, 21, r50);
        int r52 = IntOps.rotateSum(r48 + ((~r49 | r51) ^ r50), xv[12], 1700485571, 6, r51);
        int r53 = IntOps.rotateSum(r49 + ((~r50 | r52) ^ r51), xv[3], -1894986606, 10, r52);
        int r54 = IntOps.rotateSum(r50 + ((~r51 | r53) ^ r52), xv[10], -1051523, 15, r53);
        int r55 = IntOps.rotateSum(r51 + ((~r52 | r54) ^ r53), xv[1], -2054922799, 21, r54);
        int r56 = IntOps.rotateSum(r52 + ((~r53 | r55) ^ r54), xv[8], 1873313359, 6, r55);
        int r57 = IntOps.rotateSum(r53 + ((~r54 | r56) ^ r55), xv[15], -30611744, 10, r56);
        int r58 = IntOps.rotateSum(r54 + ((~r55 | r57) ^ r56), xv[6], -1560198380, 15, r57);
        int r59 = IntOps.rotateSum(r55 + ((~r56 | r58) ^ r57), xv[13], 1309151649, 21, r58);
        int r60 = IntOps.rotateSum(r56 + ((~r57 | r59) ^ r58), xv[4], -145523070, 6, r59);
        int r61 = IntOps.rotateSum(r57 + ((~r58 | r60) ^ r59), xv[11], -1120210379, 10, r60);
        int r62 = IntOps.rotateSum(r58 + ((~r59 | r61) ^ r60), xv[2], 718787259, 15, r61);
        int r63 = IntOps.rotateSum(r59 + ((~r60 | r62) ^ r61), xv[9], -343485551, 21, r62);
        // The last four results map back onto A, B, C and D as r60, r63, r62, r61. They are added
        // to the old chaining words with 32-bit wraparound.
        wordA += r60;
        wordB += r63;
        wordC += r62;
        wordD += r61;
        // The block has been consumed, so the count and the buffer are cleared for the next 16
        // words. processLength relies on these zeroed words as padding.
        bufferOffset = 0;
        for (int i = 0; i != xv.length; i++) {
            xv[i] = 0;
        }
    }

    @Override
    public final void processLength(long bitLength) {
        // Words 14 and 15 are reserved for the 64-bit bit count. If more than 14 words are filled,
        // the current block is processed first, and the count then goes into a fresh zeroed block.
        // Example: with 15 words filled, processBlock runs and the count lands in words 14 and 15
        // of an empty block.
        if (bufferOffset > 14) {
            processBlock();
        }
        int[] xv = xBuffer;
        // The low word of the count is stored first. A 3-byte message has bitLength 24, which
        // gives word 14 = 24 and word 15 = 0.
        xv[14] = (int) bitLength;
        xv[15] = (int) (bitLength >>> 32);
    }

    @Override
    public final void processWord(byte[] in, int inOff) {
        // Reads four bytes from inOff as a little-endian int, so the bytes 01 00 00 00 become 1.
        xBuffer[bufferOffset++] = Pack.littleEndianToInt(in, inOff);
        if (bufferOffset == 16) {
            processBlock();
        }
    }

    public final void copyFrom(Md5Digest copy) {
        // copyIn copies GeneralDigest's own partial-word bytes and byte count. The remaining lines
        // copy the chaining words, the buffered words and the fill count.
        copyIn(copy);
        wordA = copy.wordA;
        wordB = copy.wordB;
        wordC = copy.wordC;
        wordD = copy.wordD;
        int[] src = copy.xBuffer;
        // Copies src.length words, so this instance's xBuffer must be at least as long as the
        // source's.
        System.arraycopy(src, 0, xBuffer, 0, src.length);
        bufferOffset = copy.bufferOffset;
    }

    @Override
    public final void reset() {
        // super.reset clears GeneralDigest's byte buffer and byte count before the chaining words
        // get their starting values.
        super.reset();
        wordA = 1732584193;
        wordB = -271733879;
        wordC = -1732584194;
        wordD = 271733878;
        bufferOffset = 0;
        int i = 0;
        while (true) {
            int[] x = xBuffer;
            if (i == x.length) {
                return;
            }
            x[i] = 0;
            i++;
        }
    }

    public static int choose(int i, int i2, int i3) {
        // Works bit by bit: it takes i2 where i is 1 and i3 where i is 0. For i = 0b1100, i2 =
        // 0b1010 and i3 = 0b0101, the result is 0b1001.
        return ((~i) & i3) | (i & i2);
    }

    public static int majority(int i, int i2, int i3) {
        // Works bit by bit: it takes i where i3 is 1 and i2 where i3 is 0. For i = 0b1100, i2 =
        // 0b1010 and i3 = 0b0101, the result is 0b1110.
        return (i & i3) | (i2 & (~i3));
    }

    public Md5Digest(GeneralDigest other) {
        // Only the base GeneralDigest state is copied here. xBuffer stays null until copy
        // allocates it.
        super(other);
    }

    // The security strength this digest offers, for the registrar's constraint checks.
    @Override
    protected CryptoServiceProperties cryptoServiceProperties() {
        // 64 is passed as the strength in bits, together with the purpose GeneralDigest holds; the
        // public constructor sets that purpose to ANY.
        return new DefaultServiceProperties(getAlgorithmName(), 64, this, purpose);
    }
}
