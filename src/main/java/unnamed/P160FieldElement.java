/*
 * Prime-field element for the secp160r1 curve, held as five 32-bit limbs and built on the Bouncy
 * Castle field routines. Every arithmetic method writes into a freshly allocated array and wraps
 * it in a new element, so operands are never changed and elements behave as immutable values.
 * Operands are cast to this class, so mixing in elements of another field throws
 * ClassCastException.
 */
package unnamed;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP160R1Curve;
import org.bouncycastle.math.ec.custom.sec.SecP160R1Field;
import org.bouncycastle.math.raw.Nat160;

import java.math.BigInteger;

public final class P160FieldElement extends ECFieldElement.AbstractFp {
    public static final BigInteger MODULUS = SecP160R1Curve.q;
    /**
     * Five ints hold the 160-bit value in reduced form; the array passed in is kept as given,
     * without a copy.
     */
    public final int[] limbs;

    public P160FieldElement() {
        limbs = new int[5];
    }

    public P160FieldElement(BigInteger value) {
        // Only values in [0, q) are accepted, so every element starts out reduced.
        if (value == null || value.signum() < 0 || value.compareTo(MODULUS) >= 0) {
            Preconditions4.fail("x value invalid for SecP160R1FieldElement");
            throw null;
        }
        limbs = SecP160R1Field.fromBigInteger(value);
    }

    /**
     * Used internally to wrap result arrays; the caller must pass five already-reduced limbs.
     */
    public P160FieldElement(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public ECFieldElement add(ECFieldElement other) {
        int[] r = new int[5];
        int[] b = ((P160FieldElement) other).limbs;
        SecP160R1Field.add(limbs, b, r);
        return new P160FieldElement(r);
    }

    @Override
    public ECFieldElement addOne() {
        int[] r = new int[5];
        SecP160R1Field.addOne(limbs, r);
        return new P160FieldElement(r);
    }

    @Override
    public ECFieldElement divide(ECFieldElement other) {
        int[] r = new int[5];
        int[] b = ((P160FieldElement) other).limbs;
        // Division is the inverse of the divisor times this value. The multiply reuses r as both
        // input and output.
        SecP160R1Field.inv(b, r);
        SecP160R1Field.multiply(r, limbs, r);
        return new P160FieldElement(r);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof P160FieldElement)) {
            return false;
        }
        P160FieldElement p160FieldElement = (P160FieldElement) other;
        // Equality is limb-by-limb, which matches numeric equality because every element is kept
        // reduced.
        return Nat160.eq(limbs, p160FieldElement.limbs);
    }

    @Override
    public int getFieldSize() {
        // The bit length of q, which is 160.
        return MODULUS.bitLength();
    }

    @Override
    public ECFieldElement invert() {
        int[] r = new int[5];
        int[] x = limbs;
        SecP160R1Field.inv(x, r);
        return new P160FieldElement(r);
    }

    @Override
    public boolean isOne() {
        return Nat160.isOne(limbs);
    }

    @Override
    public int hashCode() {
        // The hash combines the modulus hash with a hash over the five limbs, so equal elements
        // hash alike.
        return MODULUS.hashCode() ^ ByteArrayUtils.hash(5, limbs);
    }

    @Override
    public boolean isZero() {
        return Nat160.isZero(limbs);
    }

    @Override
    public ECFieldElement multiply(ECFieldElement other) {
        int[] r = new int[5];
        int[] b = ((P160FieldElement) other).limbs;
        SecP160R1Field.multiply(limbs, b, r);
        return new P160FieldElement(r);
    }

    @Override
    public ECFieldElement negate() {
        int[] r = new int[5];
        int[] x = limbs;
        // p - x, and zero for zero
        SecP160R1Field.negate(x, r);
        return new P160FieldElement(r);
    }

    @Override
    public ECFieldElement sqrt() {
        int[] p = limbs;
        // Zero and one are their own square roots, so they are returned unchanged.
        if (Nat160.isZero(p) || Nat160.isOne(p)) {
            return this;
        }
        // Since q = 2^160 - 2^31 - 1 is 3 mod 4, the root candidate is x^((q+1)/4) = x^(2^158 -
        // 2^29). This chain builds x^(2^k - 1) for k = 2, 4, 8, ..., 128 by doubling the run of
        // one bits.
        int[] x1 = new int[5];
        SecP160R1Field.square(p, x1);
        SecP160R1Field.multiply(x1, p, x1);
        int[] x2 = new int[5];
        SecP160R1Field.squareN(x1, 2, x2);
        SecP160R1Field.multiply(x2, x1, x2);
        SecP160R1Field.squareN(x2, 4, x1);
        SecP160R1Field.multiply(x1, x2, x1);
        SecP160R1Field.squareN(x1, 8, x2);
        SecP160R1Field.multiply(x2, x1, x2);
        SecP160R1Field.squareN(x2, 16, x1);
        SecP160R1Field.multiply(x1, x2, x1);
        SecP160R1Field.squareN(x1, 32, x2);
        SecP160R1Field.multiply(x2, x1, x2);
        SecP160R1Field.squareN(x2, 64, x1);
        SecP160R1Field.multiply(x1, x2, x1);
        // One more square-and-multiply gives x^(2^129 - 1), and 29 squarings then shift it to the
        // exponent 2^158 - 2^29.
        SecP160R1Field.square(x1, x2);
        SecP160R1Field.multiply(x2, p, x2);
        SecP160R1Field.squareN(x2, 29, x2);
        SecP160R1Field.square(x2, x1);
        // The candidate is returned only if its square gives back the input; otherwise the input
        // has no square root and null is returned.
        if (Nat160.eq(p, x1)) {
            return new P160FieldElement(x2);
        }
        return null;
    }

    @Override
    public ECFieldElement square() {
        int[] r = new int[5];
        SecP160R1Field.square(limbs, r);
        return new P160FieldElement(r);
    }

    @Override
    public ECFieldElement subtract(ECFieldElement other) {
        int[] r = new int[5];
        int[] b = ((P160FieldElement) other).limbs;
        SecP160R1Field.subtract(limbs, b, r);
        return new P160FieldElement(r);
    }

    @Override
    public boolean testBitZero() {
        // The low bit of the lowest limb, which is the parity of the reduced value.
        return Nat160.getBit(limbs, 0) == 1;
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat160.toBigInteger(limbs);
    }

    @Override
    public final String getFieldName() {
        return "Fp";
    }
}
