/*
 * Defines a binary elliptic curve over GF(2^233) using Bouncy Castle's SecT233 field arithmetic.
 * The curve has fixed a, b, order and cofactor 2. Points are created as SecT233K1Point. Only
 * coordinate system 6, lambda-projective, is supported. Each instance builds its point at infinity
 * once and returns that same object from getInfinity.
 */
package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.custom.sec.SecT233FieldElement;

import java.math.BigInteger;

public final class Sect233k1Curve extends ECCurve.AbstractF2m {
    public final SecT233K1Point infinity;

    static {
        new SecT233FieldElement(org.bouncycastle.math.ec.ECConstants.ONE);
    }

    public Sect233k1Curve() {
        // Arguments 233, 74, 0, 0 mean degree 233 with a trinomial reduction polynomial x^233 +
        // x^74 + 1, since k2 and k3 are zero.
        super(233, 74, 0, 0);
        this.infinity = new SecT233K1Point(this, null, null);
        this.a = new SecT233FieldElement(BigInteger.valueOf(1));
        this.b = new SecT233FieldElement(new BigInteger(1, org.bouncycastle.util.encoders.Hex.decodeStrict("0066647EDE6C332C7F8C0923BB58213B333B20E9CE4281FE115F7D8F90AD")));
        this.order = new BigInteger(1, org.bouncycastle.util.encoders.Hex.decodeStrict("01000000000000000000000000000013E974E72F8A6922031D2603CFE0D7"));
        this.cofactor = BigInteger.valueOf(2);
        // The default coordinate system must match the single one that supportsCoordinateSystem
        // accepts.
        this.coord = 6;
    }

    @Override
    protected final ECPoint createRawPoint(ECFieldElement x, ECFieldElement y) {
        return new SecT233K1Point(this, x, y);
    }

    @Override
    protected final ECPoint createRawPoint(ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        return new SecT233K1Point(this, x, y, zs);
    }

    @Override
    public final ECFieldElement fromBigInteger(BigInteger bigInteger) {
        return new SecT233FieldElement(bigInteger);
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
    protected final ECCurve cloneCurve() {
        // A clone is simply a fresh instance, because every parameter is fixed in the constructor.
        return new Sect233k1Curve();
    }
}
