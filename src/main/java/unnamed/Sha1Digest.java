/*
 * Computes SHA-1 on top of BouncyCastle's GeneralDigest, which buffers input bytes and hands each
 * 4-byte group to processWord; sixteen words fill a block that processBlock compresses into the
 * state words h0 to h4. On finish, GeneralDigest pads the input, calls processLength with the bit
 * count and then processBlock, after which doFinal writes the state out and resets. copy and
 * reset(Memoable) clone both the GeneralDigest buffer and this class's state, so a partial hash
 * can be forked or restored.
 */
package unnamed;

import org.bouncycastle.crypto.CryptoServiceProperties;
import org.bouncycastle.crypto.CryptoServicePurpose;
import org.bouncycastle.crypto.CryptoServicesRegistrar;
import org.bouncycastle.crypto.constraints.DefaultServiceProperties;
import org.bouncycastle.crypto.digests.GeneralDigest;
import org.bouncycastle.util.Memoable;
import org.bouncycastle.util.Pack;

public final class Sha1Digest extends GeneralDigest {
    private static final int DIGEST_LENGTH = 20;

    public int h0;
    public int h1;
    public int h2;
    public int h3;
    public int h4;

    /**
     * Words 0 to 15 hold the current block and words 16 to 79 the expansion computed in
     * processBlock; wordCount counts the filled words of the block.
     */
    public int[] wBuffer;
    public int wordCount;

    public Sha1Digest() {
        this(CryptoServicePurpose.ANY);
    }

    public Sha1Digest(CryptoServicePurpose algorithm) {
        super(algorithm);
        wBuffer = new int[80];
        CryptoServicesRegistrar.checkConstraints(this.cryptoServiceProperties());
        reset();
    }

    /**
     * This constructor leaves wBuffer null; copy allocates it before copyState, which would
     * otherwise throw NullPointerException.
     */
    public Sha1Digest(GeneralDigest digest) {
        super(digest);
    }

    @Override
    public String getAlgorithmName() {
        return "SHA-1";
    }

    @Override
    public int getDigestSize() {
        return DIGEST_LENGTH;
    }

    @Override
    public void processWord(byte[] in, int inOff) {
        wBuffer[wordCount] = Pack.bigEndianToInt(in, inOff);

        if (++wordCount == 16) {
            processBlock();
        }
    }

    @Override
    public void processLength(long length) {
        // The 64-bit bit count needs words 14 and 15; with 15 words already filled there is no
        // room, so the block is compressed first and the count goes into a fresh zeroed block.
        // E.g. a 3-byte message leaves word 14 at 0 and sets word 15 to 24.
        if (wordCount > 14) {
            processBlock();
        }
        int[] blockBuffer = wBuffer;
        blockBuffer[14] = (int) (length >>> 32);
        blockBuffer[15] = (int) (length);
    }

    @Override
    public int doFinal(byte[] out, int outOff) {
        // out needs 20 bytes from outOff; the state is written big-endian, h0 first, and the reset
        // after it lets the same object hash a new message.
        finish();
        Pack.intToBigEndian(h0, out, outOff);
        Pack.intToBigEndian(h1, out, outOff + 4);
        Pack.intToBigEndian(h2, out, outOff + 8);
        Pack.intToBigEndian(h3, out, outOff + 12);
        Pack.intToBigEndian(h4, out, outOff + 16);
        reset();
        return DIGEST_LENGTH;
    }

    @Override
    public void reset() {
        super.reset();
        this.h0 = 0x67452301;
        this.h1 = 0xefcdab89;
        this.h2 = 0x98badcfe;
        this.h3 = 0x10325476;
        this.h4 = 0xc3d2e1f0;
        this.wordCount = 0;
        for (int i = 0; i < wBuffer.length; i++) {
            wBuffer[i] = 0;
        }
    }

    @Override
    public Memoable copy() {
        Sha1Digest d = new Sha1Digest(this);
        d.wBuffer = new int[80];
        CryptoServicesRegistrar.checkConstraints(d.cryptoServiceProperties());
        d.copyState(this);
        return d;
    }

    public void copyState(Sha1Digest t) {
        this.h0 = t.h0;
        this.h1 = t.h1;
        this.h2 = t.h2;
        this.h3 = t.h3;
        this.h4 = t.h4;
        // The whole 80-word buffer and wordCount are copied, so the clone resumes mid-block where
        // the source stopped.
        System.arraycopy(t.wBuffer, 0, this.wBuffer, 0, t.wBuffer.length);
        this.wordCount = t.wordCount;
    }

    @Override
    public void reset(Memoable other) {
        // other must be a Sha1Digest or the cast throws ClassCastException; copyIn restores the
        // GeneralDigest byte buffer and counters before this class's state.
        Sha1Digest d = (Sha1Digest) other;
        copyIn(d);
        copyState(d);
    }

    // Additive constants
    private static final int Y1 = 0x5a827999, Y2 = 0x6ed9eba1, Y3 = 0x8f1bbcdc, Y4 = 0xca62c1d6;

    /**
     * Per bit, u selects v where it is 1 and w where it is 0; e.g. choose(0xF0, 0xAA, 0x55) gives
     * 0xA5.
     */
    private int choose(int u, int v, int w) {
        return ((u & v) | ((~u) & w));
    }

    private int parity(int u, int v, int w) {
        return (u ^ v ^ w);
    }

    /**
     * A bit is set where at least two inputs have it; e.g. majority(6, 5, 3) gives 7, since each
     * bit is set in two of the three.
     */
    private int majority(int u, int v, int w) {
        return ((u & v) | (u & w) | (v & w));
    }

    @Override
    public void processBlock() {
        //
        // expand 16 word block into 80 word block.
        //
        for (int t = 16; t < 80; t++) {
            // Each new word is the XOR of four earlier ones rotated left by one; t - 16 is the
            // oldest, so the loop must start at 16.
            int tmp = wBuffer[t - 3] ^ wBuffer[t - 8] ^ wBuffer[t - 14] ^ wBuffer[t - 16];
            wBuffer[t] = tmp << 1 | tmp >>> (32 - 1);
        }

        //
        // set up working variables.
        //
        int A = h0;
        int B = h1;
        int C = h2;
        int D = h3;
        int E = h4;

        //
        // round 1
        //
        int idx = 0;

        // Each pass does five steps with the roles of A to E shifted by one, so after five steps
        // the names line up again and no values need swapping; four passes give a round of 20
        // steps, and idx reaches 80 after round 4.
        for (int j = 0; j < 4; j++) {
            // E = rotateLeft(A, 5) + choose(B, C, D) + E + wBuffer[idx++] + Y1
            // B = rotateLeft(B, 30)
            E = IntOps.sum((A << 5 | A >>> (32 - 5)) + choose(B, C, D), wBuffer[idx++], Y1, E);
            B = B << 30 | B >>> (32 - 30);


            D = IntOps.sum((E << 5 | E >>> (32 - 5)) + choose(A, B, C), wBuffer[idx++], Y1, D);
            A = A << 30 | A >>> (32 - 30);

            C = IntOps.sum((D << 5 | D >>> (32 - 5)) + choose(E, A, B), wBuffer[idx++], Y1, C);
            E = E << 30 | E >>> (32 - 30);

            B = IntOps.sum((C << 5 | C >>> (32 - 5)) + choose(D, E, A), wBuffer[idx++], Y1, B);
            D = D << 30 | D >>> (32 - 30);

            A = IntOps.sum((B << 5 | B >>> (32 - 5)) + choose(C, D, E), wBuffer[idx++], Y1, A);
            C = C << 30 | C >>> (32 - 30);
        }

        //
        // round 2
        //
        for (int j = 0; j < 4; j++) {
            // E = rotateLeft(A, 5) + parity(B, C, D) + E + wBuffer[idx++] + Y2
            // B = rotateLeft(B, 30)
            E = IntOps.sum((A << 5 | A >>> (32 - 5)) + parity(B, C, D), wBuffer[idx++], Y2, E);
            B = B << 30 | B >>> (32 - 30);

            D = IntOps.sum((E << 5 | E >>> (32 - 5)) + parity(A, B, C), wBuffer[idx++], Y2, D);
            A = A << 30 | A >>> (32 - 30);

            C = IntOps.sum((D << 5 | D >>> (32 - 5)) + parity(E, A, B), wBuffer[idx++], Y2, C);
            E = E << 30 | E >>> (32 - 30);

            B = IntOps.sum((C << 5 | C >>> (32 - 5)) + parity(D, E, A), wBuffer[idx++], Y2, B);
            D = D << 30 | D >>> (32 - 30);

            A = IntOps.sum((B << 5 | B >>> (32 - 5)) + parity(C, D, E), wBuffer[idx++], Y2, A);
            C = C << 30 | C >>> (32 - 30);
        }

        //
        // round 3
        //
        for (int j = 0; j < 4; j++) {
            // E = rotateLeft(A, 5) + majority(B, C, D) + E + wBuffer[idx++] + Y3
            // B = rotateLeft(B, 30)
            E = IntOps.sum((A << 5 | A >>> (32 - 5)) + majority(B, C, D), wBuffer[idx++], Y3, E);
            B = B << 30 | B >>> (32 - 30);

            D = IntOps.sum((E << 5 | E >>> (32 - 5)) + majority(A, B, C), wBuffer[idx++], Y3, D);
            A = A << 30 | A >>> (32 - 30);

            C = IntOps.sum((D << 5 | D >>> (32 - 5)) + majority(E, A, B), wBuffer[idx++], Y3, C);
            E = E << 30 | E >>> (32 - 30);

            B = IntOps.sum((C << 5 | C >>> (32 - 5)) + majority(D, E, A), wBuffer[idx++], Y3, B);
            D = D << 30 | D >>> (32 - 30);

            A = IntOps.sum((B << 5 | B >>> (32 - 5)) + majority(C, D, E), wBuffer[idx++], Y3, A);
            C = C << 30 | C >>> (32 - 30);
        }

        //
        // round 4
        //
        for (int j = 0; j <= 3; j++) {
            // E = rotateLeft(A, 5) + parity(B, C, D) + E + wBuffer[idx++] + Y4
            // B = rotateLeft(B, 30)
            E = IntOps.sum((A << 5 | A >>> (32 - 5)) + parity(B, C, D), wBuffer[idx++], Y4, E);
            B = B << 30 | B >>> (32 - 30);

            D = IntOps.sum((E << 5 | E >>> (32 - 5)) + parity(A, B, C), wBuffer[idx++], Y4, D);
            A = A << 30 | A >>> (32 - 30);

            C = IntOps.sum((D << 5 | D >>> (32 - 5)) + parity(E, A, B), wBuffer[idx++], Y4, C);
            E = E << 30 | E >>> (32 - 30);

            B = IntOps.sum((C << 5 | C >>> (32 - 5)) + parity(D, E, A), wBuffer[idx++], Y4, B);
            D = D << 30 | D >>> (32 - 30);

            A = IntOps.sum((B << 5 | B >>> (32 - 5)) + parity(C, D, E), wBuffer[idx++], Y4, A);
            C = C << 30 | C >>> (32 - 30);
        }

        // Adding the working variables back into the state, with int overflow wrapping modulo
        // 2^32, chains this block to the ones before it.
        h0 += A;
        h1 += B;
        h2 += C;
        h3 += D;
        h4 += E;

        //
        // reset start of the buffer.
        //
        wordCount = 0;
        // Only words 0 to 15 are cleared, because processWord refills them and the next expansion
        // recomputes words 16 to 79.
        for (int i = 0; i < 16; i++) {
            wBuffer[i] = 0;
        }
    }

    // The security strength this digest offers, for the registrar's constraint checks.
    @Override
    protected CryptoServiceProperties cryptoServiceProperties() {
        return new DefaultServiceProperties(getAlgorithmName(), 80, this, purpose);
    }
}
