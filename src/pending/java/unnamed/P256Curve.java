package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class P256Curve extends ECCurve.AbstractFp {
    public static final BigInteger order = P256FieldElement2.curveOrder;
    public final P256Point infinityPoint = new P256Point(this, null, null);

    static {
        new P256FieldElement2(CurveConstants.defaultValue);
    }

    public P256Curve() {
        super(order);
        BigInteger bigInteger = new BigInteger(1, HexUtil.decodeHex(""));
        this.coefficientA = new P256FieldElement2(bigInteger);
        BigInteger bigInteger2 = new BigInteger(1, HexUtil.decodeHex(""));
        this.coefficientB = new P256FieldElement2(bigInteger2);
        this.subgroupOrder = new BigInteger(1, HexUtil.decodeHex(""));
        this.cofactor = BigInteger.valueOf(1L);
        this.coordSystem = 2;
    }

    @Override
    public final ECCurve cloneCurve() {
        return new P256Curve();
    }

    @Override
    public final ECPoint createPoint(ECFieldElement x, ECFieldElement y) {
        return new P256Point(this, x, y);
    }

    @Override
    public final ECFieldElement fromBigInteger(BigInteger x) {
        return new P256FieldElement2(x);
    }

    @Override
    public final int getFieldSize() {
        return order.bitLength();
    }

    @Override
    public final ECPoint getInfinity() {
        return this.infinityPoint;
    }

    @Override
    public final ECFieldElement randomFieldElement(SecureRandom secureRandom) {
        int[] iArr = new int[8];
        while (true) {
            byte[] bArr = new byte[8 << 2];
            do {
                secureRandom.nextBytes(bArr);
                SerialBase.readIntsLittleEndian(bArr, iArr, 8);
            } while (FieldOps.lessThan(8, iArr, ScalarLimits.limit) == 0);
            int i = 0;
            for (int i2 = 0; i2 < 8; i2++) {
                i |= iArr[i2];
            }
            // Reject the all-zero value
            if ((((i >>> 1) | (i & 1)) - 1) >> 31 == 0) {
                return new P256FieldElement2(iArr);
            }
        }
    }

    @Override
    public final boolean supportsCoordinateSystem(int i) {
        return i == 2;
    }
}
