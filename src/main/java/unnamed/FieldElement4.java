/*
 * An element of the secp224r1 prime field, held as seven 32-bit limbs for BouncyCastle's point
 * arithmetic. Each operation allocates a fresh seven-limb array, lets SecP224R1Field fill it, and
 * wraps the result in a new element, so no operation changes an existing element's limbs. Operands
 * must themselves be FieldElement4 instances, because their limbs are read directly. A square root
 * is computed by round-tripping through BigInteger and BouncyCastle's own secp224r1 element.
 */
package unnamed;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP224R1Curve;
import org.bouncycastle.math.ec.custom.sec.SecP224R1Field;
import org.bouncycastle.math.ec.custom.sec.SecP224R1FieldElement;
import org.bouncycastle.math.raw.Nat224;

import java.math.BigInteger;

/**
 * Field element of secp224r1 (p = 2^224 - 2^96 + 1), held as seven 32-bit limbs, least significant
 * first, that ProjectivePoint2 computes on. The arithmetic is BouncyCastle's SecP224R1Field.
 */
public final class FieldElement4 extends ECFieldElement.AbstractFp {
    public static final BigInteger MODULUS = SecP224R1Curve.q;
    public final int[] limbs;

    public FieldElement4() {
        // The zero element: seven limbs that Java initialises to zero.
        this.limbs = new int[7];
    }

    public FieldElement4(BigInteger value) {
        // Null, negative and values at or above p are rejected, so the limbs always hold a reduced
        // value; for example, p itself throws, while p - 1 is accepted.
        if (value == null || value.signum() < 0 || value.compareTo(MODULUS) >= 0) {
            throw new IllegalArgumentException("x value invalid for SecP224R1FieldElement");
        }
        this.limbs = SecP224R1Field.fromBigInteger(value);
    }

    /** Keeps the array: seven limbs holding a value below p. */
    public FieldElement4(int[] limbs) {
        this.limbs = limbs;
    }

    private static int[] of(ECFieldElement element) {
        // The cast is unchecked, so an element of another field type throws ClassCastException.
        return ((FieldElement4) element).limbs;
    }

    @Override
    public ECFieldElement add(ECFieldElement other) {
        int[] r = new int[7];
        SecP224R1Field.add(limbs, of(other), r);
        return new FieldElement4(r);
    }

    @Override
    public ECFieldElement addOne() {
        int[] r = new int[7];
        SecP224R1Field.addOne(limbs, r);
        return new FieldElement4(r);
    }

    @Override
    public ECFieldElement subtract(ECFieldElement other) {
        int[] r = new int[7];
        SecP224R1Field.subtract(limbs, of(other), r);
        return new FieldElement4(r);
    }

    @Override
    public ECFieldElement multiply(ECFieldElement other) {
        int[] r = new int[7];
        SecP224R1Field.multiply(limbs, of(other), r);
        return new FieldElement4(r);
    }

    @Override
    public ECFieldElement divide(ECFieldElement other) {
        int[] r = new int[7];
        // Division is multiplication by the inverse: r first receives 1/other, then r times this
        // element's limbs is written back into r.
        SecP224R1Field.inv(of(other), r);
        SecP224R1Field.multiply(r, limbs, r);
        return new FieldElement4(r);
    }

    @Override
    public ECFieldElement negate() {
        int[] r = new int[7];
        SecP224R1Field.negate(limbs, r);
        return new FieldElement4(r);
    }

    @Override
    public ECFieldElement square() {
        int[] r = new int[7];
        SecP224R1Field.square(limbs, r);
        return new FieldElement4(r);
    }

    @Override
    public ECFieldElement invert() {
        int[] r = new int[7];
        SecP224R1Field.inv(limbs, r);
        return new FieldElement4(r);
    }

    /** The root that BouncyCastle's secp224r1 element finds, or null when there is none. */
    @Override
    public ECFieldElement sqrt() {
        // The root is found on a BigInteger copy by BouncyCastle's element, and a root it finds is
        // converted back into seven limbs.
        ECFieldElement root = new SecP224R1FieldElement(toBigInteger()).sqrt();
        return root == null ? null : new FieldElement4(root.toBigInteger());
    }

    @Override
    public boolean isOne() {
        return Nat224.isOne(limbs);
    }

    @Override
    public boolean isZero() {
        return Nat224.isZero(limbs);
    }

    @Override
    public boolean testBitZero() {
        return Nat224.getBit(limbs, 0) == 1;
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat224.toBigInteger(limbs);
    }

    @Override
    public String getFieldName() {
        return "SecP224R1Field";
    }

    @Override
    public int getFieldSize() {
        // p has 224 bits, so the result is 224.
        return MODULUS.bitLength();
    }

    @Override
    public boolean equals(Object other) {
        return other == this || (other instanceof FieldElement4 && Nat224.eq(limbs, ((FieldElement4) other).limbs));
    }

    @Override
    public int hashCode() {
        // The modulus hash is XORed with a ByteArrayUtils.hash over the seven limbs; equals
        // likewise looks only at the limbs.
        return MODULUS.hashCode() ^ ByteArrayUtils.hash(7, limbs);
    }
}
