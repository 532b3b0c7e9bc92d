/*
 * An element of the P-256 prime field, stored as eight 32-bit limbs, with arithmetic done by the
 * BouncyCastle SecP256R1Field and Nat256 routines. Each operation writes into a new eight-int
 * array and wraps it in a new element, so an element's own methods leave its limbs unchanged. The
 * int[] constructor keeps the array it is given without copying it. Binary operations cast their
 * operand to this class, so mixing in another field element type throws ClassCastException.
 */
package unnamed;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP256R1Curve;
import org.bouncycastle.math.ec.custom.sec.SecP256R1Field;
import org.bouncycastle.math.raw.Nat256;

import java.math.BigInteger;

public final class P256FieldElement extends ECFieldElement.AbstractFp {
    /**
     * The field prime q of P-256; it is used for the constructor's range check, the field size of
     * 256 bits, and the hash.
     */
    public static final BigInteger curveOrder = SecP256R1Curve.q;

    /**
     * Least significant word first: limbs[0] holds the low 32 bits, and testBitZero reads from it.
     */
    public final int[] limbs;

    public P256FieldElement() {
        this.limbs = new int[8];
    }

    public P256FieldElement(BigInteger x) {
        // Only values with 0 <= x < q are accepted; null, negative values and q itself are
        // rejected.
        if (x == null || x.signum() < 0 || x.compareTo(curveOrder) >= 0) {
            throw new IllegalArgumentException("x value invalid for SecP256R1FieldElement");
        }

        this.limbs = SecP256R1Field.fromBigInteger(x);
    }

    public P256FieldElement(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public final String getFieldName() {
        return "SecP256R1Field";
    }

    @Override
    public final ECFieldElement add(ECFieldElement b) {
        int[] z = new int[8];
        int[] getParent = (((P256FieldElement) b).limbs);
        SecP256R1Field.add(limbs, getParent, z);
        return new P256FieldElement(z);
    }

    @Override
    public final ECFieldElement addOne() {
        int[] z = new int[8];
        SecP256R1Field.addOne(limbs, z);
        return new P256FieldElement(z);
    }

    @Override
    public final ECFieldElement divide(ECFieldElement b) {
        int[] z = new int[8];
        int[] getParent = (((P256FieldElement) b).limbs);
        // Computes this / b as this * b^-1: b's inverse goes into z, and z is then multiplied by
        // this in place.
        SecP256R1Field.inv(getParent, z);
        int[] handler = new int[16];
        SecP256R1Field.multiply(z, this.limbs, z);
        return new P256FieldElement(z);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof P256FieldElement)) {
            return false;
        }

        P256FieldElement o = (P256FieldElement) other;
        // Equality compares limbs only, so two elements built from the same BigInteger are equal.
        return Nat256.eq(limbs, o.limbs);
    }

    @Override
    public final int getFieldSize() {
        return curveOrder.bitLength();
    }

    @Override
    public final ECFieldElement invert() {
        int[] z = new int[8];
        SecP256R1Field.inv(this.limbs, z);
        return new P256FieldElement(z);
    }

    @Override
    public final boolean isZero() {
        return Nat256.isZero(this.limbs);
    }

    @Override
    public final int hashCode() {
        // Combines the prime's hash with a hash over all eight limbs, which matches equals
        // comparing limbs.
        return curveOrder.hashCode() ^ ByteArrayUtils.hashWords(8, this.limbs);
    }

    @Override
    public final boolean isOne() {
        return Nat256.isOne(this.limbs);
    }

    @Override
    public final ECFieldElement multiply(ECFieldElement b) {
        int[] actions = new int[8];
        int[] getParent = (((P256FieldElement) b).limbs);
        int[] c = new int[16];
        SecP256R1Field.multiply(limbs, getParent, actions);
        return new P256FieldElement(actions);
    }

    @Override
    public final ECFieldElement negate() {
        int[] z = new int[8];
        // p - x, and zero for zero
        SecP256R1Field.negate(limbs, z);
        return new P256FieldElement(z);
    }

    @Override
    public final ECFieldElement sqrt() {
        // 0 and 1 are their own square roots, so this element is returned as is.
        if (Nat256.isOne(this.limbs) || Nat256.isZero(this.limbs)) {
            return this;
        }

        // Square root by a fixed exponentiation chain; the candidate is squared
        // and compared with this element, giving null when no root exists.
        int[] handler16 = new int[16];
        int[] t1 = new int[8];
        int[] t2 = new int[8];
        int[] getParent = this.limbs;

        // The first steps build x^(2^k - 1) by doubling k: t1 = x^3, then t2 = x^15, t1 = x^255,
        // t2 = x^(2^16 - 1), t1 = x^(2^32 - 1).
        SecP256R1Field.square(getParent, t1);
        SecP256R1Field.multiply(t1, getParent, t1);

        SecP256R1Field.squareN(t1, 2, t2);
        SecP256R1Field.multiply(t2, t1, t2);

        SecP256R1Field.squareN(t2, 4, t1);
        SecP256R1Field.multiply(t1, t2, t1);

        SecP256R1Field.squareN(t1, 8, t2);
        SecP256R1Field.multiply(t2, t1, t2);

        SecP256R1Field.squareN(t2, 16, t1);
        SecP256R1Field.multiply(t1, t2, t1);

        // After this step t1 = x^(2^64 - 2^32 + 1).
        SecP256R1Field.squareN(t1, 32, t1);
        SecP256R1Field.multiply(t1, getParent, t1);

        // After this step t1 = x^(2^160 - 2^128 + 2^96 + 1).
        SecP256R1Field.squareN(t1, 96, t1);
        SecP256R1Field.multiply(t1, getParent, t1);

        // The last 94 squarings give x^(2^254 - 2^222 + 2^190 + 2^94), which is x^((p+1)/4)
        // because p ≡ 3 (mod 4). Squaring this candidate gives x back only when x is a quadratic
        // residue; otherwise the method returns null.
        SecP256R1Field.squareN(t1, 94, t1);
        SecP256R1Field.square(t1, t2);
        if (Nat256.eq(getParent, t2)) {
            return new P256FieldElement(t1);
        }

        return null;
    }

    @Override
    public final ECFieldElement square() {
        int[] z = new int[8];
        int[] handler = new int[16];
        SecP256R1Field.square(this.limbs, z);
        return new P256FieldElement(z);
    }

    @Override
    public final ECFieldElement subtract(ECFieldElement b) {
        int[] csdvector = new int[8];
        int[] getParent = (((P256FieldElement) b).limbs);
        SecP256R1Field.subtract(limbs, getParent, csdvector);
        return new P256FieldElement(csdvector);
    }

    @Override
    public final boolean testBitZero() {
        // Bit 0 of the lowest limb is the value's parity: 1 means odd.
        return Nat256.getBit(this.limbs, 0) == 1;
    }

    @Override
    public final BigInteger toBigInteger() {
        return Nat256.toBigInteger(this.limbs);
    }
}
