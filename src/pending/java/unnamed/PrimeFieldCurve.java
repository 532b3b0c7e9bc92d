package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class PrimeFieldCurve extends ECCurve.AbstractFp
{
    public static final BigInteger ORDER = P256FieldElement2.curveOrder;
    public final EcPoint infinity;

    static {
        new P256FieldElement2(CurveConstants.ONE);
    }

    public PrimeFieldCurve() {
        super(ORDER);
        this.infinity = new EcPoint(this, null, null);
        this.coefficientA = new P256FieldElement2(new BigInteger(1, HexUtil.decodeHex("")));
        this.coefficientB = new P256FieldElement2(new BigInteger(1, HexUtil.decodeHex("")));
        this.order = new BigInteger(1, HexUtil.decodeHex(""));
        this.cofactor = BigInteger.valueOf(1L);
        this.coordinateSystem = 2;
    }

    @Override
    public final ECCurve newCurve() {
        return new PrimeFieldCurve();
    }

    @Override
    public final ECPoint createPoint(final ECFieldElement x, final ECFieldElement y) {
        return new EcPoint(this, x, y);
    }

    @Override
    public final ECFieldElement fromBigInteger(final BigInteger bigInteger) {
        return new P256FieldElement2(bigInteger);
    }

    @Override
    public final int getFieldSize() {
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
                SerialBase.readIntsLittleEndian(bytes, words, 8);
            } while (FieldOps.isZero(8, words, Assertions.PRIME_WORDS) == 0);
            accumulated = 0;
            for (int i = 0; i < 8; ++i) {
                accumulated |= words[i];
            }
            accumulated = ((accumulated >>> 1 | (accumulated & 0x1)) - 1 >> 31);
        } while (accumulated != 0);
        return new P256FieldElement2(words);
    }

    @Override
    public final boolean supportsCoordinate(final int n) {
        return n == 2;
    }
}
