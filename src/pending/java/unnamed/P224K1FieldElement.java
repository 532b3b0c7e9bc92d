package unnamed;

import org.bouncycastle.math.ec.ECFieldElement;

import java.math.BigInteger;

/**
 * Field element modulo Q, held as seven 32-bit limbs (7 * 32 = 224 bits). Limb 6 is the most
 * significant.
 */
public final class P224K1FieldElement extends ECFieldElement.AbstractFp {
    public static final BigInteger Q = new BigInteger(1, HexUtil.decodeHex("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFE56D"));
    public static final int[] sqrtConstants = {868209154, -587542221, 579297866, -1014948952, -1470801668, 514782679, -1897982644};
    public final int[] x;

    public P224K1FieldElement() {
        this.x = new int[7];
    }

    public P224K1FieldElement(BigInteger value) {
        // Accepts only 0 <= value < Q. A null, negative or too-large value fails.
        if (value != null && value.signum() >= 0 && value.compareTo(Q) < 0) {
            int[] limbs = FieldOps.fromBigInteger(value);
            this.x = limbs;
            // The all-ones top-limb test cheaply rules out most values before the full compare.
            // Values at or above the prime are folded back into range by adding 6803.
            if (limbs[6] == -1 && FieldOps.geModulus(limbs, Closeables.PRIME)) {
                FieldOps.addWord(this.x, 7, 6803);
                return;
            }
            return;
        }
        Preconditions4.fail("x value invalid for SecP224K1FieldElement");
        throw null;
    }

    /**
     * Wraps the array without copying, so the caller must not change it afterwards.
     */
    public P224K1FieldElement(int[] x) {
        this.x = x;
    }

    @Override
    public final ECFieldElement add(ECFieldElement b) {
        int[] z = new int[7];
        int[] other = ((P224K1FieldElement) b).x;
        // A carry out of the top limb and a sum at or above the prime both need one fold back into
        // range.
        if (FieldOps.addLimbs(this.x, other, z) != 0 || (z[6] == -1 && FieldOps.geModulus(z, Closeables.PRIME))) {
            FieldOps.addWord(z, 7, 6803);
        }
        return new P224K1FieldElement(z);
    }

    @Override
    public final ECFieldElement addOne() {
        int[] z = new int[7];
        // Reduced with the same carry-or-compare rule as add.
        if (FieldOps.negateLimbs(7, this.x, z) != 0 || (z[6] == -1 && FieldOps.geModulus(z, Closeables.PRIME))) {
            FieldOps.addWord(z, 7, 6803);
        }
        return new P224K1FieldElement(z);
    }

    @Override
    public final ECFieldElement divide(ECFieldElement b) {
        // reduceProduct(PRIME, ...) is the same call invert uses, so this computes this *
        // b.invert().
        int[] z = new int[7];
        int[] other = ((P224K1FieldElement) b).x;
        FieldOps.reduceProduct(Closeables.PRIME, other, z);
        Closeables.mulMod(z, this.x, z);
        return new P224K1FieldElement(z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof P224K1FieldElement) {
            return FieldOps.limbsEqual(this.x, ((P224K1FieldElement) obj).x);
        }
        return false;
    }

    @Override
    public final int getFieldSize() {
        return Q.bitLength();
    }

    @Override
    public final int hashCode() {
        // Equal elements have equal limbs, so the hash agrees with equals.
        return Q.hashCode() ^ ByteArrayUtils.hash(7, this.x);
    }

    @Override
    public final ECFieldElement invert() {
        int[] z = new int[7];
        FieldOps.reduceProduct(Closeables.PRIME, this.x, z);
        return new P224K1FieldElement(z);
    }

    @Override
    public final boolean isOne() {
        return FieldOps.isOneLimbs(this.x);
    }

    @Override
    public final boolean isZero() {
        return FieldOps.isZeroLimbs(this.x);
    }

    @Override
    public final ECFieldElement multiply(ECFieldElement b) {
        int[] z = new int[7];
        int[] other = ((P224K1FieldElement) b).x;
        Closeables.mulMod(this.x, other, z);
        return new P224K1FieldElement(z);
    }

    @Override
    public final ECFieldElement negate() {
        int[] z = new int[7];
        int[] p = Closeables.PRIME;
        // The OR of all limbs is zero only when the element is zero.
        int bits = 0;
        for (int i = 0; i < 7; i++) {
            bits |= this.x[i];
        }
        // branch-free test whether every limb is zero
        if ((bits >>> 1 | bits & 1) - 1 >> 31 != 0) {
            // Zero maps to p - p = 0 rather than p, which keeps the result below the modulus.
            FieldOps.subtractLimbs(p, p, z);
        } else {
            FieldOps.subtractLimbs(p, this.x, z);
        }
        return new P224K1FieldElement(z);
    }

    // Square root by a fixed addition chain; returns null when no root exists.
    @Override
    public final ECFieldElement sqrt() {
        int[] value = this.x;
        // Zero and one are their own roots and are returned unchanged.
        if (!FieldOps.isZeroLimbs(value) && !FieldOps.isOneLimbs(value)) {
            int[] t1 = new int[7];
            Closeables.sqrMod(value, t1);
            Closeables.mulMod(t1, value, t1);
            Closeables.sqrMod(t1, t1);
            Closeables.mulMod(t1, value, t1);
            int[] t2 = new int[7];
            Closeables.sqrMod(t1, t2);
            Closeables.mulMod(t2, value, t2);
            int[] t3 = new int[7];
            Closeables.sqrNMod(4, t2, t3);
            Closeables.mulMod(t3, t2, t3);
            int[] t4 = new int[7];
            Closeables.sqrNMod(3, t3, t4);
            Closeables.mulMod(t4, t1, t4);
            Closeables.sqrNMod(8, t4, t4);
            Closeables.mulMod(t4, t3, t4);
            Closeables.sqrNMod(4, t4, t3);
            Closeables.mulMod(t3, t2, t3);
            Closeables.sqrNMod(19, t3, t2);
            Closeables.mulMod(t2, t4, t2);
            int[] t5 = new int[7];
            Closeables.sqrNMod(42, t2, t5);
            Closeables.mulMod(t5, t2, t5);
            Closeables.sqrNMod(23, t5, t2);
            Closeables.mulMod(t2, t3, t2);
            Closeables.sqrNMod(84, t2, t3);
            Closeables.mulMod(t3, t5, t3);
            Closeables.sqrNMod(20, t3, t3);
            Closeables.mulMod(t3, t4, t3);
            Closeables.sqrNMod(3, t3, t3);
            Closeables.mulMod(t3, value, t3);
            Closeables.sqrNMod(2, t3, t3);
            Closeables.mulMod(t3, value, t3);
            Closeables.sqrNMod(4, t3, t3);
            Closeables.mulMod(t3, t1, t3);
            Closeables.sqrMod(t3, t3);
            Closeables.sqrMod(t3, t5);
            // The candidate is accepted only if its square equals the input.
            if (FieldOps.limbsEqual(value, t5)) {
                return new P224K1FieldElement(t3);
            }
            // Second candidate: the first one multiplied by sqrtConstants. If it also fails the
            // square check, there is no root and null is returned.
            Closeables.mulMod(t3, sqrtConstants, t3);
            Closeables.sqrMod(t3, t5);
            if (FieldOps.limbsEqual(value, t5)) {
                return new P224K1FieldElement(t3);
            }
            return null;
        }
        return this;
    }

    @Override
    public final ECFieldElement square() {
        int[] z = new int[7];
        Closeables.sqrMod(this.x, z);
        return new P224K1FieldElement(z);
    }

    @Override
    public final ECFieldElement subtract(ECFieldElement b) {
        int[] z = new int[7];
        int[] other = ((P224K1FieldElement) b).x;
        Closeables.subMod(this.x, other, z);
        return new P224K1FieldElement(z);
    }

    @Override
    public final boolean testBitZero() {
        // True when the element is odd.
        return FieldOps.testBit0(this.x) == 1;
    }

    @Override
    public final BigInteger toBigInteger() {
        return FieldOps.toBigInteger(this.x);
    }
}
