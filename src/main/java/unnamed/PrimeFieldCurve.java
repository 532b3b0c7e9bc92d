/*
 * Prime-field elliptic curve for the BouncyCastle EC API, whose elements are P256FieldElement and
 * whose points are EcPoint. The constructor sets the curve parameters, a cofactor of 1 and
 * Jacobian coordinates. randomFieldElement draws nonzero elements by rejection.
 */
package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class PrimeFieldCurve extends ECCurve.AbstractFp
{
    public static final BigInteger ORDER = P256FieldElement.curveOrder;
    public final EcPoint infinity;

    static {
        new P256FieldElement(org.bouncycastle.math.ec.ECConstants.ONE);
    }

    public PrimeFieldCurve() {
        super(ORDER);
        this.infinity = new EcPoint(this, null, null);
        this.a = new P256FieldElement(new BigInteger(1, org.bouncycastle.util.encoders.Hex.decodeStrict("")));
        this.b = new P256FieldElement(new BigInteger(1, org.bouncycastle.util.encoders.Hex.decodeStrict("")));
        this.order = new BigInteger(1, org.bouncycastle.util.encoders.Hex.decodeStrict(""));
        this.cofactor = BigInteger.valueOf(1L);
        // Coordinate system 2 is BouncyCastle's Jacobian system, the only one
        // supportsCoordinateSystem accepts.
        this.coord = 2;
    }

    @Override
    protected final ECCurve cloneCurve() {
        return new PrimeFieldCurve();
    }

    @Override
    protected final ECPoint createRawPoint(final ECFieldElement x, final ECFieldElement y) {
        return new EcPoint(this, x, y);
    }

    @Override
    protected final ECPoint createRawPoint(final ECFieldElement x, final ECFieldElement y, final ECFieldElement[] zs) {
        return new EcPoint(this, x, y, zs);
    }

    @Override
    public final ECFieldElement fromBigInteger(final BigInteger bigInteger) {
        return new P256FieldElement(bigInteger);
    }

    @Override
    public final int getFieldSize() {
        // The field size is the bit length of ORDER, the modulus passed to the superclass.
        return PrimeFieldCurve.ORDER.bitLength();
    }

    @Override
    public final ECPoint getInfinity() {
        return this.infinity;
    }

    @Override
    public final ECFieldElement randomFieldElement(final SecureRandom secureRandom) {
        final int[] words = new int[8];
        int accumulated;
        do {
            final byte[] bytes = new byte[32];
            do {
                secureRandom.nextBytes(bytes);
                // 32 random bytes become eight little-endian 32-bit words. The draw repeats until
                // the value is below the field prime, so the result is uniform below it.
                org.bouncycastle.util.Pack.littleEndianToInt(bytes, 0, words, 0, 8);
            } while (org.bouncycastle.math.raw.Nat.lessThan(8, words, EcPoint.FieldOps.PRIME) == 0);
            accumulated = 0;
            for (int i = 0; i < 8; ++i) {
                accumulated |= words[i];
            }
            // Maps the OR of all words to -1 when it is zero and to 0 otherwise: 0 gives (0 - 1)
            // >> 31 = -1, and 6 gives (3 - 1) >> 31 = 0. Shifting right by one while keeping the
            // low bit keeps values with the top bit set from going negative. A zero draw repeats,
            // so the element is never zero.
            accumulated = ((accumulated >>> 1 | (accumulated & 0x1)) - 1 >> 31);
        } while (accumulated != 0);
        return new P256FieldElement(words);
    }

    @Override
    public final boolean supportsCoordinateSystem(final int n) {
        return n == 2;
    }
}
