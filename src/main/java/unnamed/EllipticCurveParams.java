/*
 * Defines a BouncyCastle prime-field curve of the form y² = x³ + a·x + b with a = 0 and b = 3 over
 * the prime from Secp192K1FieldElement. Points use only coordinate system 2, Jacobian in ECCurve's
 * numbering. Field elements are Secp192K1FieldElement and points are P224K1Point. One point at
 * infinity with null coordinates is built per curve instance and shared. Random field elements are
 * drawn by rejection sampling over six 32-bit words.
 */
package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class EllipticCurveParams
        extends ECCurve.AbstractFp {
    /**
     * Shared by every instance; getFieldSize reports its bit length.
     */
    public static final BigInteger fieldOrder;
    /**
     * Created once per curve with null coordinates and returned by getInfinity, so callers get the
     * same object each time.
     */
    public final P224K1Point infinity;

    static {
        fieldOrder = Secp192K1FieldElement.prime;
        new Secp192K1FieldElement(org.bouncycastle.math.ec.ECConstants.ONE);
    }

    public EllipticCurveParams() {
        super(fieldOrder);
        this.infinity = new P224K1Point(this, null, null);
        BigInteger a = org.bouncycastle.math.ec.ECConstants.ZERO;
        this.a = new Secp192K1FieldElement(a);
        this.b = new Secp192K1FieldElement(BigInteger.valueOf(3));
        BigInteger order = new BigInteger(1, org.bouncycastle.util.encoders.Hex.decodeStrict(""));
        this.order = order;
        BigInteger cofactor = BigInteger.valueOf(1);
        this.cofactor = cofactor;
        // This must agree with supportsCoordinateSystem, which accepts only 2.
        this.coord = 2;
    }

    /**
     * BouncyCastle calls this when it needs a fresh curve; a new instance carries the same
     * constants but its own infinity point.
     */
    @Override
    protected final ECCurve cloneCurve() {
        return new EllipticCurveParams();
    }

    @Override
    protected final ECPoint createRawPoint(ECFieldElement x, ECFieldElement y) {
        return new P224K1Point(this, x, y);
    }

    @Override
    protected final ECPoint createRawPoint(ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        return new P224K1Point(this, x, y, zs);
    }

    public final ECFieldElement fromBigInteger(BigInteger x) {
        return new Secp192K1FieldElement(x);
    }

    public final int getFieldSize() {
        BigInteger p = EllipticCurveParams.fieldOrder;
        return p.bitLength();
    }

    public final ECPoint getInfinity() {
        return this.infinity;
    }

    /**
     * Fills six little-endian 32-bit words from 24 random bytes, redraws until the value is below
     * P, then redraws again if the value is zero.
     */
    public final ECFieldElement randomFieldElement(SecureRandom r) {
        int[] val = new int[6];
        int bits;
        do {
            byte[] rndBytes = new byte[24];
            do {
                r.nextBytes(rndBytes);
                org.bouncycastle.util.Pack.littleEndianToInt(rndBytes, 0, val, 0, 6);
            } while (org.bouncycastle.math.raw.Nat.lessThan(6, val, Secp192K1FieldElement.P) == 0);
            // retry while the value is not below the modulus
            bits = 0;
            // All words are ORed together to test for zero. If bits is 0, (0 | 0) - 1 is -1 and
            // the shift by 31 gives -1, so the outer loop runs again. For any nonzero bits, such
            // as 1, (0 | 1) - 1 is 0 and the shift gives 0, so the loop ends.
            for (int i = 0; i < 6; i++) {
                bits |= val[i];
            }
        } while ((bits >>> 1 | bits & 1) - 1 >> 31 != 0);
        return new Secp192K1FieldElement(val);
    }

    public final boolean supportsCoordinateSystem(int coordinateSystem) {
        if (coordinateSystem == 2) {
            return true;
        }
        return false;
    }
}
