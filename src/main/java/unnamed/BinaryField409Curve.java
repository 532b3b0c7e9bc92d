/*
 * Defines one fixed elliptic curve over the binary field of 2^409 elements for Bouncy Castle's
 * point arithmetic. The constructor sets the field shape, the coefficients a and b, the group
 * order and the cofactor. Every point factory method builds a ProjectivePoint bound to this curve.
 */
package unnamed;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

import java.math.BigInteger;

public final class BinaryField409Curve extends ECCurve.AbstractF2m {
    public final ProjectivePoint infinity;

    static {
        // Constructing and discarding an element runs BinaryFieldElement's class initialization
        // when this class loads.
        new BinaryFieldElement(ECConstants.ONE);
    }

    public BinaryField409Curve() {
        // Degree 409 with one reduction exponent of 87 and the other two zero selects a trinomial
        // reduction.
        super(409, 87, 0, 0);
        this.infinity = new ProjectivePoint(this, null, null);
        this.a = new BinaryFieldElement(BigInteger.valueOf(1L));
        byte[] bArr = org.bouncycastle.util.encoders.Hex.decodeStrict("0021A5C2C8EE9FEB5C4B9A753B7B476B7FD6422EF1F3DD674761FA99D6AC27C8A9A197B272822F6CD57A55AA4F50AE317B13545F");
        this.b = new BinaryFieldElement(new BigInteger(1, bArr));
        byte[] bArr2 = org.bouncycastle.util.encoders.Hex.decodeStrict("010000000000000000000000000000000000000000000000000001E2AAD6A612F33307BE5FA47C3C9E052F838164CD37D9A21173");
        // Sign 1 reads the bytes as unsigned, so a high leading bit cannot make the order
        // negative.
        this.order = new BigInteger(1, bArr2);
        this.cofactor = BigInteger.valueOf(2L);
        this.coord = 6;
    }

    @Override
    protected final ECCurve cloneCurve() {
        return new BinaryField409Curve();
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
        // Only coordinate system 6, the one set in the constructor, is accepted.
        return coord == 6;
    }
}
