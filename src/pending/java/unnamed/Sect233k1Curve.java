package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

import java.math.BigInteger;

/**
 * Binary-field curve of degree 233 with a = 1, the given b, group order and cofactor 2.
 */
public final class Sect233k1Curve extends ECCurve.AbstractF2m {
    public final CurvePoint2 infinity;

    static {
        new Sect233FieldElement(CurveConstants.one);
    }

    public Sect233k1Curve() {
        super(233, 74, 0, 0);
        // One shared point at infinity, with null coordinates, is what getInfinity() returns.
        this.infinity = new CurvePoint2(this, null, null);
        this.coefficientA = new Sect233FieldElement(BigInteger.valueOf(1));
        this.coefficientB = new Sect233FieldElement(new BigInteger(1, HexUtil.decodeHex("0066647EDE6C332C7F8C0923BB58213B333B20E9CE4281FE115F7D8F90AD")));
        this.order = new BigInteger(1, HexUtil.decodeHex("01000000000000000000000000000013E974E72F8A6922031D2603CFE0D7"));
        this.cofactor = BigInteger.valueOf(2);
        this.coordinateSystem = 6;
    }

    @Override
    public final ECPoint createRawPoint(ECFieldElement x, ECFieldElement y) {
        return new CurvePoint2(this, x, y);
    }

    @Override
    public final ECFieldElement fromBigInteger(BigInteger bigInteger) {
        return new Sect233FieldElement(bigInteger);
    }

    @Override
    public final int getFieldSize() {
        return 233;
    }

    @Override
    public final ECPoint getInfinity() {
        return this.infinity;
    }

    @Override
    public final boolean supportsCoordinateSystem(int coordinateSystem) {
        return coordinateSystem == 6;
    }

    @Override
    public final ECCurve cloneCurve() {
        return new Sect233k1Curve();
    }
}
