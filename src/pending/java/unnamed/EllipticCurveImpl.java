package unnamed;

import org.bouncycastle.math.ec.ECFieldElement;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class EllipticCurveImpl extends lk1.b {
    public static final BigInteger order = h74.g;
    public final i74 infinityPoint;

    static {
        new h74(kk1.b);
    }

    public EllipticCurveImpl() {
        super(order);
        this.infinityPoint = new i74(this, null, null);
        BigInteger coefficientA = new BigInteger(1, x42.a(""));
        this.b = new h74(coefficientA);
        BigInteger coefficientB = new BigInteger(1, x42.a(""));
        this.c = new h74(coefficientB);
        this.d = new BigInteger(1, x42.a(""));
        this.e = BigInteger.valueOf(1L);
        this.f = 2;
    }

    @Override
    public final lk1 a() {
        return new EllipticCurveImpl();
    }

    @Override
    public final sk1 c(ECFieldElement x, ECFieldElement y) {
        return new i74(this, x, y);
    }

    @Override
    public final ECFieldElement g(BigInteger value) {
        return new h74(value);
    }

    @Override
    public final int h() {
        return order.bitLength();
    }

    @Override
    public final sk1 i() {
        return this.infinityPoint;
    }

    @Override
    public final ECFieldElement l(SecureRandom secureRandom) {
        int[] limbs = new int[6];
        int bits;
        do {
            byte[] bytes = new byte[24];
            do {
                secureRandom.nextBytes(bytes);
                ia3.k(bytes, limbs, 6);
            } while (g53.a1(6, limbs, g74.b) == 0);
            bits = 0;
            for (int i = 0; i < 6; i++) {
                bits |= limbs[i];
            }
        } while ((bits >>> 1 | bits & 1) - 1 >> 31 != 0);
        return new h74(limbs);
    }

    @Override
    public final boolean m(int coordinateSystem) {
        return coordinateSystem == 2;
    }
}
