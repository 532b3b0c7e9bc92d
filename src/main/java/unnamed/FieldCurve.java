/*
 * Defines a BouncyCastle prime-field curve y^2 = x^3 + 5 (a = 0, b = 5) over the modulus
 * P224K1FieldElement.Q, with cofactor 1 and coordinate system 2 (Jacobian). Field elements and
 * points are created as P224K1 types, and randomFieldElement draws uniform nonzero elements by
 * rejection sampling.
 */
package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class FieldCurve extends ECCurve.AbstractFp {
    public static final BigInteger modulus;
    /**
     * The single point at infinity, with null coordinates; getInfinity returns this same instance
     * every time.
     */
    public final P224K1Point infinity = new P224K1Point(this, null, null);

    static {
        modulus = P224K1FieldElement.Q;
        BigInteger num = org.bouncycastle.math.ec.ECConstants.ONE;
        ECFieldElement eCFieldElement = new P224K1FieldElement(num);
    }

    @Override
    public final ECFieldElement fromBigInteger(BigInteger bigInteger) {
        return new P224K1FieldElement(bigInteger);
    }

    public FieldCurve() {
        super(modulus);
        BigInteger num = org.bouncycastle.math.ec.ECConstants.ZERO;
        ECFieldElement eCFieldElement2 = new P224K1FieldElement(num);
        this.a = eCFieldElement2;
        BigInteger num2 = BigInteger.valueOf(5);
        ECFieldElement eCFieldElement3 = new P224K1FieldElement(num2);
        this.b = eCFieldElement3;
        BigInteger num3 = new BigInteger(1, org.bouncycastle.util.encoders.Hex.decodeStrict(""));
        this.order = num3;
        BigInteger num4 = BigInteger.valueOf(1);
        this.cofactor = num4;
        this.coord = 2;
    }

    @Override
    public final int getFieldSize() {
        return modulus.bitLength();
    }

    @Override
    public final ECPoint getInfinity() {
        return infinity;
    }

    @Override
    protected final ECCurve cloneCurve() {
        // Cloning builds a fresh instance, which gets the same fixed parameters from the
        // constructor.
        return new FieldCurve();
    }

    @Override
    public final boolean supportsCoordinateSystem(int i) {
        // Only system 2 is accepted, matching the coord value set in the constructor.
        return i == 2;
    }

    @Override
    protected final ECPoint createRawPoint(ECFieldElement eCFieldElement, ECFieldElement eCFieldElement2) {
        return new P224K1Point(this, eCFieldElement, eCFieldElement2);
    }

    @Override
    protected final ECPoint createRawPoint(ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        return new P224K1Point(this, x, y, zs);
    }

    @Override
    public final ECFieldElement randomFieldElement(SecureRandom secureRandom) {
        // Each draw fills 28 random bytes, read as seven little-endian 32-bit limbs. The inner
        // loop retries until the value is below the modulus, and the outer loop retries a zero
        // value, so the result lies in 1 to modulus - 1.
        int[] iArr = new int[7];
        int bits;
        do {
            byte[] bArr = new byte[28];
            do {
                secureRandom.nextBytes(bArr);
                org.bouncycastle.util.Pack.littleEndianToInt(bArr, 0, iArr, 0, 7);
            } while (org.bouncycastle.math.raw.Nat.lessThan(7, iArr, org.bouncycastle.math.raw.Nat224.fromBigInteger(modulus)) == 0);
            // bits ORs all limbs together and is zero only for the zero value. In the test below,
            // bits = 0 gives (0 - 1) >> 31 = -1 and forces another draw; any nonzero bits gives a
            // non-negative difference and 0.
            bits = 0;
            for (int j = 0; j < 7; j++) {
                bits |= iArr[j];
            }
            // repeat while all limbs are zero
        } while ((bits >>> 1 | bits & 1) - 1 >> 31 != 0);
        return new P224K1FieldElement(iArr);
    }
}
