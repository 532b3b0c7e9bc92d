package unnamed;

import org.bouncycastle.math.ec.ECFieldElement;

import java.math.BigInteger;

public final class SecP192R1FieldElement extends ECFieldElement.AbstractFp {

    public static final BigInteger modulus = new BigInteger(
            1,
            HexUtil.decodeHex(
                    ""
            )
    );
    public final int[] limbs;

    public SecP192R1FieldElement() {
        this.limbs = new int[6];
    }

    public SecP192R1FieldElement(BigInteger bigInteger) {
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.compareTo(modulus) >= 0) {
            Preconditions4.checkValid("x value invalid for SecP192R1FieldElement");
            throw null;
        } else {
            int[] words = FieldOps.fromBigInteger(bigInteger);
            if (words[5] == -1) {
                int[] modulusLimbs = P192Field.modulusLimbs;
                if (FieldOps.isGreaterOrEqual(words, modulusLimbs)) {
                    FieldOps.subtract(modulusLimbs, words);
                }
            }
            this.limbs = words;
        }
    }

    public SecP192R1FieldElement(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public final ECFieldElement add(ECFieldElement other) {
        int[] result = new int[6];
        int[] otherLimbs = ((SecP192R1FieldElement) other).limbs;
        if (FieldOps.addRaw(this.limbs, otherLimbs, result) != 0 || (result[5] == -1 && FieldOps.isGreaterOrEqual(result, P192Field.modulusLimbs))) {
            P192Field.reduce(result);
        }
        return new SecP192R1FieldElement(result);
    }

    @Override
    public final ECFieldElement twice() {
        int[] result = new int[6];
        if (FieldOps.shiftUpRaw(6, this.limbs, result) != 0 || (result[5] == -1 && FieldOps.isGreaterOrEqual(result, P192Field.modulusLimbs))) {
            P192Field.reduce(result);
        }
        return new SecP192R1FieldElement(result);
    }

    @Override
    public final ECFieldElement divide(ECFieldElement other) {
        int[] result = new int[6];
        int[] otherLimbs = ((SecP192R1FieldElement) other).limbs;
        FieldOps.subtractRaw(P192Field.modulusLimbs, otherLimbs, result);
        P192Field.multiply(result, this.limbs, result);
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
        return FieldOps.equalsLimbs(this.limbs, other.limbs);
    }

    @Override
    public final int getFieldSize() {
        return modulus.bitLength();
    }

    @Override
    public final ECFieldElement negate() {
        int[] result = new int[6];
        FieldOps.subtractRaw(P192Field.modulusLimbs, this.limbs, result);
        return new SecP192R1FieldElement(result);
    }

    @Override
    public final boolean isZero() {
        return FieldOps.isZeroLimbs(this.limbs);
    }

    @Override
    public final int hashCode() {
        return modulus.hashCode() ^ ByteArrayUtils.hash(6, this.limbs);
    }

    @Override
    public final boolean isOne() {
        return FieldOps.isOneLimbs(this.limbs);
    }

    @Override
    public final ECFieldElement multiply(ECFieldElement other) {
        int[] result = new int[6];
        int[] otherLimbs = ((SecP192R1FieldElement) other).limbs;
        P192Field.multiply(this.limbs, otherLimbs, result);
        return new SecP192R1FieldElement(result);
    }

    @Override
    public final ECFieldElement invert() {
        int[] result = new int[6];
        int[] modulusLimbs = P192Field.modulusLimbs;
        int i = this.limbs[0] | this.limbs[1] | this.limbs[2] | this.limbs[3] | this.limbs[4] | this.limbs[5];
        // branch-free check whether all limbs are zero
        if (((i >>> 1 | i & 1) - 1) >> 31 != 0) {
            FieldOps.invertRaw(modulusLimbs, modulusLimbs, result);
        } else {
            FieldOps.invertRaw(modulusLimbs, this.limbs, result);
        }
        return new SecP192R1FieldElement(result);
    }

    @Override
    public final ECFieldElement sqrt() {
        int[] x = this.limbs;
        if (!FieldOps.isOneLimbs(x) && !FieldOps.isZeroLimbs(x)) {
            int[] result = new int[6];
            int[] temp = new int[6];
            P192Field.square(x, result);
            P192Field.multiply(result, x, result);
            P192Field.squareN(2, result, temp);
            P192Field.multiply(temp, result, temp);
            P192Field.squareN(4, temp, result);
            P192Field.multiply(result, temp, result);
            P192Field.squareN(8, result, temp);
            P192Field.multiply(temp, result, temp);
            P192Field.squareN(16, temp, result);
            P192Field.multiply(result, temp, result);
            P192Field.squareN(32, result, temp);
            P192Field.multiply(temp, result, temp);
            P192Field.squareN(64, temp, result);
            P192Field.multiply(result, temp, result);
            P192Field.squareN(62, result, result);
            P192Field.square(result, temp);
            if (FieldOps.equalsLimbs(x, temp)) {
                return new SecP192R1FieldElement(result);
            }
            return null;
        }
        return this;
    }

    @Override
    public final ECFieldElement square() {
        int[] result = new int[6];
        P192Field.square(this.limbs, result);
        return new SecP192R1FieldElement(result);
    }

    @Override
    public final ECFieldElement multiplyUnreduced(ECFieldElement other) {
        int[] result = new int[6];
        int[] otherLimbs = ((SecP192R1FieldElement) other).limbs;
        P192Field.multiplyUnreduced(this.limbs, otherLimbs, result);
        return new SecP192R1FieldElement(result);
    }

    @Override
    public final boolean isOdd() {
        return FieldOps.lowBit(this.limbs) == 1;
    }

    @Override
    public final BigInteger toBigInteger() {
        return FieldOps.toBigInteger(this.limbs);
    }
}
