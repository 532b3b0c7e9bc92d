package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class EllipticCurveParams
        extends ECCurve.AbstractFp {
    public static final BigInteger fieldOrder;
    public final ProjectivePoint infinity;

    static {
        fieldOrder = Secp192K1FieldElement.prime;
        new Secp192K1FieldElement(CurveConstants.DEFAULT_Z);
    }

    public EllipticCurveParams() {
        super(fieldOrder);
        this.infinity = new ProjectivePoint(this, null, null);
        BigInteger a = CurveConstants.COEFFICIENT_A;
        this.curveA = new Secp192K1FieldElement(a);
        this.curveB = new Secp192K1FieldElement(BigInteger.valueOf(3));
        BigInteger order = new BigInteger(1, BigIntCodec.decodeHex(""));
        this.order = order;
        BigInteger cofactor = BigInteger.valueOf(1);
        this.cofactor = cofactor;
        this.coordinateSystem = 2;
    }

    public final ECCurve cloneCurve() {
        return new EllipticCurveParams();
    }

    public final CurvePoint createPoint(ECFieldElement x, ECFieldElement y) {
        return new ProjectivePoint(this, x, y);
    }

    public final ECFieldElement fromBigInteger(BigInteger x) {
        return new Secp192K1FieldElement(x);
    }

    public final int getFieldSize() {
        BigInteger p = EllipticCurveParams.fieldOrder;
        return p.bitLength();
    }

    public final CurvePoint getInfinity() {
        return this.infinity;
    }

    public final ECFieldElement randomFieldElement(SecureRandom r) {
        int[] val = new int[6];
        int bits;
        do {
            byte[] rndBytes = new byte[24];
            do {
                r.nextBytes(rndBytes);
                SerialBase.readIntsLittleEndian(rndBytes, val, 6);
            } while (org.bouncycastle.math.raw.Nat.lessThan(6, val, CommonUtils.modulusLimbs) == 0);
            // retry while the value is not below the modulus
            bits = 0;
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
