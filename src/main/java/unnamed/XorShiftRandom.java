/*
 * Produces pseudo-random ints from five shift-and-xor state words plus an addend that grows by a
 * fixed step on each call. It is seeded from two ints and warmed up by discarding 64 outputs.
 */
package unnamed;

import java.io.Serializable;

public final class XorShiftRandom extends RandomSource implements Serializable {
    public int x;
    public int y;
    public int z;
    public int w;
    public int v;
    public int addend;

    public XorShiftRandom(int seed1, int seed2) {
        int inverted = ~seed1;
        this.x = seed1;
        this.y = seed2;
        int i = 0;
        this.z = 0;
        this.w = 0;
        this.v = inverted;
        // The addend mixes both seeds, and its later sums wrap on overflow like any Java int.
        this.addend = (seed1 << 10) ^ (seed2 >>> 4);
        if ((seed1 | seed2 | inverted) == 0) {
            Failures.throwIllegalArgument("Initial state must have at least one non-zero element.");
            throw null;
        }

        // discard the first outputs so the state is well mixed
        for ( ; i < 64; i++) {
            nextInt();
        }
    }

    @Override
    public final int getNextBits(int bitCount) {
        // Keeps the top bitCount bits. For 8, the shift is 24 and the mask -8>>31 is all ones. For
        // 0, Java treats a shift of 32 as 0, but the mask is 0, so the result is 0.
        return (nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public final int nextInt() {
        int t = this.x;
        t = t ^ (t >>> 2);
        this.x = this.y;
        this.y = this.z;
        this.z = this.w;
        int v0 = this.v;
        this.w = v0;
        // The new v depends only on the old x and the old v, while the other words move down one
        // place.
        this.v = t ^ (t << 1) ^ v0 ^ (v0 << 4);
        this.addend += 362437;
        return this.v + this.addend;
    }
}
