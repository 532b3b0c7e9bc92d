package unnamed;

import org.bouncycastle.math.ec.ECFieldElement;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class EllipticCurveParams2
        extends ECCurve.AbstractFp {
    public static final BigInteger order = FieldElementImpl.PRIME;
    public final PointImpl infinity = new PointImpl(this, null, null);

    static {
        new FieldElementImpl(CurveConstants.INIT_VALUE);
    }

    public EllipticCurveParams2() {
        super(order);
        this.coefficientA =
            new FieldElementImpl(
                new BigInteger(
                    1,
                    HexUtil.decodeHex("")));
        this.coefficientB =
            new FieldElementImpl(
                new BigInteger(
                    1,
                    HexUtil.decodeHex("")));
        this.subgroupOrder =
            new BigInteger(
                1,
                HexUtil.decodeHex(""));
        this.cofactor =
            BigInteger.valueOf(1);
        this.coordSystem = 2;
    }

    @Override
    public final boolean supportsCoordinateSystem(int coord) {
        return coord == 2;
    }

    @Override
    public final ECCurve cloneCurve() {
        return new EllipticCurveParams2();
    }

    @Override
    public final ECPoint createPoint(ECFieldElement x, ECFieldElement y) {
        return new PointImpl(this, x, y);
    }

    @Override
    public final ECPoint getInfinity() {
        return this.infinity;
    }

    @Override
    public final int getFieldSize() {
        return order.bitLength();
    }

    @Override
    public final ECFieldElement fromBigInteger(BigInteger value) {
        return new FieldElementImpl(value);
    }

    /**
     * Random field element: draws 16 bytes at a time until the value is
     * accepted and not all zero.
     */
    @Override
    public final ECFieldElement randomFieldElement(SecureRandom r) {
        int[] x = new int[4];
        int t;
        do {
            byte[] tmp = new byte[16];
            do {
                r.nextBytes(tmp);
                SerialBase.readIntsLittleEndian(tmp, x, 4);
            } while (FieldOps.compareMagnitude(4, x, AppUtils.REDUCTION_MASK) == 0);
            int nonRetry = 0;
            for (int i = 0; i < 4; ++i) {
                nonRetry |= x[i];
            }
            t = (nonRetry & 1) | (nonRetry >>> 1);
            // t is 0 only when every word is zero; retry in that case without branching on the words.
        } while (((t - 1) >> 31) != 0);
        return new FieldElementImpl(x);
    }
}
