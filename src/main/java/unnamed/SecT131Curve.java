/*
 * Defines a binary-field curve of degree 131 with reduction polynomial x^131 + x^8 + x^3 + x^2 +
 * 1, taken from the AbstractF2m constructor arguments. It uses lambda-projective coordinates
 * (system 6) and cofactor 2. Both createRawPoint overloads make ProjectivePoint objects. The
 * infinity point g has null coordinates and is reused by getInfinity.
 */
package unnamed;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.custom.sec.SecT131FieldElement;
import org.bouncycastle.util.encoders.Hex;

import java.math.BigInteger;

public final class SecT131Curve extends ECCurve.AbstractF2m {
    public final ProjectivePoint g = new ProjectivePoint(this, null, null);

    static {
        new SecT131FieldElement(ECConstants.ONE);
    }

    public SecT131Curve() {
        super(131, 2, 3, 8);
        this.a = new SecT131FieldElement(new BigInteger(1, Hex.decodeStrict("")));
        this.b = new SecT131FieldElement(new BigInteger(1, Hex.decodeStrict("")));
        this.order = new BigInteger(1, Hex.decodeStrict(""));
        this.cofactor = BigInteger.valueOf(2L);
        this.coord = 6;
    }

    @Override
    public final ECFieldElement fromBigInteger(BigInteger value) {
        return new SecT131FieldElement(value);
    }

    @Override
    protected final ECPoint createRawPoint(ECFieldElement x, ECFieldElement y) {
        return new ProjectivePoint(this, x, y);
    }

    @Override
    protected final ECPoint createRawPoint(ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        return new ProjectivePoint(this, x, y, zs);
    }

    @Override
    public final int getFieldSize() {
        // Matches the degree m passed to the superclass constructor.
        return 131;
    }

    @Override
    public final ECPoint getInfinity() {
        return this.g;
    }

    @Override
    public final boolean supportsCoordinateSystem(int coordinateSystem) {
        // Accepts only system 6, the one the constructor sets in coord.
        return coordinateSystem == 6;
    }

    @Override
    protected final ECCurve cloneCurve() {
        return new SecT131Curve();
    }
}
