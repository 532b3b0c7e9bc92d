/*
 * A BouncyCastle prime-field curve whose field elements are P256FieldElement and whose points are
 * EcPoint. The constructor sets a, b, the order and cofactor 1, and selects coordinate system 2,
 * Jacobian in BouncyCastle's numbering, which is the only system supportsCoordinateSystem accepts.
 * The library builds points through the createRawPoint overloads and elements through
 * fromBigInteger, and gets the shared null-coordinate point from getInfinity.
 */
package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class P256Curve extends ECCurve.AbstractFp {
    public static final BigInteger order = P256FieldElement.curveOrder;
    /**
     * One infinity point exists per curve instance and is returned by getInfinity.
     */
    public final EcPoint infinityPoint = new EcPoint(this, null, null);

    static {
        new P256FieldElement(org.bouncycastle.math.ec.ECConstants.ONE);
    }

    public P256Curve() {
        super(order);
        BigInteger bigInteger = new BigInteger(1, org.bouncycastle.util.encoders.Hex.decodeStrict(""));
        this.a = new P256FieldElement(bigInteger);
        BigInteger bigInteger2 = new BigInteger(1, org.bouncycastle.util.encoders.Hex.decodeStrict(""));
        this.b = new P256FieldElement(bigInteger2);
        super.order = new BigInteger(1, org.bouncycastle.util.encoders.Hex.decodeStrict(""));
        this.cofactor = BigInteger.valueOf(1L);
        this.coord = 2;
    }

    /**
     * Builds a fresh instance rather than copying this one.
     */
    @Override
    protected final ECCurve cloneCurve() {
        return new P256Curve();
    }

    @Override
    protected final ECPoint createRawPoint(ECFieldElement x, ECFieldElement y) {
        return new EcPoint(this, x, y);
    }

    @Override
    protected final ECPoint createRawPoint(ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        return new EcPoint(this, x, y, zs);
    }

    @Override
    public final ECFieldElement fromBigInteger(BigInteger x) {
        return new P256FieldElement(x);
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
        // Draws 32 random bytes as eight little-endian 32-bit words and redraws until the value is
        // below the field prime, giving a uniform choice among the nonzero elements once zero is
        // also rejected.
        int[] iArr = new int[8];
        while (true) {
            byte[] bArr = new byte[8 << 2];
            do {
                secureRandom.nextBytes(bArr);
                org.bouncycastle.util.Pack.littleEndianToInt(bArr, 0, iArr, 0, 8);
            } while (org.bouncycastle.math.raw.Nat.lessThan(8, iArr, EcPoint.FieldOps.PRIME) == 0);
            int i = 0;
            for (int i2 = 0; i2 < 8; i2++) {
                i |= iArr[i2];
            }
            // Reject the all-zero value
            if ((((i >>> 1) | (i & 1)) - 1) >> 31 == 0) {
                return new P256FieldElement(iArr);
            }
        }
    }

    @Override
    public final boolean supportsCoordinateSystem(int i) {
        return i == 2;
    }
}
