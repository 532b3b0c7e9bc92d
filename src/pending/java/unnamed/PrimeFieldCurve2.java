package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class PrimeFieldCurve2 extends ECCurve.AbstractF2m {
    public static final BigInteger order = ECFieldElement.modulus;
    public final CurvePointImpl infinity;

    static {
        new ECFieldElement(CurveConstants.extraValue);
    }

    public PrimeFieldCurve2() {
        super(order);

        BigInteger a = CurveConstants.baseValue;
        this.infinity = new CurvePointImpl(this, null, null);
        this.coefficientA = new ECFieldElement(a);
        this.coefficientB = new ECFieldElement(BigInteger.valueOf(7L));
        this.curveOrder = new BigInteger(1, HexUtil.decodeHex(""));
        this.cofactor = BigInteger.valueOf(1L);
        this.coordinateSystem = 2;
    }

    @Override
    public final ECCurve copy() {
        return new PrimeFieldCurve2();
    }

    @Override
    public final ECPoint createPoint(ECFieldElement x, ECFieldElement y) {
        return new CurvePointImpl(this, x, y);
    }

    @Override
    public final ECFieldElement fromBigInteger(BigInteger x) {
        return new ECFieldElement(x);
    }

    @Override
    public final int getFieldSize() {
        return order.bitLength();
    }

    @Override
    public final ECPoint getInfinity() {
        return this.infinity;
    }

    @Override
    public final ECFieldElement randomFieldElement(SecureRandom secureRandom) {
        int[] words = new int[8];
        int bits;
        // retry until the value lies below the modulus and is not zero
        do {
            byte[] bytes = new byte[32];
            do {
                secureRandom.nextBytes(bytes);
                SerialBase.readIntsLittleEndian(bytes, words, 8);
            } while (FieldOps.isBelow(8, words, Gf2mMath.modulus) == 0);
            bits = 0;
            for (int k = 0; k < 8; k++) {
                bits |= words[k];
            }
        } while ((bits >>> 1 | bits & 1) - 1 >> 31 != 0);
        return new ECFieldElement(words);
    }

    @Override
    public final boolean supportsCoordinateSystem(int i) {
        return i == 2;
    }
}
