/*
 * Represents an element of the binary field GF(2^571) as nine 64-bit limbs, with limb 0 holding
 * the lowest bits, and implements BouncyCastle's ECFieldElement operations by calling SecT571Field
 * routines. Computing operations write into fresh arrays and return a new element, leaving their
 * operands unchanged. Operands are cast to SecT571FieldElement, so mixing in another element type
 * throws ClassCastException. Addition is bitwise XOR, which makes subtraction equal to addition
 * and negation the identity.
 */
package unnamed;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecT571Field;

import java.math.BigInteger;

public final class SecT571FieldElement extends ECFieldElement.AbstractF2m {
    public final long[] limbs;

    /** The square root of z (the element with only bit 1 set), used by sqrt(). */
    private static final long[] SQRT_Z = new long[9];

    static {
        // z is x, the polynomial with only bit 1 set. Its square root is computed once at class
        // load and reused by every sqrt call.
        long[] z = new long[9];
        z[0] = 2L;
        SecT571Field.sqrt(z, SQRT_Z);
    }

    public SecT571FieldElement(BigInteger arg) {
        // Accepts only non-negative values of at most 571 bits, packed into nine limbs; null,
        // negative or wider values are rejected.
        if (arg != null && arg.signum() >= 0 && arg.bitLength() <= 571) {
            this.limbs = org.bouncycastle.math.raw.Nat.fromBigInteger64(571, arg);
        } else {
            Preconditions4.throwIllegalArgument("x value invalid for SecT571FieldElement");
            throw null;
        }
    }

    public SecT571FieldElement() {
        this.limbs = new long[9];
    }

    public SecT571FieldElement(long[] arg) {
        // Stores the array itself, so later changes made by the caller show in this element.
        this.limbs = arg;
    }

    @Override
    public ECFieldElement add(ECFieldElement arg) {
        long[] arr = new long[9];
        SecT571Field.add(this.limbs, ((SecT571FieldElement) arg).limbs, arr);
        return new SecT571FieldElement(arr);
    }

    @Override
    public ECFieldElement addOne() {
        long[] arr = new long[9];
        // Adding one flips bit 0; limbs 1 to 8 are copied unchanged.
        arr[0] = this.limbs[0] ^ 1L;
        System.arraycopy(this.limbs, 1, arr, 1, 8);
        return new SecT571FieldElement(arr);
    }

    @Override
    public String getFieldName() {
        return "SecT571Field";
    }

    @Override
    public ECFieldElement subtract(ECFieldElement arg) {
        // In characteristic 2 each element is its own negative, so a - b equals a + b.
        return add(arg);
    }

    @Override
    public ECFieldElement divide(ECFieldElement arg) {
        return this.multiply(arg.invert());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SecT571FieldElement)) {
            return false;
        }
        long[] arr = this.limbs;
        long[] arr2 = ((SecT571FieldElement) obj).limbs;
        // Compares limbs from the top down and returns true only when all nine match.
        int i = 8;
        while (true) {
            if (i < 0) {
                return true;
            }
            if (arr[i] != arr2[i]) {
                break;
            }
            --i;
        }
        return false;
    }

    @Override
    public int getFieldSize() {
        return 571;
    }

    @Override
    public ECFieldElement invert() {
        long[] arr = new long[9];
        // Zero has no inverse, so it falls through to the IllegalStateException below.
        if (!org.bouncycastle.math.raw.Nat576.isZero64(this.limbs)) {
            // Inverse through a fixed chain of squarings and multiplications
            long[] arr2 = new long[9];
            long[] arr3 = new long[9];
            long[] arr4 = new long[9];
            // The chain raises the value to the power 2^571 - 2, which for a nonzero element of
            // GF(2^571) equals its inverse.
            SecT571Field.square(this.limbs, arr2);
            SecT571Field.square(arr2, arr4);
            SecT571Field.square(arr4, arr3);
            SecT571Field.multiply(arr4, arr3, arr4);
            SecT571Field.squareN(arr4, 2, arr3);
            SecT571Field.multiply(arr4, arr3, arr4);
            SecT571Field.multiply(arr4, arr2, arr4);
            SecT571Field.squareN(arr4, 5, arr3);
            SecT571Field.multiply(arr4, arr3, arr4);
            SecT571Field.squareN(arr3, 5, arr3);
            SecT571Field.multiply(arr4, arr3, arr4);
            SecT571Field.squareN(arr4, 15, arr3);
            SecT571Field.multiply(arr4, arr3, arr2);
            SecT571Field.squareN(arr2, 30, arr4);
            SecT571Field.squareN(arr4, 30, arr3);
            SecT571Field.multiply(arr4, arr3, arr4);
            SecT571Field.squareN(arr4, 60, arr3);
            SecT571Field.multiply(arr4, arr3, arr4);
            SecT571Field.squareN(arr3, 60, arr3);
            SecT571Field.multiply(arr4, arr3, arr4);
            SecT571Field.squareN(arr4, 180, arr3);
            SecT571Field.multiply(arr4, arr3, arr4);
            SecT571Field.squareN(arr3, 180, arr3);
            SecT571Field.multiply(arr4, arr3, arr4);
            SecT571Field.multiply(arr4, arr2, arr);
            return new SecT571FieldElement(arr);
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean isOne() {
        // One means limb 0 equals 1 and limbs 1 to 8 are all zero.
        if (this.limbs[0] == 1L) {
            for (int i = 1; i < 9; ++i) {
                if (this.limbs[i] != 0L) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return org.bouncycastle.util.Arrays.hashCode(this.limbs, 0, 9) ^ 0x5724cc;
    }

    @Override
    public boolean isZero() {
        return org.bouncycastle.math.raw.Nat576.isZero64(this.limbs);
    }

    @Override
    public ECFieldElement multiply(ECFieldElement arg) {
        long[] arr = new long[9];
        SecT571Field.multiply(this.limbs, ((SecT571FieldElement) arg).limbs, arr);
        return new SecT571FieldElement(arr);
    }

    @Override
    public ECFieldElement multiplyMinusProduct(ECFieldElement x, ECFieldElement y, ECFieldElement z) {
        // Minus and plus coincide in characteristic 2.
        return this.multiplyPlusProduct(x, y, z);
    }

    @Override
    public ECFieldElement multiplyPlusProduct(ECFieldElement arg1, ECFieldElement arg2, ECFieldElement arg3) {
        long[] arr = ((SecT571FieldElement) arg1).limbs;
        long[] arr2 = ((SecT571FieldElement) arg2).limbs;
        long[] arr3 = ((SecT571FieldElement) arg3).limbs;
        // Both products are summed unreduced in an 18-limb buffer and reduced once, giving this *
        // arg1 + arg2 * arg3.
        long[] arr4 = new long[18];
        SecT571Field.multiplyAddToExt(this.limbs, arr, arr4);
        SecT571Field.multiplyAddToExt(arr2, arr3, arr4);
        long[] arr5 = new long[9];
        SecT571Field.reduce(arr4, arr5);
        return new SecT571FieldElement(arr5);
    }

    @Override
    public ECFieldElement negate() {
        return this;
    }

    @Override
    public ECFieldElement sqrt() {
        long[] arr = new long[9];
        long[] arr2 = new long[9];
        long[] arr3 = new long[9];
        int i = 0;
        // Splits each limb into even-indexed and odd-indexed bits, each forming a polynomial of
        // half the degree. Because squaring is linear in characteristic 2, sqrt(a) = evens +
        // sqrt(x) * odds.
        for (int i2 = 0; i2 < 4; ++i2) {
            long l = org.bouncycastle.math.raw.Interleave.unshuffle(this.limbs[i++]);
            long l2 = org.bouncycastle.math.raw.Interleave.unshuffle(this.limbs[i++]);
            // The low 32 bits of each unshuffled word hold its even bits and the high 32 bits its
            // odd bits, so two input limbs fill one output limb of each half.
            arr2[i2] = l & 0xFFFFFFFFL | l2 << 32;
            arr3[i2] = l >>> 32 | (l2 & 0xFFFFFFFF00000000L);
        }
        // The ninth limb holds only the top 59 bits, so each of its halves fits in 32 bits.
        long l3 = org.bouncycastle.math.raw.Interleave.unshuffle(this.limbs[i]);
        arr2[4] = l3 & 0xFFFFFFFFL;
        arr3[4] = l3 >>> 32;
        SecT571Field.multiply(arr3, SQRT_Z, arr);
        SecT571Field.add(arr, arr2, arr);
        return new SecT571FieldElement(arr);
    }

    @Override
    public ECFieldElement square() {
        long[] arr = new long[9];
        SecT571Field.square(this.limbs, arr);
        return new SecT571FieldElement(arr);
    }

    @Override
    public ECFieldElement squarePlusProduct(ECFieldElement x, ECFieldElement y) {
        long[] arr = ((SecT571FieldElement) x).limbs;
        long[] arr2 = ((SecT571FieldElement) y).limbs;
        // arr3 starts at zero, so the XOR just copies this squared before x * y is added; the
        // result is this^2 + x * y.
        long[] arr3 = new long[18];
        long[] arr4 = new long[18];
        SecT571Field.squareAddToExt(this.limbs, arr4);
        for (int i = 0; i < 18; ++i) {
            arr3[i] ^= arr4[i];
        }
        SecT571Field.multiplyAddToExt(arr, arr2, arr3);
        long[] arr5 = new long[9];
        SecT571Field.reduce(arr3, arr5);
        return new SecT571FieldElement(arr5);
    }

    @Override
    public ECFieldElement squarePow(int arg) {
        // Counts below one return this element itself, without squaring.
        if (arg < 1) {
            return this;
        }
        long[] arr = new long[9];
        SecT571Field.squareN(this.limbs, arg, arr);
        return new SecT571FieldElement(arr);
    }

    @Override
    public boolean testBitZero() {
        return (this.limbs[0] & 1L) != 0L;
    }

    @Override
    public BigInteger toBigInteger() {
        // Writes the limbs big-endian into 72 bytes, limb i at byte (8 - i) * 8, so limb 0 fills
        // bytes 64 to 71. Zero limbs are skipped because the array starts zeroed, and signum 1
        // keeps the value non-negative.
        byte[] arr = new byte[72];
        for (int i = 0; i < 9; ++i) {
            long l = this.limbs[i];
            if (l != 0L) {
                org.bouncycastle.util.Pack.longToBigEndian(l, arr, 8 - i << 3);
            }
        }
        return new BigInteger(1, arr);
    }

    @Override
    public ECFieldElement halfTrace() {
        long[] arr = new long[9];
        long[] arr2 = new long[18];
        System.arraycopy(this.limbs, 0, arr, 0, 9);
        // Runs for i = 1, 3, ..., 569, which is 285 times, each step setting arr to arr^4 + a. The
        // result is a + a^4 + ... + a^(4^285), the half-trace defined for odd 571.
        int i = 1;
        while (i < 571) {
            SecT571Field.square(arr, arr);
            SecT571Field.square(arr, arr);
            for (int j = 0; j < 9; ++j) {
                long[] arr3 = arr;
                int j2 = j;
                arr3[j2] ^= this.limbs[j2];
            }
            i += 2;
        }
        return new SecT571FieldElement(arr);
    }

    @Override
    public boolean hasFastTrace() {
        return true;
    }

    @Override
    public int trace() {
        // Combines bit 0 with bits 561 and 569 of the element (bits 49 and 57 of limb 8) and
        // returns the low bit.
        long l = this.limbs[0];
        long l2 = this.limbs[8];
        l ^= l2 >>> 49 ^ l2 >>> 57;
        return (int) l & 1;
    }
}
