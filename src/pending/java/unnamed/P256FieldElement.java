package unnamed;

import org.bouncycastle.math.ec.ECFieldElement;

import java.math.BigInteger;

public final class P256FieldElement extends ECFieldElement.AbstractFp {
    public static final BigInteger MODULUS = new BigInteger(1, HexUtil.decodeHex(""));
    public final int[] limbs;

    public P256FieldElement() {
        this.limbs = new int[8];
    }

    public P256FieldElement(BigInteger bigInteger) {
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.compareTo(MODULUS) >= 0) {
            ErrorUtil.fail("x value invalid for SM2P256V1FieldElement");
            throw null;
        }
        int[] fromBigInteger = FieldOps.fromBigInteger(bigInteger);
        if ((fromBigInteger[7] >>> 1) >= Integer.MAX_VALUE && FieldOps.greaterOrEqual(fromBigInteger, Assertions.MODULUS_LIMBS)) {
            FieldOps.subtractInPlace(Assertions.MODULUS_LIMBS, fromBigInteger);
        }
        this.limbs = fromBigInteger;
    }

    public P256FieldElement(int[] iArr) {
        this.limbs = iArr;
    }

    @Override // unnamed.ECFieldElement
    public final ECFieldElement add(ECFieldElement eCFieldElement) {
        int[] iArr = new int[8];
        Assertions.add(this.limbs, ((P256FieldElement) eCFieldElement).limbs, iArr);
        return new P256FieldElement(iArr);
    }

    @Override // unnamed.ECFieldElement
    public final ECFieldElement addOne() {
        int[] iArr = new int[8];
        if (FieldOps.addWithCarry(8, this.limbs, iArr) != 0 || ((iArr[7] >>> 1) >= Integer.MAX_VALUE && FieldOps.greaterOrEqual(iArr, Assertions.MODULUS_LIMBS))) {
            Assertions.reduceOnce(iArr);
        }
        return new P256FieldElement(iArr);
    }

    @Override // unnamed.ECFieldElement
    public final ECFieldElement divide(ECFieldElement eCFieldElement) {
        int[] iArr = new int[8];
        FieldOps.subtract(Assertions.MODULUS_LIMBS, ((P256FieldElement) eCFieldElement).limbs, iArr);
        Assertions.multiply(iArr, this.limbs, iArr);
        return new P256FieldElement(iArr);
    }

    @Override // unnamed.ECFieldElement
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof P256FieldElement)) {
            return false;
        }
        P256FieldElement p256FieldElement = (P256FieldElement) obj;
        return FieldOps.isEqual(this.limbs, p256FieldElement.limbs);
    }

    @Override // unnamed.ECFieldElement
    public final int getFieldSize() {
        return MODULUS.bitLength();
    }

    @Override // unnamed.ECFieldElement
    public final int hashCode() {
        return MODULUS.hashCode() ^ ByteArrayUtils.hashWords(8, this.limbs);
    }

    @Override // unnamed.ECFieldElement
    public final boolean isOne() {
        return FieldOps.isOne(this.limbs);
    }

    @Override // unnamed.ECFieldElement
    public final boolean isZero() {
        return FieldOps.isZero(this.limbs);
    }

    @Override // unnamed.ECFieldElement
    public final ECFieldElement multiply(ECFieldElement eCFieldElement) {
        int[] iArr = new int[8];
        Assertions.multiply(this.limbs, ((P256FieldElement) eCFieldElement).limbs, iArr);
        return new P256FieldElement(iArr);
    }

    @Override // unnamed.ECFieldElement
    public final ECFieldElement negate() {
        int[] iArr = new int[8];
        int[] iArr2 = this.limbs;
        int bits = 0;
        for (int i = 0; i < 8; i++) {
            bits |= iArr2[i];
        }
        int[] iArr3 = Assertions.MODULUS_LIMBS;
        // The first branch is taken when every limb is zero.
        if ((((bits >>> 1) | (bits & 1)) - 1) >> 31 != 0) {
            FieldOps.selectOrCopy(iArr3, iArr3, iArr);
        } else {
            FieldOps.selectOrCopy(iArr3, iArr2, iArr);
        }
        return new P256FieldElement(iArr);
    }

    @Override // unnamed.ECFieldElement
    public final ECFieldElement sqrt() {
        int[] iArr = this.limbs;
        if (FieldOps.isOne(iArr) || FieldOps.isZero(iArr)) {
            return this;
        }
        int[] iArr2 = new int[8];
        Assertions.square(iArr, iArr2);
        Assertions.multiply(iArr2, iArr, iArr2);
        int[] iArr3 = new int[8];
        Assertions.squareRepeated(2, iArr2, iArr3);
        Assertions.multiply(iArr3, iArr2, iArr3);
        int[] iArr4 = new int[8];
        Assertions.squareRepeated(2, iArr3, iArr4);
        Assertions.multiply(iArr4, iArr2, iArr4);
        Assertions.squareRepeated(6, iArr4, iArr2);
        Assertions.multiply(iArr2, iArr4, iArr2);
        int[] iArr5 = new int[8];
        Assertions.squareRepeated(12, iArr2, iArr5);
        Assertions.multiply(iArr5, iArr2, iArr5);
        Assertions.squareRepeated(6, iArr5, iArr2);
        Assertions.multiply(iArr2, iArr4, iArr2);
        Assertions.square(iArr2, iArr4);
        Assertions.multiply(iArr4, iArr, iArr4);
        Assertions.squareRepeated(31, iArr4, iArr5);
        Assertions.multiply(iArr5, iArr4, iArr2);
        Assertions.squareRepeated(32, iArr5, iArr5);
        Assertions.multiply(iArr5, iArr2, iArr5);
        Assertions.squareRepeated(62, iArr5, iArr5);
        Assertions.multiply(iArr5, iArr2, iArr5);
        Assertions.squareRepeated(4, iArr5, iArr5);
        Assertions.multiply(iArr5, iArr3, iArr5);
        Assertions.squareRepeated(32, iArr5, iArr5);
        Assertions.multiply(iArr5, iArr, iArr5);
        Assertions.squareRepeated(62, iArr5, iArr5);
        Assertions.square(iArr5, iArr3);
        if (FieldOps.isEqual(iArr, iArr3)) {
            return new P256FieldElement(iArr5);
        }
        return null;
    }

    @Override // unnamed.ECFieldElement
    public final ECFieldElement square() {
        int[] iArr = new int[8];
        Assertions.square(this.limbs, iArr);
        return new P256FieldElement(iArr);
    }

    @Override // unnamed.ECFieldElement
    public final ECFieldElement subtract(ECFieldElement eCFieldElement) {
        int[] iArr = new int[8];
        Assertions.subtract(this.limbs, ((P256FieldElement) eCFieldElement).limbs, iArr);
        return new P256FieldElement(iArr);
    }

    @Override // unnamed.ECFieldElement
    public final boolean testBitZero() {
        return FieldOps.lowBitValue(this.limbs) == 1;
    }

    @Override // unnamed.ECFieldElement
    public final BigInteger toBigInteger() {
        return FieldOps.toBigInteger(this.limbs);
    }

    @Override // unnamed.ECFieldElement
    public final ECFieldElement twice() {
        int[] iArr = new int[8];
        FieldOps.subtract(Assertions.MODULUS_LIMBS, this.limbs, iArr);
        return new P256FieldElement(iArr);
    }
}
