/*
 * Represents an element of the binary field GF(2^193) for Bouncy Castle's elliptic-curve code,
 * stored as four 64-bit limbs with the lowest limb first. Addition is limb-wise XOR, so
 * subtraction is the same operation and negation returns the element itself. Products and squares
 * are built in an eight-limb buffer by Gf2m193Field and then reduced to four limbs. The fused
 * forms multiplyPlusProduct and squarePlusProduct add two wide results before a single reduction.
 * Arithmetic results are new elements on fresh arrays.
 */
package unnamed;

import org.bouncycastle.math.ec.ECFieldElement;

import java.math.BigInteger;

public final class Gf2m193FieldElement extends ECFieldElement.AbstractF2m {
    /**
     * limbs[0] holds bits 0 to 63, so a value of at most 193 bits uses only bit 0 of limbs[3].
     */
    public final long[] limbs;

    /**
     * The zero element.
     */
    public Gf2m193FieldElement() {
        limbs = new long[4];
    }

    public Gf2m193FieldElement(BigInteger x) {
        // Only values from 0 to 2^193 - 1 are accepted; null, negative or longer values go to
        // Preconditions4.fail.
        if (x != null && x.signum() >= 0 && x.bitLength() <= 193) {
            limbs = org.bouncycastle.math.raw.Nat.fromBigInteger64(193, x);
        } else {
            Preconditions4.fail("x value invalid for SecT193FieldElement");
            throw null;
        }
    }

    /**
     * Keeps the given array itself, so the caller must not modify it afterwards.
     */
    public Gf2m193FieldElement(long[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public final ECFieldElement add(ECFieldElement other) {
        long[] y = ((Gf2m193FieldElement) other).limbs;
        long[] x = limbs;
        return new Gf2m193FieldElement(new long[]{x[0] ^ y[0], x[1] ^ y[1], x[2] ^ y[2], x[3] ^ y[3]});
    }

    @Override
    public final ECFieldElement addOne() {
        long[] limbs = this.limbs;
        // Adding one flips bit 0 of the lowest limb, which is the constant term.
        return new Gf2m193FieldElement(new long[]{limbs[0] ^ 1, limbs[1], limbs[2], limbs[3]});
    }

    @Override
    public final ECFieldElement subtract(ECFieldElement other) {
        return add(other);
    }

    @Override
    public final ECFieldElement divide(ECFieldElement other) {
        return multiply(other.invert());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Gf2m193FieldElement)) {
            return false;
        }
        Gf2m193FieldElement element = (Gf2m193FieldElement) obj;
        // Two elements are equal only when all four limbs match.
        return org.bouncycastle.math.raw.Nat256.eq64(limbs, element.limbs);
    }

    @Override
    public final int getFieldSize() {
        return 193;
    }

    @Override
    public final ECFieldElement invert() {
        long[] result = new long[4];
        long[] limbs = this.limbs;
        // Zero has no inverse and throws IllegalStateException instead.
        if (!org.bouncycastle.math.raw.Nat256.isZero64(limbs)) {
            // inversion through a chain of repeated squarings and multiplications
            long[] t0 = new long[4];
            long[] t1 = new long[4];
            long[] wide = new long[8];
            // With a = x squared, the steps raise t0 to a^(2^k - 1) for k = 1, 2, 3, 6, 12, 24,
            // 48, 96 and finally 192, each squareTimes by k followed by a multiply doubling k once
            // k reaches 3. The result a^(2^192 - 1) equals x^(2^193 - 2), which is the inverse
            // because x^(2^193 - 1) is 1 for any nonzero x.
            Gf2m193Field.squareExtended(limbs, wide);
            Gf2m193Field.reduce(wide, t0);
            Gf2m193Field.squareTimes(t0, 1, t1);
            Gf2m193Field.multiply(t0, t1, t0);
            Gf2m193Field.squareTimes(t1, 1, t1);
            Gf2m193Field.multiply(t0, t1, t0);
            Gf2m193Field.squareTimes(t0, 3, t1);
            Gf2m193Field.multiply(t0, t1, t0);
            Gf2m193Field.squareTimes(t0, 6, t1);
            Gf2m193Field.multiply(t0, t1, t0);
            Gf2m193Field.squareTimes(t0, 12, t1);
            Gf2m193Field.multiply(t0, t1, t0);
            Gf2m193Field.squareTimes(t0, 24, t1);
            Gf2m193Field.multiply(t0, t1, t0);
            Gf2m193Field.squareTimes(t0, 48, t1);
            Gf2m193Field.multiply(t0, t1, t0);
            Gf2m193Field.squareTimes(t0, 96, t1);
            Gf2m193Field.multiply(t0, t1, result);
            return new Gf2m193FieldElement(result);
        }
        throw new IllegalStateException();
    }

    @Override
    public final boolean isOne() {
        return org.bouncycastle.math.raw.Nat256.isOne64(limbs);
    }

    @Override
    public final int hashCode() {
        // Mixes the hash of the four limbs with a fixed constant.
        return ByteArrayUtils.hashOf(limbs, 4) ^ 1930015;
    }

    @Override
    public final boolean isZero() {
        return org.bouncycastle.math.raw.Nat256.isZero64(limbs);
    }

    @Override
    public final ECFieldElement multiply(ECFieldElement other) {
        long[] result = new long[4];
        Gf2m193Field.multiply(this.limbs, ((Gf2m193FieldElement) other).limbs, result);
        return new Gf2m193FieldElement(result);
    }

    @Override
    public final ECFieldElement multiplyMinusProduct(ECFieldElement first, ECFieldElement second, ECFieldElement third) {
        // Subtraction equals addition in this field, so this gives the same result as
        // multiplyPlusProduct.
        return multiplyPlusProduct(first, second, third);
    }

    @Override
    public final ECFieldElement multiplyPlusProduct(ECFieldElement first, ECFieldElement second, ECFieldElement third) {
        long[] y = ((Gf2m193FieldElement) first).limbs;
        long[] u = ((Gf2m193FieldElement) second).limbs;
        long[] v = ((Gf2m193FieldElement) third).limbs;
        long[] sum = new long[8];
        long[] product = new long[8];
        Gf2m193Field.multiplyExtended(this.limbs, y, product);
        Gf2m193Field.addExtended(sum, product, sum);
        long[] product2 = new long[8];
        Gf2m193Field.multiplyExtended(u, v, product2);
        Gf2m193Field.addExtended(sum, product2, sum);
        long[] result = new long[4];
        Gf2m193Field.reduce(sum, result);
        return new Gf2m193FieldElement(result);
    }

    @Override
    public final ECFieldElement negate() {
        // In characteristic 2 every element is its own negative.
        return this;
    }

    @Override
    public final ECFieldElement sqrt() {
        // square root: split each limb into even and odd bits, then recombine
        long[] limbs = this.limbs;
        long u0 = org.bouncycastle.math.raw.Interleave.unshuffle(limbs[0]);
        long u1 = org.bouncycastle.math.raw.Interleave.unshuffle(limbs[1]);
        long odd0 = (u0 >>> 32) | (u1 & ~4294967295L);
        long u2 = org.bouncycastle.math.raw.Interleave.unshuffle(limbs[2]);
        long even1 = (u2 & 4294967295L) ^ (limbs[3] << 32);
        long odd1 = u2 >>> 32;
        // The halves gathered from even bit positions form the result directly, while the halves
        // from odd bit positions, odd0 and odd1, are XORed in at fixed shifts.
        return new Gf2m193FieldElement(new long[]{((u0 & 4294967295L) | (u1 << 32)) ^ (odd0 << 8),
                even1 ^ (odd1 << 8) ^ (odd0 >>> 56) ^ (odd0 << 33), (odd0 >>> 31) ^ (odd1 << 33), u2 >>> 63});
    }

    @Override
    public final ECFieldElement square() {
        long[] result = new long[4];
        long[] wide = new long[8];
        Gf2m193Field.squareExtended(this.limbs, wide);
        Gf2m193Field.reduce(wide, result);
        return new Gf2m193FieldElement(result);
    }

    @Override
    public final ECFieldElement squarePlusProduct(ECFieldElement first, ECFieldElement second) {
        long[] u = ((Gf2m193FieldElement) first).limbs;
        long[] v = ((Gf2m193FieldElement) second).limbs;
        long[] sum = new long[8];
        long[] square = new long[8];
        Gf2m193Field.squareExtended(this.limbs, square);
        Gf2m193Field.addExtended(sum, square, sum);
        long[] product = new long[8];
        Gf2m193Field.multiplyExtended(u, v, product);
        Gf2m193Field.addExtended(sum, product, sum);
        long[] result = new long[4];
        Gf2m193Field.reduce(sum, result);
        return new Gf2m193FieldElement(result);
    }

    @Override
    public final ECFieldElement squarePow(int n) {
        // An n below 1 returns the element unchanged; otherwise the element is squared n times,
        // giving x^(2^n).
        if (n < 1) {
            return this;
        }
        long[] result = new long[4];
        Gf2m193Field.squareTimes(this.limbs, n, result);
        return new Gf2m193FieldElement(result);
    }

    @Override
    public final boolean testBitZero() {
        return (this.limbs[0] & 1) != 0;
    }

    @Override
    public final BigInteger toBigInteger() {
        return org.bouncycastle.math.raw.Nat256.toBigInteger64(this.limbs);
    }

    @Override
    public final ECFieldElement halfTrace() {
        // half-trace: repeated double squaring, adding the input after each step
        long[] result = new long[4];
        long[] wide = new long[8];
        long[] x = this.limbs;
        org.bouncycastle.math.raw.Nat256.copy64(x, result);
        // i runs 1, 3, ..., 191, so 96 rounds each raise the running value to the fourth power and
        // add x, ending with x + x^4 + x^16 + ... + x^(4^96).
        for (int i = 1; i < 193; i += 2) {
            Gf2m193Field.squareExtended(result, wide);
            Gf2m193Field.reduce(wide, result);
            Gf2m193Field.squareExtended(result, wide);
            Gf2m193Field.reduce(wide, result);
            result[0] = x[0] ^ result[0];
            result[1] = x[1] ^ result[1];
            result[2] = x[2] ^ result[2];
            result[3] = x[3] ^ result[3];
        }
        return new Gf2m193FieldElement(result);
    }

    @Override
    public final boolean hasFastTrace() {
        return true;
    }

    @Override
    public final int trace() {
        return ((int) this.limbs[0]) & 1;
    }

    @Override
    public final String getFieldName() {
        return "F2m";
    }
}
