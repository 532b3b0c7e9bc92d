/*
 * Represents an element of the secp224k1 prime field, held as seven 32-bit ints, with the
 * arithmetic done by BouncyCastle's SecP224K1Field and Nat224. Each operation writes into a
 * freshly allocated seven-int array and wraps it in a new element, so arithmetic leaves its
 * operands unchanged. The BigInteger constructor accepts only values in [0, Q). sqrt runs a fixed
 * chain of squarings and multiplications, then confirms the candidate by squaring it.
 */
package unnamed;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP224K1Field;
import org.bouncycastle.math.raw.Nat224;
import org.bouncycastle.util.encoders.Hex;

import java.math.BigInteger;

public final class P224K1FieldElement extends ECFieldElement.AbstractFp {
    /**
     * The field modulus; it bounds the values the BigInteger constructor accepts and gives the
     * field size through its bit length.
     */
    public static final BigInteger Q = new BigInteger(1, Hex.decodeStrict("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFE56D"));
    /**
     * A multiplier that sqrt applies when the first root candidate fails the squaring check.
     */
    public static final int[] sqrtConstants = {868209154, -587542221, 579297866, -1014948952, -1470801668, 514782679, -1897982644};
    /**
     * Seven 32-bit ints, 224 bits in all, holding the element's value.
     */
    public final int[] x;

    /**
     * Creates the zero element.
     */
    public P224K1FieldElement() {
        this.x = new int[7];
    }

    public P224K1FieldElement(BigInteger value) {
        // Rejects null, negative values and values of Q or above; Q itself is refused.
        if (value != null && value.signum() >= 0 && value.compareTo(Q) < 0) {
            this.x = SecP224K1Field.fromBigInteger(value);
            return;
        }
        Preconditions4.fail("x value invalid for SecP224K1FieldElement");
        throw null;
    }

    /**
     * Stores the array without copying it, so the caller must not change the array afterwards.
     */
    public P224K1FieldElement(int[] x) {
        this.x = x;
    }

    @Override
    public final String getFieldName() {
        return "SecP224K1Field";
    }

    @Override
    public final ECFieldElement add(ECFieldElement b) {
        int[] z = new int[7];
        // b must be a P224K1FieldElement; any other ECFieldElement causes a ClassCastException
        // here.
        int[] other = ((P224K1FieldElement) b).x;
        SecP224K1Field.add(this.x, other, z);
        return new P224K1FieldElement(z);
    }

    @Override
    public final ECFieldElement addOne() {
        int[] z = new int[7];
        SecP224K1Field.addOne(this.x, z);
        return new P224K1FieldElement(z);
    }

    @Override
    public final ECFieldElement divide(ECFieldElement b) {
        // this * b.invert()
        int[] z = new int[7];
        int[] other = ((P224K1FieldElement) b).x;
        // z first receives b's inverse and is then used as both input and output of the multiply,
        // so a single buffer serves both steps.
        SecP224K1Field.inv(other, z);
        SecP224K1Field.multiply(z, this.x, z);
        return new P224K1FieldElement(z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof P224K1FieldElement) {
            return Nat224.eq(this.x, ((P224K1FieldElement) obj).x);
        }
        return false;
    }

    @Override
    public final int getFieldSize() {
        return Q.bitLength();
    }

    @Override
    public final int hashCode() {
        // Combines the modulus hash with a hash of the seven ints, so elements that equals treats
        // as equal hash the same.
        return Q.hashCode() ^ ByteArrayUtils.hash(7, this.x);
    }

    @Override
    public final ECFieldElement invert() {
        int[] z = new int[7];
        SecP224K1Field.inv(this.x, z);
        return new P224K1FieldElement(z);
    }

    @Override
    public final boolean isOne() {
        return Nat224.isOne(this.x);
    }

    @Override
    public final boolean isZero() {
        return Nat224.isZero(this.x);
    }

    @Override
    public final ECFieldElement multiply(ECFieldElement b) {
        int[] z = new int[7];
        int[] other = ((P224K1FieldElement) b).x;
        SecP224K1Field.multiply(this.x, other, z);
        return new P224K1FieldElement(z);
    }

    @Override
    public final ECFieldElement negate() {
        int[] z = new int[7];
        // Zero maps to 0 rather than p, which keeps the result below the modulus.
        SecP224K1Field.negate(this.x, z);
        return new P224K1FieldElement(z);
    }

    // Square root by a fixed addition chain; returns null when no root exists.
    @Override
    public final ECFieldElement sqrt() {
        int[] value = this.x;
        // Zero and one are their own square roots, so the element itself is returned.
        if (!Nat224.isZero(value) && !Nat224.isOne(value)) {
            int[] t1 = new int[7];
            // Each squareN(a, n, b) squares a n times into b, and each multiply folds in an
            // earlier saved power; the chain ends with the candidate root in t3.
            SecP224K1Field.square(value, t1);
            SecP224K1Field.multiply(t1, value, t1);
            SecP224K1Field.square(t1, t1);
            SecP224K1Field.multiply(t1, value, t1);
            int[] t2 = new int[7];
            SecP224K1Field.square(t1, t2);
            SecP224K1Field.multiply(t2, value, t2);
            int[] t3 = new int[7];
            SecP224K1Field.squareN(t2, 4, t3);
            SecP224K1Field.multiply(t3, t2, t3);
            int[] t4 = new int[7];
            SecP224K1Field.squareN(t3, 3, t4);
            SecP224K1Field.multiply(t4, t1, t4);
            SecP224K1Field.squareN(t4, 8, t4);
            SecP224K1Field.multiply(t4, t3, t4);
            SecP224K1Field.squareN(t4, 4, t3);
            SecP224K1Field.multiply(t3, t2, t3);
            SecP224K1Field.squareN(t3, 19, t2);
            SecP224K1Field.multiply(t2, t4, t2);
            int[] t5 = new int[7];
            SecP224K1Field.squareN(t2, 42, t5);
            SecP224K1Field.multiply(t5, t2, t5);
            SecP224K1Field.squareN(t5, 23, t2);
            SecP224K1Field.multiply(t2, t3, t2);
            SecP224K1Field.squareN(t2, 84, t3);
            SecP224K1Field.multiply(t3, t5, t3);
            SecP224K1Field.squareN(t3, 20, t3);
            SecP224K1Field.multiply(t3, t4, t3);
            SecP224K1Field.squareN(t3, 3, t3);
            SecP224K1Field.multiply(t3, value, t3);
            SecP224K1Field.squareN(t3, 2, t3);
            SecP224K1Field.multiply(t3, value, t3);
            SecP224K1Field.squareN(t3, 4, t3);
            SecP224K1Field.multiply(t3, t1, t3);
            SecP224K1Field.square(t3, t3);
            // Squaring the candidate and comparing the result with value confirms whether it is a
            // root.
            SecP224K1Field.square(t3, t5);
            if (Nat224.eq(value, t5)) {
                return new P224K1FieldElement(t3);
            }
            // If the first candidate fails, it is multiplied by sqrtConstants and checked again;
            // if both fail, value has no square root and null is returned.
            SecP224K1Field.multiply(t3, sqrtConstants, t3);
            SecP224K1Field.square(t3, t5);
            if (Nat224.eq(value, t5)) {
                return new P224K1FieldElement(t3);
            }
            return null;
        }
        return this;
    }

    @Override
    public final ECFieldElement square() {
        int[] z = new int[7];
        SecP224K1Field.square(this.x, z);
        return new P224K1FieldElement(z);
    }

    @Override
    public final ECFieldElement subtract(ECFieldElement b) {
        int[] z = new int[7];
        int[] other = ((P224K1FieldElement) b).x;
        SecP224K1Field.subtract(this.x, other, z);
        return new P224K1FieldElement(z);
    }

    @Override
    public final boolean testBitZero() {
        // True when the lowest bit is set, meaning the value is odd.
        return Nat224.getBit(this.x, 0) == 1;
    }

    @Override
    public final BigInteger toBigInteger() {
        return Nat224.toBigInteger(this.x);
    }
}
