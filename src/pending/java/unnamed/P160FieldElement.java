package unnamed;

import org.bouncycastle.math.ec.ECFieldElement;

import java.math.BigInteger;

public final class P160FieldElement extends ECFieldElement.AbstractFp {
    public static final BigInteger MODULUS = new BigInteger(1, HexUtil.decodeHex(""));
    public final int[] limbs;

    public P160FieldElement() {
        limbs = new int[5];
    }

    public P160FieldElement(BigInteger value) {
        if (value == null || value.signum() < 0 || value.compareTo(MODULUS) >= 0) {
            Preconditions4.fail("x value invalid for SecP160R1FieldElement");
            throw null;
        }
        int[] arr = FieldOps.fromBigInteger(value);
        if (arr[4] == -1) {
            int[] mod = GeneralUtils.offsetTable;
            if (FieldOps.isGreaterOrEqual(arr, mod)) {
                FieldOps.subtractFrom(mod, arr);
            }
        }
        limbs = arr;
    }

    public P160FieldElement(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public ECFieldElement add(ECFieldElement other) {
        int[] r = new int[5];
        int[] b = ((P160FieldElement) other).limbs;
        if (FieldOps.add(limbs, b, r) != 0 || (r[4] == -1 && FieldOps.isGreaterOrEqual(r, GeneralUtils.offsetTable))) {
            FieldOps.addWord(r, 5, -2147483647);
        }
        return new P160FieldElement(r);
    }

    @Override
    public ECFieldElement addOne() {
        int[] r = new int[5];
        if (FieldOps.addOne(5, limbs, r) != 0 || (r[4] == -1 && FieldOps.isGreaterOrEqual(r, GeneralUtils.offsetTable))) {
            FieldOps.addWord(r, 5, -2147483647);
        }
        return new P160FieldElement(r);
    }

    @Override
    public ECFieldElement divide(ECFieldElement other) {
        int[] r = new int[5];
        int[] b = ((P160FieldElement) other).limbs;
        FieldOps.invert(GeneralUtils.offsetTable, b, r);
        GeneralUtils.multiplyMod(r, limbs, r);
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
        return FieldOps.equal(limbs, p160FieldElement.limbs);
    }

    @Override
    public int getFieldSize() {
        return MODULUS.bitLength();
    }

    @Override
    public ECFieldElement invert() {
        int[] r = new int[5];
        int[] x = limbs;
        FieldOps.invert(GeneralUtils.offsetTable, x, r);
        return new P160FieldElement(r);
    }

    @Override
    public boolean isOne() {
        return FieldOps.isOne(limbs);
    }

    @Override
    public int hashCode() {
        return MODULUS.hashCode() ^ ByteArrayUtils.hash(5, limbs);
    }

    @Override
    public boolean isZero() {
        return FieldOps.isZero(limbs);
    }

    @Override
    public ECFieldElement multiply(ECFieldElement other) {
        int[] r = new int[5];
        int[] b = ((P160FieldElement) other).limbs;
        GeneralUtils.multiplyMod(limbs, b, r);
        return new P160FieldElement(r);
    }

    @Override
    public ECFieldElement negate() {
        int[] r = new int[5];
        int[] x = limbs;
        int t = 0;
        for (int i = 0; i < 5; ++i) {
            t |= x[i];
        }
        // constant-time check whether the element is zero
        if (((t >>> 1) | (t & 1)) - 1 >> 31 != 0) {
            FieldOps.subtract(GeneralUtils.offsetTable, GeneralUtils.offsetTable, r);
        } else {
            FieldOps.subtract(GeneralUtils.offsetTable, x, r);
        }
        return new P160FieldElement(r);
    }

    @Override
    public ECFieldElement sqrt() {
        int[] p = limbs;
        if (FieldOps.isZero(p) || FieldOps.isOne(p)) {
            return this;
        }
        int[] x1 = new int[5];
        GeneralUtils.squareField(p, x1);
        GeneralUtils.multiplyMod(x1, p, x1);
        int[] x2 = new int[5];
        GeneralUtils.squareRepeated(2, x1, x2);
        GeneralUtils.multiplyMod(x2, x1, x2);
        GeneralUtils.squareRepeated(4, x2, x1);
        GeneralUtils.multiplyMod(x1, x2, x1);
        GeneralUtils.squareRepeated(8, x1, x2);
        GeneralUtils.multiplyMod(x2, x1, x2);
        GeneralUtils.squareRepeated(16, x2, x1);
        GeneralUtils.multiplyMod(x1, x2, x1);
        GeneralUtils.squareRepeated(32, x1, x2);
        GeneralUtils.multiplyMod(x2, x1, x2);
        GeneralUtils.squareRepeated(64, x2, x1);
        GeneralUtils.multiplyMod(x1, x2, x1);
        GeneralUtils.squareField(x1, x2);
        GeneralUtils.multiplyMod(x2, p, x2);
        GeneralUtils.squareRepeated(29, x2, x2);
        GeneralUtils.squareField(x2, x1);
        if (FieldOps.equal(p, x1)) {
            return new P160FieldElement(x2);
        }
        return null;
    }

    @Override
    public ECFieldElement square() {
        int[] r = new int[5];
        GeneralUtils.squareField(limbs, r);
        return new P160FieldElement(r);
    }

    @Override
    public ECFieldElement subtract(ECFieldElement other) {
        int[] r = new int[5];
        int[] b = ((P160FieldElement) other).limbs;
        GeneralUtils.addMod(limbs, b, r);
        return new P160FieldElement(r);
    }

    @Override
    public boolean testBitZero() {
        return FieldOps.lowestBit(limbs) == 1;
    }

    @Override
    public BigInteger toBigInteger() {
        return FieldOps.toBigInteger(limbs);
    }

    @Override
    public final String getFieldName() {
        return "Fp";
    }
}
