/*
 * Implements arithmetic on elements of the binary field GF(2^409) for BouncyCastle's
 * ECFieldElement API, with each element held as seven 64-bit words. Operations that build a result
 * read the coefficient arrays of their operands and call the SecT409Field routines through the
 * nested FocusUtil wrappers. They then wrap a newly allocated array in a new instance, so the
 * operands' arrays are left unchanged. Squares and products are first formed unreduced in 13-word
 * buffers and then reduced to seven words. Every operand passed in must itself be a
 * BinaryFieldElement.
 */
package unnamed;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecT409Field;
import org.bouncycastle.math.raw.Interleave;

import java.math.BigInteger;

public final class BinaryFieldElement extends ECFieldElement.AbstractF2m {
    /**
     * Coefficients run from lowest to highest: word 0 holds bits 0 to 63, and word 6 holds only
     * the low 25 bits, since 409 = 6·64 + 25. The array constructor keeps the given array itself,
     * so callers must not change it afterwards.
     */
    public final long[] coefficients;

    public BinaryFieldElement(BigInteger value) {
        // Rejects null, negative values and any value wider than 409 bits. For example, 2^409 has
        // bitLength 410 and is refused, while 2^409 − 1 is accepted.
        if (value == null || value.signum() < 0 || value.bitLength() > 409) {
            Preconditions4.fail("x value invalid for SecT409FieldElement");
            throw null;
        }
        this.coefficients = org.bouncycastle.math.raw.Nat.fromBigInteger64(409, value);
    }

    public BinaryFieldElement() {
        // A zeroed array is the field's zero element.
        this.coefficients = new long[7];
    }

    public BinaryFieldElement(long[] coefficients) {
        this.coefficients = coefficients;
    }

    @Override
    public ECFieldElement add(ECFieldElement other) {
        // The cast throws ClassCastException for any other element type. Addition in
        // characteristic 2 is a word-wise XOR with no carries.
        long[] otherCoeffs = ((BinaryFieldElement) other).coefficients;
        long[] result = new long[7];
        result[0] = this.coefficients[0] ^ otherCoeffs[0];
        result[1] = this.coefficients[1] ^ otherCoeffs[1];
        result[2] = this.coefficients[2] ^ otherCoeffs[2];
        result[3] = this.coefficients[3] ^ otherCoeffs[3];
        result[4] = this.coefficients[4] ^ otherCoeffs[4];
        result[5] = this.coefficients[5] ^ otherCoeffs[5];
        result[6] = this.coefficients[6] ^ otherCoeffs[6];
        return new BinaryFieldElement(result);
    }

    @Override
    public String getFieldName() {
        return "SecT409Field";
    }

    // In characteristic 2 subtraction is addition and every element is its own negative.
    @Override
    public ECFieldElement subtract(ECFieldElement other) {
        return add(other);
    }

    @Override
    public ECFieldElement negate() {
        return this;
    }

    @Override
    public ECFieldElement addOne() {
        long[] result = new long[7];
        // Adding one only flips the constant coefficient, which is bit 0 of word 0.
        result[0] = this.coefficients[0] ^ 1;
        result[1] = this.coefficients[1];
        result[2] = this.coefficients[2];
        result[3] = this.coefficients[3];
        result[4] = this.coefficients[4];
        result[5] = this.coefficients[5];
        result[6] = this.coefficients[6];
        return new BinaryFieldElement(result);
    }

    @Override
    public ECFieldElement divide(ECFieldElement other) {
        return multiply(other.invert());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BinaryFieldElement)) {
            return false;
        }
        long[] otherCoeffs = ((BinaryFieldElement) obj).coefficients;
        // Compares all seven words. hashCode reads the same words, so equal elements also get
        // equal hashes.
        for (int i = 6; i >= 0; i--) {
            if (this.coefficients[i] != otherCoeffs[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getFieldSize() {
        return 409;
    }

    @Override
    public ECFieldElement invert() {
        long[] result = new long[7];
        boolean nonzero = false;
        for (int i = 0; i < 7; i++) {
            if (this.coefficients[i] != 0) {
                nonzero = true;
                break;
            }
        }
        // Zero has no inverse, so the method reports through Logger2.fail and returns null.
        if (!nonzero) {
            Logger2.fail();
            return null;
        }
        long[] temp1 = new long[7];
        long[] temp2 = new long[7];
        long[] temp3 = new long[7];

        // An Itoh–Tsujii chain computes x^(2^409 − 2), which equals x^-1 because x^(2^409 − 1) = 1
        // for any nonzero x. Through the next steps temp1 holds x^(2(2^k − 1)) for k = 1, 2, 3, 6
        // and 12, and the k = 24 value is kept in temp3.
        long[] temp4 = new long[13];
        FocusUtil.squareFieldElement(this.coefficients, temp4);
        FocusUtil.reduceField(temp4, temp1);
        FocusUtil.squareRepeated(temp1, 1, temp2);
        FocusUtil.multiplyAndReduce(temp1, temp2, temp1);

        FocusUtil.squareRepeated(temp2, 1, temp2);
        FocusUtil.multiplyAndReduce(temp1, temp2, temp1);

        FocusUtil.squareRepeated(temp1, 3, temp2);
        FocusUtil.multiplyAndReduce(temp1, temp2, temp1);

        FocusUtil.squareRepeated(temp1, 6, temp2);
        FocusUtil.multiplyAndReduce(temp1, temp2, temp1);

        FocusUtil.squareRepeated(temp1, 12, temp2);
        FocusUtil.multiplyAndReduce(temp1, temp2, temp3);

        // From here temp1 holds x^(2^25(2^k − 1)), first for k = 48 and then, after each doubling
        // step below, for k = 96, 192 and 384.
        FocusUtil.squareRepeated(temp3, 24, temp1);
        FocusUtil.squareRepeated(temp1, 24, temp2);
        FocusUtil.multiplyAndReduce(temp1, temp2, temp1);

        FocusUtil.squareRepeated(temp1, 48, temp2);
        FocusUtil.multiplyAndReduce(temp1, temp2, temp1);

        FocusUtil.squareRepeated(temp1, 96, temp2);
        FocusUtil.multiplyAndReduce(temp1, temp2, temp1);

        FocusUtil.squareRepeated(temp1, 192, temp2);
        FocusUtil.multiplyAndReduce(temp1, temp2, temp1);

        // Multiplying by temp3 completes the exponent: 2^25(2^384 − 1) + 2(2^24 − 1) = 2^409 − 2.
        FocusUtil.multiplyAndReduce(temp1, temp3, result);
        return new BinaryFieldElement(result);
    }

    @Override
    public boolean isOne() {
        if (this.coefficients[0] != 1) {
            return false;
        }
        for (int i = 1; i < 7; i++) {
            if (this.coefficients[i] != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the seven words and XORs the result with a fixed constant.
        return IntArrays.hash(this.coefficients, 7) ^ 0x3e68e7;
    }

    @Override
    public boolean isZero() {
        for (int i = 0; i < 7; i++) {
            if (this.coefficients[i] != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ECFieldElement multiply(ECFieldElement other) {
        long[] result = new long[7];
        long[] otherCoeffs = ((BinaryFieldElement) other).coefficients;
        FocusUtil.multiplyAndReduce(this.coefficients, otherCoeffs, result);
        return new BinaryFieldElement(result);
    }

    @Override
    public ECFieldElement multiplyMinusProduct(ECFieldElement a, ECFieldElement b, ECFieldElement c) {
        // Minus and plus coincide in characteristic 2, so this·a − b·c is computed as this·a +
        // b·c.
        return multiplyPlusProduct(a, b, c);
    }

    @Override
    public ECFieldElement multiplyPlusProduct(ECFieldElement a, ECFieldElement b, ECFieldElement c) {
        long[] aCoeffs = ((BinaryFieldElement) a).coefficients;
        long[] bCoeffs = ((BinaryFieldElement) b).coefficients;
        long[] cCoeffs = ((BinaryFieldElement) c).coefficients;

        // Both products are summed by XOR while still unreduced, and the sum is reduced once at
        // the end. Only their first 13 words are used, which is enough for a product of two
        // 409-bit polynomials (at most 817 bits).
        long[] result = new long[13];
        long[] temp1 = new long[14];
        FocusUtil.multiplyFieldElements(this.coefficients, aCoeffs, temp1);
        for (int i = 0; i < 13; i++) {
            result[i] ^= temp1[i];
        }

        long[] temp2 = new long[14];
        FocusUtil.multiplyFieldElements(bCoeffs, cCoeffs, temp2);
        for (int i = 0; i < 13; i++) {
            result[i] ^= temp2[i];
        }

        long[] reduced = new long[7];
        FocusUtil.reduceField(result, reduced);
        return new BinaryFieldElement(reduced);
    }

    public ECFieldElement normalize() {
        return this;
    }

    @Override
    public ECFieldElement sqrt() {
        // Relies on the identity x = e(z)^2 + z·o(z)^2, where e holds the even-indexed and o the
        // odd-indexed coefficients, so sqrt(x) = e + sqrt(z)·o. Unshuffle splits each word into
        // its even bits (low half) and its odd bits (high half).
        long u0 = ComparatorUtils.unshuffle(this.coefficients[0]);
        long u1 = ComparatorUtils.unshuffle(this.coefficients[1]);
        long r0 = (u0 >>> 32) | (u1 & 0xFFFFFFFF00000000L);
        long u2 = ComparatorUtils.unshuffle(this.coefficients[2]);
        long u3 = ComparatorUtils.unshuffle(this.coefficients[3]);
        long r1 = (u2 >>> 32) | (u3 & 0xFFFFFFFF00000000L);
        long u4 = ComparatorUtils.unshuffle(this.coefficients[4]);
        long u5 = ComparatorUtils.unshuffle(this.coefficients[5]);
        long r2 = (u4 >>> 32) | (u5 & 0xFFFFFFFF00000000L);
        long u6 = ComparatorUtils.unshuffle(this.coefficients[6]);
        long r3 = u6 >>> 32;

        // low halves carry the even bits, r0..r3 the odd bits
        long[] result = new long[7];
        // With the standard reduction polynomial z^409 + z^87 + 1, sqrt(z) = z^205 + z^44, because
        // (z^205 + z^44)^2 = z^410 + z^88 = z. So each odd-bit word is added once shifted by 44
        // bits and once by 205 = 3·64 + 13 bits, which lands three words higher with a shift of
        // 13.
        result[0] = ((u0 & 0xFFFFFFFFL) | (u1 << 32)) ^ (r0 << 44);
        result[1] = ((u2 & 0xFFFFFFFFL) | (u3 << 32)) ^ (r1 << 44) ^ (r0 >>> 20);
        result[2] = ((u4 & 0xFFFFFFFFL) | (u5 << 32)) ^ (r2 << 44) ^ (r1 >>> 20);
        result[3] = (u6 & 0xFFFFFFFFL) ^ (r3 << 44) ^ (r2 >>> 20) ^ (r0 << 13);
        result[4] = (u6 >>> 52) ^ (r1 << 13) ^ (r0 >>> 51);
        result[5] = (r2 << 13) ^ (r1 >>> 51);
        result[6] = (r3 << 13) ^ (r2 >>> 51);
        return new BinaryFieldElement(result);
    }

    @Override
    public ECFieldElement square() {
        long[] result = new long[7];
        long[] temp = new long[13];
        // The square takes 13 words before reduceField folds it back to seven.
        FocusUtil.squareFieldElement(this.coefficients, temp);
        FocusUtil.reduceField(temp, result);
        return new BinaryFieldElement(result);
    }

    @Override
    public ECFieldElement squarePlusProduct(ECFieldElement a, ECFieldElement b) {
        long[] aCoeffs = ((BinaryFieldElement) a).coefficients;
        long[] bCoeffs = ((BinaryFieldElement) b).coefficients;

        // Computes this^2 + a·b by summing both unreduced results with XOR, so only one reduction
        // is needed.
        long[] result = new long[13];
        long[] temp1 = new long[13];
        FocusUtil.squareFieldElement(this.coefficients, temp1);
        for (int i = 0; i < 13; i++) {
            result[i] ^= temp1[i];
        }

        long[] temp2 = new long[14];
        FocusUtil.multiplyFieldElements(aCoeffs, bCoeffs, temp2);
        for (int i = 0; i < 13; i++) {
            result[i] ^= temp2[i];
        }

        long[] reduced = new long[7];
        FocusUtil.reduceField(result, reduced);
        return new BinaryFieldElement(reduced);
    }

    @Override
    public ECFieldElement squarePow(int n) {
        // For n below 1 the element itself is returned. Otherwise the result is x^(2^n); for
        // example, n = 3 gives x^8.
        if (n < 1) {
            return this;
        }
        long[] result = new long[7];
        FocusUtil.squareRepeated(this.coefficients, n, result);
        return new BinaryFieldElement(result);
    }

    @Override
    public boolean testBitZero() {
        return (this.coefficients[0] & 1) != 0;
    }

    @Override
    public BigInteger toBigInteger() {
        // Each word is written big-endian at byte offset (6 − i)·8, so word 6 fills bytes 0–7 and
        // word 0 fills bytes 48–55. Zero words are skipped because the buffer starts zeroed, and
        // signum 1 keeps the result nonnegative.
        byte[] bytes = new byte[56];
        for (int i = 0; i < 7; i++) {
            long word = this.coefficients[i];
            if (word != 0) {
                org.bouncycastle.util.Pack.longToBigEndian(word, bytes, (6 - i) << 3);
            }
        }
        return new BigInteger(1, bytes);
    }

    public boolean isBinaryField() {
        return true;
    }

    public int getBitZero() {
        // Returns the lowest coefficient as 0 or 1, the same bit that testBitZero checks.
        return (int) this.coefficients[0] & 1;
    }

@Override
public ECFieldElement halfTrace() {
    // Half-trace for the odd degree 409: when x has trace zero, the result h satisfies h^2 + h =
    // x. The loop runs 204 times (i = 1, 3, …, 407), and each pass maps r to r^4 + x. The copy
    // below keeps this element's array unchanged while the loop updates result in place.
    long[] result = new long[7];
    long[] tmp = new long[13];
    result[0] = this.coefficients[0];
    result[1] = this.coefficients[1];
    result[2] = this.coefficients[2];
    result[3] = this.coefficients[3];
    result[4] = this.coefficients[4];
    result[5] = this.coefficients[5];
    result[6] = this.coefficients[6];

    // Horner evaluation of the sum of x^(4^k) for k = 0..204
    for (int i = 1; i < 409; i += 2) {
        // square twice
        FocusUtil.squareFieldElement(result, tmp);
        FocusUtil.reduceField(tmp, result);
        FocusUtil.squareFieldElement(result, tmp);
        FocusUtil.reduceField(tmp, result);
        // add the original element
        result[0] ^= this.coefficients[0];
        result[1] ^= this.coefficients[1];
        result[2] ^= this.coefficients[2];
        result[3] ^= this.coefficients[3];
        result[4] ^= this.coefficients[4];
        result[5] ^= this.coefficients[5];
        result[6] ^= this.coefficients[6];
    }
    return new BinaryFieldElement(result);
}

    /** Arithmetic in GF(2^409): BouncyCastle's SecT409Field, its unreduced products included. */
    static final class FocusUtil extends SecT409Field {
        static void squareFieldElement(long[] x, long[] zz) {
            // implSquare spreads the seven words into a 13-word unreduced square, and reduce folds
            // such a value back into seven words.
            implSquare(x, zz);
        }

        static void reduceField(long[] xx, long[] z) {
            reduce(xx, z);
        }

        static void squareRepeated(long[] x, int n, long[] z) {
            squareN(x, n, z);
        }

        static void multiplyAndReduce(long[] x, long[] y, long[] z) {
            multiply(x, y, z);
        }

        static void multiplyFieldElements(long[] x, long[] y, long[] zz) {
            implMultiply(x, y, zz);
        }
    }

    /** Bit de-interleaving: BouncyCastle's Interleave. */
    static final class ComparatorUtils {
        static long unshuffle(long x) {
            // Moves the even-indexed bits of x into the low 32 bits and the odd-indexed bits into
            // the high 32 bits, keeping their order.
            return Interleave.unshuffle(x);
        }
    }

    static final class IntArrays {
        static int hash(long[] words, int length) {
            // Hashes only the first length words.
            return org.bouncycastle.util.Arrays.hashCode(words, 0, length);
        }
    }
}
