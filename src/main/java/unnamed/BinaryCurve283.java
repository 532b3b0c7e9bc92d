/*
 * Defines an elliptic curve over a 283-bit binary field with a = 0 and b = 1, whose points are
 * SecT283K1Point objects with SecT283FieldElement coordinates. Bouncy Castle's ECCurve code calls
 * createRawPoint, fromBigInteger and getInfinity when it builds points, and getInfinity always
 * returns the one infinityPoint.
 */
package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.custom.sec.SecT283FieldElement;

import java.math.BigInteger;

public final class BinaryCurve283 extends ECCurve.AbstractF2m {
    /**
     * Built in the instance initializer, which runs right after the superclass constructor and
     * before a, b and order are assigned, so it holds only the curve reference with null
     * coordinates.
     */
    public final SecT283K1Point infinityPoint;

    static {
        new SecT283FieldElement(org.bouncycastle.math.ec.ECConstants.ONE);
    }

    {
        infinityPoint = new SecT283K1Point(this, null, null);
    }

    public BinaryCurve283() {
        // The degree and the three middle exponents give the field polynomial x^283 + x^12 + x^7 +
        // x^5 + 1.
        super(283, 5, 7, 12);

        // a
        this.a = new SecT283FieldElement(BigInteger.valueOf(0L));

        // b
        this.b = new SecT283FieldElement(BigInteger.valueOf(1L));

        // order
        this.order = new BigInteger(1, org.bouncycastle.util.encoders.Hex.decodeStrict("01FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFE9AE2ED07577265DFF7F94451E061E163C61"));

        this.cofactor = BigInteger.valueOf(0x04);

        // 6 is ECCurve.COORD_LAMBDA_PROJECTIVE, the only system supportsCoordinateSystem accepts.
        this.coord = 6;
    }

    @Override
    protected final ECCurve cloneCurve() {
        return new BinaryCurve283();
    }

    @Override
    public final boolean supportsCoordinateSystem(int i) {
        switch (i) {
            case 6:
                return true;
            default:
                return false;
        }
    }

    @Override
    protected final ECPoint createRawPoint(ECFieldElement affineXCoord, ECFieldElement affineYCoord) {
        return new SecT283K1Point(this, affineXCoord, affineYCoord);
    }

    @Override
    protected final ECPoint createRawPoint(ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        return new SecT283K1Point(this, x, y, zs);
    }

    @Override
    public final int getFieldSize() {
        return 283;
    }

    @Override
    public final ECFieldElement fromBigInteger(BigInteger x) {
        return new SecT283FieldElement(x);
    }

    @Override
    public final ECPoint getInfinity() {
        return infinityPoint;
    }
}
