/*
 * Represents an element of the NIST P-192 prime field for BouncyCastle's EC arithmetic, stored as
 * six 32-bit limbs in the Nat192 layout. Each arithmetic method allocates a fresh six-int result,
 * delegates the modular work to SecP192R1Field and wraps the result in a new element, so
 * operations never write into either operand. Binary operations cast the other operand to this
 * class, so mixing element types throws ClassCastException.
 */
package unnamed;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP192R1Curve;
import org.bouncycastle.math.ec.custom.sec.SecP192R1Field;
import org.bouncycastle.math.raw.Nat192;

import java.math.BigInteger;

public final class SecP192R1FieldElement extends ECFieldElement.AbstractFp {

    /**
     * The field prime p from SecP192R1Curve, used for the range check, the field size and hashing.
     */
    public static final BigInteger modulus = SecP192R1Curve.q;
    /**
     * Six 32-bit words, least significant first, holding a 192-bit value below p.
     */
    public final int[] limbs;

    /**
     * Zero element, because a fresh int[6] holds all zeros.
     */
    public SecP192R1FieldElement() {
        this.limbs = new int[6];
    }

    public SecP192R1FieldElement(BigInteger bigInteger) {
        // Accepts only 0 <= x < p. A null, negative or too-large value goes to
        // Preconditions4.checkValid with a message instead of being reduced.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.compareTo(modulus) >= 0) {
            Preconditions4.checkValid("x value invalid for SecP192R1FieldElement");
            throw null;
        } else {
            this.limbs = SecP192R1Field.fromBigInteger(bigInteger);
        }
    }

    /**
     * Stores the given array itself, so later writes to that array change this element.
     */
    public SecP192R1FieldElement(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public final ECFieldElement add(ECFieldElement other) {
        int[] result = new int[6];
        int[] otherLimbs = ((SecP192R1FieldElement) other).limbs;
        SecP192R1Field.add(this.limbs, otherLimbs, result);
        return new SecP192R1FieldElement(result);
    }

    @Override
    public final ECFieldElement addOne() {
        int[] result = new int[6];
        SecP192R1Field.addOne(this.limbs, result);
        return new SecP192R1FieldElement(result);
    }

    @Override
    public final ECFieldElement subtract(ECFieldElement other) {
        int[] result = new int[6];
        SecP192R1Field.subtract(this.limbs, ((SecP192R1FieldElement) other).limbs, result);
        return new SecP192R1FieldElement(result);
    }

    @Override
    public final String getFieldName() {
        return "SecP192R1Field";
    }

    public final ECFieldElement twice() {
        int[] result = new int[6];
        SecP192R1Field.twice(this.limbs, result);
        return new SecP192R1FieldElement(result);
    }

    @Override
    public final ECFieldElement divide(ECFieldElement other) {
        int[] result = new int[6];
        int[] otherLimbs = ((SecP192R1FieldElement) other).limbs;
        // Computes this / other as inverse(other) * this, with result serving as both input and
        // output of multiply.
        SecP192R1Field.inv(otherLimbs, result);
        SecP192R1Field.multiply(result, this.limbs, result);
        return new SecP192R1FieldElement(result);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SecP192R1FieldElement)) {
            return false;
        }
        SecP192R1FieldElement other = (SecP192R1FieldElement) obj;
        return Nat192.eq(this.limbs, other.limbs);
    }

    @Override
    public final int getFieldSize() {
        // The bit length of p, which is 192.
        return modulus.bitLength();
    }

    @Override
    public final ECFieldElement negate() {
        int[] result = new int[6];
        SecP192R1Field.negate(this.limbs, result);
        return new SecP192R1FieldElement(result);
    }

    @Override
    public final boolean isZero() {
        return Nat192.isZero(this.limbs);
    }

    @Override
    public final int hashCode() {
        // Combines the modulus hash with a hash of all six limbs, so elements that equals treats
        // as equal hash alike.
        return modulus.hashCode() ^ ByteArrayUtils.hash(6, this.limbs);
    }

    @Override
    public final boolean isOne() {
        return Nat192.isOne(this.limbs);
    }

    @Override
    public final ECFieldElement multiply(ECFieldElement other) {
        int[] result = new int[6];
        int[] otherLimbs = ((SecP192R1FieldElement) other).limbs;
        SecP192R1Field.multiply(this.limbs, otherLimbs, result);
        return new SecP192R1FieldElement(result);
    }

    @Override
    public final ECFieldElement invert() {
        int[] result = new int[6];
        SecP192R1Field.inv(this.limbs, result);
        return new SecP192R1FieldElement(result);
    }

    @Override
    public final ECFieldElement sqrt() {
        int[] x = this.limbs;
        // Zero and one are their own square roots and are returned as they are.
        if (!Nat192.isOne(x) && !Nat192.isZero(x)) {
            int[] result = new int[6];
            int[] temp = new int[6];
            // This square-and-multiply chain raises x to (p+1)/4, which equals 2^190 - 2^62.
            // Because p is 3 mod 4, that power is a square root whenever one exists.
            SecP192R1Field.square(x, result);
            SecP192R1Field.multiply(result, x, result);
            SecP192R1Field.squareN(result, 2, temp);
            SecP192R1Field.multiply(temp, result, temp);
            SecP192R1Field.squareN(temp, 4, result);
            SecP192R1Field.multiply(result, temp, result);
            SecP192R1Field.squareN(result, 8, temp);
            SecP192R1Field.multiply(temp, result, temp);
            SecP192R1Field.squareN(temp, 16, result);
            SecP192R1Field.multiply(result, temp, result);
            SecP192R1Field.squareN(result, 32, temp);
            SecP192R1Field.multiply(temp, result, temp);
            SecP192R1Field.squareN(temp, 64, result);
            SecP192R1Field.multiply(result, temp, result);
            SecP192R1Field.squareN(result, 62, result);
            SecP192R1Field.square(result, temp);
            // Squaring the candidate and comparing it with x detects non-residues, for which null
            // is returned.
            if (Nat192.eq(x, temp)) {
                return new SecP192R1FieldElement(result);
            }
            return null;
        }
        return this;
    }

    @Override
    public final ECFieldElement square() {
        int[] result = new int[6];
        SecP192R1Field.square(this.limbs, result);
        return new SecP192R1FieldElement(result);
    }

    /**
     * Performs the same reduced multiplication as multiply.
     */
    public final ECFieldElement multiplyUnreduced(ECFieldElement other) {
        int[] result = new int[6];
        int[] otherLimbs = ((SecP192R1FieldElement) other).limbs;
        SecP192R1Field.multiply(this.limbs, otherLimbs, result);
        return new SecP192R1FieldElement(result);
    }

    public final boolean isOdd() {
        // Bit 0 of the lowest limb gives the parity of the value.
        return Nat192.getBit(this.limbs, 0) == 1;
    }

    @Override
    public final BigInteger toBigInteger() {
        // Converts the six limbs back to a non-negative BigInteger.
        return Nat192.toBigInteger(this.limbs);
    }
}
