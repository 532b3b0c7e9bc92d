/*
 * Defines a prime-field elliptic curve over the modulus SecP128R1FieldElement.Q for Bouncy
 * Castle's ECCurve machinery. The constructor fills in a, b, the group order and the cofactor, and
 * fixes Jacobian coordinates (system 2). Both createRawPoint overloads make P224K1Point objects.
 * The infinity point is one such object with null coordinates, built once per curve and reused.
 * cloneCurve builds a fresh instance, so each copy gets its own infinity point.
 */
package unnamed;

import org.bouncycastle.math.ec.ECFieldElement;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.custom.sec.SecP128R1FieldElement;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class SecP128R1Curve
        extends ECCurve.AbstractFp {
    /**
     * This is the field modulus, not the group order: getFieldSize and randomFieldElement read it,
     * while the constructor stores the group order in the inherited order field.
     */
    public static final BigInteger order = SecP128R1FieldElement.Q;
    public final P224K1Point infinity = new P224K1Point(this, null, null);

    static {
        new SecP128R1FieldElement(org.bouncycastle.math.ec.ECConstants.ONE);
    }

    public SecP128R1Curve() {
        super(order);
        this.a =
            new SecP128R1FieldElement(
                new BigInteger(
                    1,
                    org.bouncycastle.util.encoders.Hex.decodeStrict("")));
        this.b =
            new SecP128R1FieldElement(
                new BigInteger(
                    1,
                    org.bouncycastle.util.encoders.Hex.decodeStrict("")));
        super.order =
            new BigInteger(
                1,
                org.bouncycastle.util.encoders.Hex.decodeStrict(""));
        this.cofactor =
            BigInteger.valueOf(1);
        this.coord = 2;
    }

    @Override
    public final boolean supportsCoordinateSystem(int coord) {
        // Accepts only Jacobian coordinates (2), the same system the constructor sets in coord.
        return coord == 2;
    }

    @Override
    protected final ECCurve cloneCurve() {
        return new SecP128R1Curve();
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
    public final ECPoint getInfinity() {
        return this.infinity;
    }

    @Override
    public final int getFieldSize() {
        return order.bitLength();
    }

    @Override
    public final ECFieldElement fromBigInteger(BigInteger value) {
        return new SecP128R1FieldElement(value);
    }

    /**
     * Random field element: draws 16 bytes at a time until the value is
     * accepted and not all zero.
     */
    @Override
    public final ECFieldElement randomFieldElement(SecureRandom r) {
        // The inner loop redraws any candidate at or above the modulus, and the outer loop redraws
        // zero, so the result lies in 1 to modulus minus 1.
        int[] x = new int[4];
        int t;
        do {
            byte[] tmp = new byte[16];
            do {
                r.nextBytes(tmp);
                org.bouncycastle.util.Pack.littleEndianToInt(tmp, 0, x, 0, 4);
            } while (org.bouncycastle.math.raw.Nat.lessThan(4, x, org.bouncycastle.math.raw.Nat128.fromBigInteger(order)) == 0);
            int nonRetry = 0;
            for (int i = 0; i < 4; ++i) {
                nonRetry |= x[i];
            }
            // Example: words that OR to 0x80000000 give t = 0x40000000, so t - 1 is positive, its
            // sign shift is 0 and the draw is kept. All-zero words give t = 0, and -1 >> 31 is -1.
            t = (nonRetry & 1) | (nonRetry >>> 1);
            // t is 0 only when every word is zero; retry in that case without branching on the words.
        } while (((t - 1) >> 31) != 0);
        return new SecP128R1FieldElement(org.bouncycastle.math.raw.Nat128.toBigInteger(x));
    }
}
