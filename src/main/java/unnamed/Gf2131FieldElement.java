/*
 * Implements arithmetic on 131-bit binary field elements, each held as three 64-bit words with the
 * lowest bits in values[0]. Carry-less multiplication, squaring and reduction are delegated to
 * Bouncy Castle's SecT131Field, and addition is a word-wise XOR. Each operation returns a new
 * element, except negate and squarePow with e below 1, which return this. Inversion and division
 * are built from the multiply and square primitives, and sqrt relies on SQRT_Z, which is computed
 * once at class load.
 */
package unnamed;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecT131Field;

import java.math.BigInteger;

/**
 * Element of the binary field <code>F<sub>2<sup>131</sup></sub></code>,
 * held as three 64-bit words.
 */
public final class Gf2131FieldElement
        extends ECFieldElement.AbstractF2m {
    /**
     * Word i holds bits 64*i to 64*i+63, so a reduced element uses only the low 3 bits of
     * values[2].
     */
    public final long[] values;

    /** The square root of z (the element with only bit 1 set), used by sqrt(). */
    private static final long[] SQRT_Z = new long[3];

    static {
        SecT131Field.sqrt(new long[] { 2L, 0L, 0L }, SQRT_Z);
    }

    public Gf2131FieldElement() {
        values = new long[3];
    }

    public Gf2131FieldElement(BigInteger x) {
        // Accepts only non-null, non-negative values of at most 131 bits.
        if (x == null || x.signum() < 0 || x.bitLength() > 131) {
            throw new IllegalArgumentException("x value invalid for SecT131FieldElement");
        }
        // For example, x = 2^130 becomes {0, 0, 4}.
        this.values = org.bouncycastle.math.raw.Nat.fromBigInteger64(131, x);
    }

    /**
     * Stores the array without copying, so later writes to it change this element. Every caller in
     * this class passes a freshly allocated array.
     */
    public Gf2131FieldElement(long[] x) {
        values = x;
    }

    @Override
    public ECFieldElement add(ECFieldElement b) {
        // Addition here is XOR with no carries: {5,0,0} + {3,0,0} = {6,0,0}. b must be a
        // Gf2131FieldElement, or the cast throws.
        final long[] x = ((Gf2131FieldElement) b).values;
        final long[] z = new long[] {
                values[0] ^ x[0],
                values[1] ^ x[1],
                values[2] ^ x[2]
        };
        return new Gf2131FieldElement(z);
    }

    @Override
    public ECFieldElement subtract(ECFieldElement b) {
        return add(b);
    }

    @Override
    public String getFieldName() {
        return "SecT131Field";
    }

    @Override
    public ECFieldElement multiply(ECFieldElement b) {
        final long[] z = new long[3];
        final long[] x = ((Gf2131FieldElement) b).values;
        SecT131Field.multiply(values, x, z);
        return new Gf2131FieldElement(z);
    }

    @Override
    public ECFieldElement divide(ECFieldElement b) {
        // Dividing by zero throws IllegalStateException, raised by invert.
        return multiply(b.invert());
    }

    @Override
    public ECFieldElement addOne() {
        return new Gf2131FieldElement(new long[] {
                values[0] ^ 1,
                values[1],
                values[2]
        });
    }

    @Override
    public ECFieldElement negate() {
        // -x == x holds for all x in F2m
        return this;
    }

    @Override
    public ECFieldElement square() {
        final long[] z = new long[3];
        final long[] t = new long[5]; // temp
        SecT131Field.square(values, z);
        return new Gf2131FieldElement(z);
    }

    @Override
    public ECFieldElement invert() {
        // x^-1 = x^(2^131 - 2), built up by repeated squaring and multiplication
        final long[] y = new long[3];
        long[] x = this.values;
        // Zero has no inverse, so it skips the chain and reaches the exception below.
        if (!org.bouncycastle.math.raw.Nat192.isZero64(x)) {
            final long[] t1 = new long[3];
            final long[] t2 = new long[3];
            final long[] t3 = new long[5]; // temp

            // Each squareN(·, k) followed by a multiply doubles the run of ones in the exponent.
            // The steps give x^3 = x^(2^2-1), then 2^4-1, 2^8-1, 2^16-1 and 2^32-1, and end with
            // x^(2^64-1) in t2, with t1 and t2 taking turns as output.
            SecT131Field.square(x, t1);
            SecT131Field.multiply(t1, x, t1);

            SecT131Field.squareN(t1, 2, t2);
            SecT131Field.multiply(t2, t1, t2);

            SecT131Field.squareN(t2, 4, t1);
            SecT131Field.multiply(t1, t2, t1);

            SecT131Field.squareN(t1, 8, t2);
            SecT131Field.multiply(t2, t1, t2);

            SecT131Field.squareN(t2, 16, t1);
            SecT131Field.multiply(t1, t2, t1);

            SecT131Field.squareN(t1, 32, t2);
            SecT131Field.multiply(t2, t1, t2);

            final long[] t4 = new long[5];
            // One square and a multiply by x take the exponent from 2^64-1 to 2^65-1.
            SecT131Field.square(t2, t2);
            SecT131Field.multiply(t2, x, t2);

            // Squaring 65 times and multiplying by the previous value gives x^(2^130-1). The final
            // square below turns this into 2^131-2.
            SecT131Field.squareN(t2, 65, t1);
            SecT131Field.multiply(t1, t2, t1);

            final long[] t5 = new long[5];
            SecT131Field.square(t1, y);
            return new Gf2131FieldElement(y);
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean isOne() {
        final long[] x = values;
        if (x[0] != 1) return false;
        for (int i = 1; i < 3; ++i) if (x[i] != 0) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes a fixed constant into the hash of the three words, so elements that equals treats
        // as equal also hash alike.
        return 131832 ^ org.bouncycastle.util.Arrays.hashCode(values, 0, 3);
    }

    @Override
    public boolean isZero() {
        return org.bouncycastle.math.raw.Nat192.isZero64(values);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof Gf2131FieldElement)) {
            return false;
        }

        final long[] b = ((Gf2131FieldElement) obj).values;
        for (int i=2; i>=0; --i) if (values[i] != b[i]) return false;
        return true;
    }

    @Override
    public int getFieldSize() {
        return 131;
    }

    @Override
    public BigInteger toBigInteger() {
        return org.bouncycastle.math.raw.Nat192.toBigInteger64(values);
    }

    public boolean isBinary() {
        return true;
    }

    @Override
    public int trace() {
        final long x1 = values[0],
                x2 = values[1],
                x3 = values[2];
        // XORs bit 0, bit 123 (bit 59 of word 1) and bit 129 (bit 1 of word 2). The & 1 keeps only
        // that parity, so the result is 0 or 1.
        return (int) (x1 ^ (x2 >>> 59)
                ^ (x3 >>> 1)) & 1;
    }

    @Override
    public ECFieldElement multiplyPlusProduct(ECFieldElement b, ECFieldElement x, ECFieldElement y) {
        long[] ax = values,
                bx = ((Gf2131FieldElement) b).values,
                xx = ((Gf2131FieldElement) x).values,
                yx = ((Gf2131FieldElement) y).values;

        long[] tt = new long[5];
        long[] u = new long[8];
        // Both products are formed unreduced in wide buffers, combined by XOR and reduced once at
        // the end, giving this*b + x*y.
        SecT131Field.multiplyAddToExt(ax, bx, u);
        SecT131Field.addExt(tt, u, tt);
        long[] v = new long[8];
        SecT131Field.multiplyAddToExt(xx, yx, v);
        SecT131Field.addExt(tt, v, tt);

        final long[] z = new long[3];
        SecT131Field.reduce(tt, z);
        return new Gf2131FieldElement(z);
    }

    @Override
    public ECFieldElement multiplyMinusProduct(final ECFieldElement b, final ECFieldElement x, final ECFieldElement y)
    {
        // With characteristic 2, this*b - x*y equals this*b + x*y, so the plus version is reused.
        return multiplyPlusProduct(b, x, y);
    }

    @Override
    public ECFieldElement squarePlusProduct(ECFieldElement x, ECFieldElement y) {
        long[] ax = values,
                xx = ((Gf2131FieldElement) x).values,
                yx = ((Gf2131FieldElement) y).values;

        long[] tt = new long[5];
        long[] u = new long[5];
        // Same scheme as multiplyPlusProduct with the first product replaced by the square of
        // this, giving this^2 + x*y.
        SecT131Field.squareAddToExt(ax, u);
        SecT131Field.addExt(tt, u, tt);
        long[] v = new long[8];
        SecT131Field.multiplyAddToExt(xx, yx, v);
        SecT131Field.addExt(tt, v, tt);

        final long[] z = new long[3];
        SecT131Field.reduce(tt, z);
        return new Gf2131FieldElement(z);
    }

    @Override
    public ECFieldElement sqrt() {
        // square root via bit unshuffling of each word
        final long[] ax = values;
        long u0, u1, u2, v0, v1;

        // unshuffle moves a word's even-indexed bits into its low 32 bits and its odd-indexed bits
        // into the high 32. The even halves u0, u1 and u2 are already the root of the even part,
        // because bit 2i maps to bit i. The odd halves are packed into v0 and v1.
        u0 = org.bouncycastle.math.raw.Interleave.unshuffle(ax[0]);
        v0 = u0 >>> 32;      u0 = u0 & 0xffffffffL;
        u1 = org.bouncycastle.math.raw.Interleave.unshuffle(ax[1]);
        v0 |= (u1 & 0xffffffff00000000L);
        u1 = u1 & 0xffffffffL;
        u2 = org.bouncycastle.math.raw.Interleave.unshuffle(ax[2]);
        v1 = u2 >>> 32;      u2 = u2 & 0xffffffffL;

        final long[] z = new long[3];
        // Since sqrt(x) = even(x) + sqrt(z) * odd(x), the odd bits are multiplied by SQRT_Z and
        // the even bits are XORed in after. For example, with only bit 2 set, u0 = 2 and v0 = 0,
        // which gives z.
        SecT131Field.multiply(new long[] { v0, v1, 0L }, SQRT_Z, z);

        z[0] ^= u0;
        z[0] ^= (u1 << 32);
        z[1] ^= u2;
        return new Gf2131FieldElement(z);
    }

    @Override
    public ECFieldElement halfTrace() {
        final long[] z = new long[3];
        final long[] beta = values;
        final long[] t0 = new long[5]; // temp
        z[0] = beta[0];
        z[1] = beta[1];
        z[2] = beta[2];

        // Runs 65 times (i = 1, 3, ..., 129), and each pass sets z = z^4 + beta. z ends as beta +
        // beta^4 + beta^16 + ... + beta^(2^130).
        for (int i = 1; i < 131; i += 2) {
            SecT131Field.square(z, z);

            SecT131Field.square(z, z);

            z[0] ^= beta[0];
            z[1] ^= beta[1];
            z[2] ^= beta[2];
        }
        return new Gf2131FieldElement(z);
    }

    @Override
    public ECFieldElement squarePow(int e) {
        // Squares e times, so e = 3 gives this^8.
        if (e < 1) return this;
        final long[] z = new long[3];
        SecT131Field.squareN(values, e, z);
        return new Gf2131FieldElement(z);
    }

    @Override
    public boolean testBitZero() {
        return (values[0] & 1) != 0;
    }
}
