/*
 * Prime-field curve for BouncyCastle built on the SecP192R1 field: coordinates are
 * SecP192R1FieldElement values and points are P224K1Point. The constructor fixes a, b, the group
 * order and cofactor 1, and only Jacobian coordinates are accepted. Point creation and cloneCurve
 * hand this curve to every new point or copy. randomFieldElement draws uniform nonzero elements
 * below the field modulus.
 */
package unnamed;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.custom.sec.SecP192R1Curve;
import org.bouncycastle.math.ec.custom.sec.SecP192R1FieldElement;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat192;
import org.bouncycastle.util.Pack;
import org.bouncycastle.util.encoders.Hex;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class EllipticCurveImpl extends ECCurve.AbstractFp {
    /**
     * The field modulus q is taken from SecP192R1Curve, despite the name; its bit length is the
     * field size.
     */
    public static final BigInteger order = SecP192R1Curve.q;
    public final P224K1Point infinityPoint;

    static {
        new SecP192R1FieldElement(ECConstants.ONE);
    }

    public EllipticCurveImpl() {
        super(order);
        // One shared point at infinity, with null coordinates, returned by getInfinity.
        this.infinityPoint = new P224K1Point(this, null, null);
        BigInteger coefficientA = new BigInteger(1, Hex.decodeStrict(""));
        this.a = new SecP192R1FieldElement(coefficientA);
        BigInteger coefficientB = new BigInteger(1, Hex.decodeStrict(""));
        this.b = new SecP192R1FieldElement(coefficientB);
        super.order = new BigInteger(1, Hex.decodeStrict(""));
        this.cofactor = BigInteger.valueOf(1L);
        // 2 is ECCurve's Jacobian constant, matching supportsCoordinateSystem.
        this.coord = 2;
    }

    @Override
    protected final ECCurve cloneCurve() {
        return new EllipticCurveImpl();
    }

    @Override
    protected final ECPoint createRawPoint(ECFieldElement x, ECFieldElement y) {
        return new P224K1Point(this, x, y);
    }

    @Override
    protected final ECPoint createRawPoint(ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        return new P224K1Point(this, x, y, zs);
    }

    @Override
    public final ECFieldElement fromBigInteger(BigInteger value) {
        return new SecP192R1FieldElement(value);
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
        // Rejection sampling: 24 random bytes become six little-endian 32-bit limbs, and the draw
        // repeats until the value is below q.
        int[] limbs = new int[6];
        int bits;
        do {
            byte[] bytes = new byte[24];
            do {
                secureRandom.nextBytes(bytes);
                Pack.littleEndianToInt(bytes, 0, limbs, 0, 6);
            } while (Nat.lessThan(6, limbs, Nat192.fromBigInteger(order)) == 0);
            bits = 0;
            for (int i = 0; i < 6; i++) {
                bits |= limbs[i];
            }
        } while ((bits >>> 1 | bits & 1) - 1 >> 31 != 0);
        return new SecP192R1FieldElement(Nat192.toBigInteger(limbs));
    }

    @Override
    public final boolean supportsCoordinateSystem(int coordinateSystem) {
        return coordinateSystem == 2;
    }
}
