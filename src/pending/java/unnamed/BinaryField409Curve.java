package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

import java.math.BigInteger;

/**
 * Fixed curve over a binary field of 409 bits. Its constants are built once per instance, in the
 * constructor.
 */
public final class BinaryField409Curve extends ECCurve.AbstractF2m {
    public final CurvePoint3 infinity;

    static {
        new BinaryFieldElement(ECConstants.ONE);
    }

    public BinaryField409Curve() {
        // The first argument must stay equal to getFieldSize(), which returns 409.
        super(409, 87, 0, 0);
        this.infinity = new CurvePoint3(this, null, null);
        this.coefficientA = new BinaryFieldElement(BigInteger.valueOf(1L));
        byte[] bArr = BigIntCodec.decodeHex("0021A5C2C8EE9FEB5C4B9A753B7B476B7FD6422EF1F3DD674761FA99D6AC27C8A9A197B272822F6CD57A55AA4F50AE317B13545F");
        // Signum 1 reads the bytes as unsigned, so a set top bit never makes the value negative.
        coefficientB = new BinaryFieldElement(new BigInteger(1, bArr));
        byte[] bArr2 = BigIntCodec.decodeHex("010000000000000000000000000000000000000000000000000001E2AAD6A612F33307BE5FA47C3C9E052F838164CD37D9A21173");
        this.order = new BigInteger(1, bArr2);
        this.cofactor = BigInteger.valueOf(2L);
        // Must match supportsCoordinateSystem, which accepts only 6.
        this.coordinateSystem = 6;
    }

    @Override
    public final ECCurve cloneCurve() {
        return new BinaryField409Curve();
    }

    @Override
    public final ECPoint createPoint(ECFieldElement x, ECFieldElement y) {
        return new CurvePoint3(this, x, y);
    }

    @Override
    public final ECFieldElement fromBigInteger(BigInteger x) {
        return new BinaryFieldElement(x);
    }

    @Override
    public final int getFieldSize() {
        return 409;
    }

    @Override
    public final ECPoint getInfinity() {
        return this.infinity;
    }

    @Override
    public final boolean supportsCoordinateSystem(int coord) {
        return coord == 6;
    }
}
