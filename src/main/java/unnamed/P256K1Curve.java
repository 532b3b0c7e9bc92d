/*
 * Builds secp256k1, y² = x³ + 7 with a = 0 and cofactor 1, over the SecP256K1FieldElement class.
 * Its points are made as P224K1Point in Jacobian coordinates, coordinate system 2, which is the
 * only system supportsCoordinateSystem accepts. Field elements come from fromBigInteger or
 * randomFieldElement, and cloneCurve builds a fresh instance instead of copying fields.
 */
package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.custom.sec.SecP256K1Curve;
import org.bouncycastle.math.ec.custom.sec.SecP256K1FieldElement;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class P256K1Curve extends ECCurve.AbstractFp {
    public static final BigInteger order = SecP256K1Curve.q;
    public final P224K1Point infinity;

    static {
        new SecP256K1FieldElement(org.bouncycastle.math.ec.ECConstants.ONE);
    }

    public P256K1Curve() {
        super(order);

        BigInteger a = org.bouncycastle.math.ec.ECConstants.ZERO;
        // Infinity is the one point with null coordinates, and getInfinity returns this same
        // object every time.
        this.infinity = new P224K1Point(this, null, null);
        this.a = new SecP256K1FieldElement(a);
        this.b = new SecP256K1FieldElement(BigInteger.valueOf(7L));
        super.order = new BigInteger(1, org.bouncycastle.util.encoders.Hex.decodeStrict(""));
        this.cofactor = BigInteger.valueOf(1L);
        this.coord = 2;
    }

    @Override
    protected final ECCurve cloneCurve() {
        return new P256K1Curve();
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
    public final ECFieldElement fromBigInteger(BigInteger x) {
        return new SecP256K1FieldElement(x);
    }

    @Override
    public final int getFieldSize() {
        // The bit length of the modulus, which is 256 for the secp256k1 prime.
        return order.bitLength();
    }

    @Override
    public final ECPoint getInfinity() {
        return this.infinity;
    }

    @Override
    public final ECFieldElement randomFieldElement(SecureRandom secureRandom) {
        int[] words = new int[8];
        int bits;
        // retry until the value lies below the modulus and is not zero
        do {
            byte[] bytes = new byte[32];
            do {
                secureRandom.nextBytes(bytes);
                // The 32 random bytes become eight 32-bit words, least significant first, which is
                // the layout Nat256 uses.
                org.bouncycastle.util.Pack.littleEndianToInt(bytes, 0, words, 0, 8);
            } while (org.bouncycastle.math.raw.Nat.lessThan(8, words, org.bouncycastle.math.raw.Nat256.fromBigInteger(order)) == 0);
            bits = 0;
            for (int k = 0; k < 8; k++) {
                bits |= words[k];
            }
        } while ((bits >>> 1 | bits & 1) - 1 >> 31 != 0);
        return new SecP256K1FieldElement(org.bouncycastle.math.raw.Nat256.toBigInteger(words));
    }

    @Override
    public final boolean supportsCoordinateSystem(int i) {
        return i == 2;
    }
}
