/*
 * Element of the prime field mod P, kept as eight 32-bit limbs with the least significant limb
 * first. Each arithmetic method allocates a fresh limb array, runs the nested Nat256 and
 * Curve25519Field helpers into it and wraps it in a new element, so these operations leave their
 * operands unchanged. add and addOne bring sums back under P with one subtraction, negate chooses
 * between P - P and P - x, and sqrt raises the value to a fixed power through a chain of squarings
 * and multiplications, then checks the candidate.
 */
package unnamed;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.djb.Curve25519Field;
import org.bouncycastle.math.raw.Mod;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat256;

import java.math.BigInteger;

public final class Curve25519FieldElement extends ECFieldElement.AbstractFp {

    /**
     * P as a BigInteger, used for the constructor's range check, for the 255-bit field size and in
     * hashCode.
     */
    public static final BigInteger Q = NatArithmetic.toBigInteger(Curve25519Arithmetic.P);
    public static final int[] SQRT_MINUS_ONE = {1242472624, -991028441, -1389370248, 792926214, 1039914919, 726466713, 1338105611, 730014848};

    /**
     * Eight limbs, least significant first, as the low limb of P and testBitZero reading limb 0
     * show.
     */
    public final int[] limbs;

    public Curve25519FieldElement() {
        this.limbs = new int[8];
    }

    /**
     * Accepts only values in [0, Q); the loop subtracts P in place while the limbs are still at
     * least P, so the stored limbs end below P.
     */
    public Curve25519FieldElement(BigInteger value) {
        if (value == null || value.signum() < 0 || value.compareTo(Q) >= 0) {
            Preconditions4.fail("x value invalid for Curve25519FieldElement");
            throw null;
        }
        int[] reduced = NatArithmetic.fromBigInteger(value);
        while (true) {
            int[] modulus = Curve25519Arithmetic.P;
            if (!NatArithmetic.gte(reduced, modulus)) {
                this.limbs = reduced;
                return;
            }
            NatArithmetic.subFrom(modulus, reduced);
        }
    }

    /**
     * Keeps the given array itself rather than a copy, so the caller must pass eight limbs and
     * must not change the array afterwards.
     */
    public Curve25519FieldElement(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public final ECFieldElement add(ECFieldElement other) {
        // Two inputs below P sum to below 2P, which fits in 256 bits, so at most one subtraction
        // of P is needed.
        int[] result = new int[8];
        NatArithmetic.add(this.limbs, ((Curve25519FieldElement) other).limbs, result);
        if (NatArithmetic.gte(result, Curve25519Arithmetic.P)) {
            Curve25519Arithmetic.reduceOnce(result);
        }
        return new Curve25519FieldElement(result);
    }

    @Override
    public final ECFieldElement addOne() {
        // Adding one to a value below P gives at most P, and the subtraction turns exactly P into
        // zero.
        int[] result = new int[8];
        NatArithmetic.inc(8, this.limbs, result);
        if (NatArithmetic.gte(result, Curve25519Arithmetic.P)) {
            Curve25519Arithmetic.reduceOnce(result);
        }
        return new Curve25519FieldElement(result);
    }

    @Override
    public final ECFieldElement divide(ECFieldElement other) {
        // Inverts other into result, then multiplies this by it in the same array; other must be
        // nonzero, since zero has no inverse mod P.
        int[] result = new int[8];
        NatArithmetic.modInverse(Curve25519Arithmetic.P, ((Curve25519FieldElement) other).limbs, result);
        Curve25519Arithmetic.multiply(result, this.limbs, result);
        return new Curve25519FieldElement(result);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Curve25519FieldElement)) {
            return false;
        }
        Curve25519FieldElement curve25519FieldElement = (Curve25519FieldElement) obj;
        return NatArithmetic.eq(this.limbs, curve25519FieldElement.limbs);
    }

    @Override
    public final int getFieldSize() {
        return Q.bitLength();
    }

    @Override
    public final ECFieldElement invert() {
        int[] result = new int[8];
        NatArithmetic.modInverse(Curve25519Arithmetic.P, this.limbs, result);
        return new Curve25519FieldElement(result);
    }

    @Override
    public final boolean isOne() {
        return NatArithmetic.isOne(this.limbs);
    }

    @Override
    public final int hashCode() {
        // Depends only on the limbs, so elements that equals accepts get the same hash.
        return Q.hashCode() ^ ByteArrayUtils.hashInts(8, this.limbs);
    }

    @Override
    public final boolean isZero() {
        return NatArithmetic.isZero(this.limbs);
    }

    @Override
    public final ECFieldElement multiply(ECFieldElement other) {
        int[] result = new int[8];
        Curve25519Arithmetic.multiply(this.limbs, ((Curve25519FieldElement) other).limbs, result);
        return new Curve25519FieldElement(result);
    }

    @Override
    public final ECFieldElement negate() {
        int[] limbs = this.limbs;
        int[] result = new int[8];
        int[] modulus = Curve25519Arithmetic.P;
        // ORs all limbs together; the unsigned shift clears the top bit, so nonZero stays
        // non-negative and is zero only when every limb is zero.
        int bits = 0;
        for (int index = 0; index < 8; index++) {
            bits |= limbs[index];
        }
        int lowBit = bits & 1;
        int highBits = bits >>> 1;
        int nonZero = highBits | lowBit;
        // Constant-time zero test: the shifted value is non-zero only when all limbs are zero.
        if (((nonZero - 1) >> 31) != 0) {
            // Zero maps to P - P = 0 instead of to P, keeping the result below P; any other x
            // gives P - x.
            NatArithmetic.sub(modulus, modulus, result);
        } else {
            NatArithmetic.sub(modulus, limbs, result);
        }
        return new Curve25519FieldElement(result);
    }

    @Override
    public final ECFieldElement sqrt() {
        Curve25519FieldElement curve25519FieldElement = this;
        int[] x = curve25519FieldElement.limbs;
        // Zero and one are their own square roots, so this element is returned unchanged for them.
        if (!NatArithmetic.isZero(x) && !NatArithmetic.isOne(x)) {
            // Addition chain: x2 becomes x^7, x4 becomes x^127, then the values built are
            // x^(2^11-1), x^(2^15-1), x^(2^30-1), x^(2^60-1), x^(2^120-1), x^(2^131-1) and
            // x^(2^251-1); the final squaring gives x^(2^252-2), which equals x^((P+3)/8).
            int[] x2 = new int[8];
            Curve25519Arithmetic.square(x, x2);
            Curve25519Arithmetic.multiply(x2, x, x2);
            Curve25519Arithmetic.square(x2, x2);
            Curve25519Arithmetic.multiply(x2, x, x2);
            int[] x3 = new int[8];
            Curve25519Arithmetic.square(x2, x3);
            Curve25519Arithmetic.multiply(x3, x, x3);
            int[] x4 = new int[8];
            Curve25519Arithmetic.squareN(3, x3, x4);
            Curve25519Arithmetic.multiply(x4, x2, x4);
            Curve25519Arithmetic.squareN(4, x4, x2);
            Curve25519Arithmetic.multiply(x2, x3, x2);
            Curve25519Arithmetic.squareN(4, x2, x4);
            Curve25519Arithmetic.multiply(x4, x3, x4);
            Curve25519Arithmetic.squareN(15, x4, x3);
            Curve25519Arithmetic.multiply(x3, x4, x3);
            Curve25519Arithmetic.squareN(30, x3, x4);
            Curve25519Arithmetic.multiply(x4, x3, x4);
            Curve25519Arithmetic.squareN(60, x4, x3);
            Curve25519Arithmetic.multiply(x3, x4, x3);
            Curve25519Arithmetic.squareN(11, x3, x4);
            Curve25519Arithmetic.multiply(x4, x2, x4);
            Curve25519Arithmetic.squareN(120, x4, x2);
            Curve25519Arithmetic.multiply(x2, x3, x2);
            Curve25519Arithmetic.square(x2, x2);
            Curve25519Arithmetic.square(x2, x3);
            // The candidate is returned when its square equals x; otherwise it is multiplied by
            // SQRT_MINUS_ONE and checked once more, and null is returned when both checks fail.
            if (NatArithmetic.eq(x, x3)) {
                return new Curve25519FieldElement(x2);
            }
            Curve25519Arithmetic.multiply(x2, SQRT_MINUS_ONE, x2);
            Curve25519Arithmetic.square(x2, x3);
            if (NatArithmetic.eq(x, x3)) {
                return new Curve25519FieldElement(x2);
            }
            curve25519FieldElement = null;
        }
        return curve25519FieldElement;
    }

    @Override
    public final ECFieldElement square() {
        int[] result = new int[8];
        Curve25519Arithmetic.square(this.limbs, result);
        return new Curve25519FieldElement(result);
    }

    @Override
    public final ECFieldElement subtract(ECFieldElement other) {
        int[] result = new int[8];
        Curve25519Arithmetic.subtract(this.limbs, ((Curve25519FieldElement) other).limbs, result);
        return new Curve25519FieldElement(result);
    }

    @Override
    public final boolean testBitZero() {
        // Parity of the whole value, read from the lowest limb.
        return NatArithmetic.lowestBit(this.limbs) == 1;
    }

    @Override
    public final BigInteger toBigInteger() {
        return NatArithmetic.toBigInteger(this.limbs);
    }

    @Override
    public final String getFieldName() {
        return "Curve25519Field";
    }

    /** Eight-limb unsigned arithmetic: BouncyCastle's Nat256, with Nat's inc and Mod's inverse. */
    static final class NatArithmetic extends Nat256 {
        /**
         * Adds one to the first len limbs of x into z and returns the carry out of the top limb.
         */
        static int inc(int len, int[] x, int[] z) {
            return Nat.inc(len, x, z);
        }

        static int lowestBit(int[] x) {
            return x[0] & 1;
        }

        static void modInverse(int[] p, int[] x, int[] z) {
            Mod.checkedModOddInverse(p, x, z);
        }
    }

    /** Arithmetic mod P = 2^255 - 19: BouncyCastle's Curve25519Field. */
    static final class Curve25519Arithmetic extends Curve25519Field {
        /**
         * Least significant limb first: the low limb is 2^32 - 19, the six middle limbs are all
         * ones and the top limb is 2^31 - 1.
         */
        static final int[] P = {0xFFFFFFED, -1, -1, -1, -1, -1, -1, 0x7FFFFFFF};

        /**
         * Only reorders the arguments of Curve25519Field.squareN, squaring x n times into z.
         */
        static void squareN(int n, int[] x, int[] z) {
            Curve25519Field.squareN(x, n, z);
        }

        /** z is at least P and below 2P: takes P off once. */
        static void reduceOnce(int[] z) {
            Nat256.subFrom(P, z);
        }
    }
}
