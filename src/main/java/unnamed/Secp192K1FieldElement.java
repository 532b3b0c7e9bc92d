/*
 * Implements arithmetic in the secp192k1 prime field for Bouncy Castle's elliptic-curve code,
 * holding each element as six 32-bit limbs, least significant first. Addition and increment reduce
 * here by conditionally subtracting the prime, while multiplication, squaring, subtraction,
 * inversion and the square-root exponent chain call SecP192K1Field. Each operation writes into a
 * fresh six-limb array and wraps it in a new element, so none of these methods changes an existing
 * element's limbs. Equality, hashing and the zero and one tests compare limbs directly, so they
 * rely on every element being fully reduced below the prime.
 */
package unnamed;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP192K1Field;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat192;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.encoders.Hex;

import java.math.BigInteger;

public final class Secp192K1FieldElement extends ECFieldElement.AbstractFp {
    /** The secp192k1 prime: 0xFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFEE37. */
    public static final BigInteger prime = new BigInteger(1,
            Hex.decodeStrict("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFEE37"));
    /** The prime as six 32-bit limbs, least significant first. */
    public static final int[] P = Nat192.fromBigInteger(prime);
    /**
     * Holds a value in [0, prime) in little-endian limb order; the array constructor does not
     * check this range.
     */
    public final int[] limbs;
    public Secp192K1FieldElement() {
        this.limbs = new int[6];
    }

    /**
     * Rejects null, negative values and values at or above the prime, so every element built from
     * a BigInteger is already reduced.
     */
    public Secp192K1FieldElement(BigInteger x) {
        if (x == null || x.signum() < 0 || x.compareTo(prime) >= 0) {
            Preconditions4.fail("x value invalid for SecP192K1FieldElement");
            throw null;
        }
        int[] words = Nat192.fromBigInteger(x);
        if (words[5] == -1 && Nat192.gte(words, P)) {
            Nat192.subFrom(P, words);
        }
        this.limbs = words;
    }

    /**
     * Stores the given array itself, not a copy, so the caller must not change it afterwards and
     * must supply six reduced limbs.
     */
    public Secp192K1FieldElement(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public final ECFieldElement add(ECFieldElement other) {
        int[] r = new int[6];
        int[] otherLimbs = ((Secp192K1FieldElement) other).limbs;
        int c = Nat192.add(limbs, otherLimbs, r);
        // A carry past 2^192, or a sum at or above the prime, needs one subtraction of the prime.
        // Testing the top limb first skips the full comparison unless that limb is all ones.
        // Nat.add33To adds 2^32 + 4553, which is 2^192 minus the prime, so modulo 2^192 it
        // subtracts the prime.
        if (c != 0 || (r[5] == -1 && Nat192.gte(r, P))) {
            Nat.add33To(6, 4553, r);
        }
        return new Secp192K1FieldElement(r);
    }

    @Override
    public final ECFieldElement addOne() {
        int[] r = new int[6];
        int c = Nat.inc(6, limbs, r);
        // Uses the same reduction as add, so incrementing the prime minus one gives the prime
        // itself, which this step turns into zero.
        if (c != 0 || (r[5] == -1 && Nat192.gte(r, P))) {
            Nat.add33To(6, 4553, r);
        }
        return new Secp192K1FieldElement(r);
    }

    @Override
    public final ECFieldElement divide(ECFieldElement other) {
        int[] r = new int[6];
        int[] otherLimbs = ((Secp192K1FieldElement) other).limbs;
        // Computes the divisor's inverse into r and then multiplies in place, giving this divided
        // by other.
        SecP192K1Field.inv(otherLimbs, r);
        SecP192K1Field.multiply(r, limbs, r);
        return new Secp192K1FieldElement(r);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Secp192K1FieldElement)) {
            return false;
        }
        Secp192K1FieldElement element = (Secp192K1FieldElement) obj;
        return Nat192.eq(limbs, element.limbs);
    }

    @Override
    public final int getFieldSize() {
        return prime.bitLength();
    }

    @Override
    public final ECFieldElement invert() {
        int[] r = new int[6];
        SecP192K1Field.inv(limbs, r);
        return new Secp192K1FieldElement(r);
    }

    @Override
    public final boolean isOne() {
        return Nat192.isOne(limbs);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(limbs, 0, 6) ^ prime.hashCode();
    }

    @Override
    public final boolean isZero() {
        return Nat192.isZero(limbs);
    }

    @Override
    public final ECFieldElement multiply(ECFieldElement other) {
        int[] r = new int[6];
        int[] otherLimbs = ((Secp192K1FieldElement) other).limbs;
        SecP192K1Field.multiply(limbs, otherLimbs, r);
        return new Secp192K1FieldElement(r);
    }

    @Override
    public final ECFieldElement negate() {
        int[] z = new int[6];
        int[] x = P;
        int c = 0;
        for (int i = 0; i < 6; ++i) {
            c |= limbs[i];
        }
        // c is zero only when all limbs are zero. Folding bit 0 into the shifted value keeps any
        // other c positive, so subtracting one sets the sign bit just for zero. Zero then maps to
        // P - P = 0 rather than to P, which would be out of range.
        c = ((c & 1) | (c >>> 1)) - 1;
        if ((c >> 31) != 0) {
            Nat192.sub(x, x, z);
        } else {
            Nat192.sub(x, limbs, z);
        }
        return new Secp192K1FieldElement(z);
    }

    /** Square root, or null when the squared result does not give this element back. */
    @Override
    public final ECFieldElement sqrt() {
        final int[] z = limbs;

        // Zero and one are their own square roots, so they skip the chain.
        if (Nat192.isZero(z) || Nat192.isOne(z)) {
            return this;
        }

        // A fixed chain of squarings and multiplications raises z to a constant power, reusing y,
        // x, p and t to hold partial powers. The steps run the same way for every input.
        final int[] y = new int[6];
        SecP192K1Field.square(z, y);
        SecP192K1Field.multiply(y, z, y);
        final int[] x = new int[6];
        SecP192K1Field.square(y, x);
        SecP192K1Field.multiply(x, z, x);
        final int[] p = new int[6];
        SecP192K1Field.squareN(x, 3, p);
        SecP192K1Field.multiply(p, x, p);
        SecP192K1Field.squareN(p, 2, p);
        SecP192K1Field.multiply(p, y, p);
        SecP192K1Field.squareN(p, 8, y);
        SecP192K1Field.multiply(y, p, y);
        SecP192K1Field.squareN(y, 3, p);
        SecP192K1Field.multiply(p, x, p);
        final int[] t = new int[6];
        SecP192K1Field.squareN(p, 16, t);
        SecP192K1Field.multiply(t, y, t);
        SecP192K1Field.squareN(t, 35, y);
        SecP192K1Field.multiply(y, t, y);
        SecP192K1Field.squareN(y, 70, t);
        SecP192K1Field.multiply(t, y, t);
        SecP192K1Field.squareN(t, 19, y);
        SecP192K1Field.multiply(y, p, y);
        SecP192K1Field.squareN(y, 20, y);
        SecP192K1Field.multiply(y, p, y);
        SecP192K1Field.squareN(y, 4, y);
        SecP192K1Field.multiply(y, x, y);
        SecP192K1Field.squareN(y, 6, y);
        SecP192K1Field.multiply(y, x, y);
        SecP192K1Field.square(y, y);

        // Squaring the candidate and comparing the result with z detects non-squares, for which
        // null is returned.
        SecP192K1Field.square(y, x);
        return Nat192.eq(z, x) ? new Secp192K1FieldElement(y) : null;
    }
    @Override
	public final ECFieldElement square() {
		int[] sq = new int[6];
		SecP192K1Field.square(this.limbs, sq);
		return new Secp192K1FieldElement(sq);
	}

	@Override
	public final ECFieldElement subtract(ECFieldElement other) {
		int[] result = new int[6];
		int[] x1 = ((Secp192K1FieldElement) other).limbs;
		SecP192K1Field.subtract(this.limbs, x1, result);
		return new Secp192K1FieldElement(result);
	}

	@Override
	public final boolean testBitZero() {
		// Bit zero of the lowest limb gives the parity of the reduced value.
		return Nat192.getBit(this.limbs, 0) == 1;
	}

	@Override
	public final BigInteger toBigInteger()
	{
		return Nat192.toBigInteger(this.limbs);
	}

    @Override
    public final String getFieldName() {
        return "Fp";
    }
}
