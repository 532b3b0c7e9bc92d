package unnamed;

import org.bouncycastle.math.ec.ECFieldElement;

import java.math.BigInteger;

public final class k84 extends lk1.a {
    public final l84 g = new l84(this, null, null);

    static {
        new h84(kk1.b);
    }

    public k84() {
        super(131, 2, 3, 8);
        this.b = new h84(new BigInteger(1, x42.a("")));
        this.c = new h84(new BigInteger(1, x42.a("")));
        this.d = new BigInteger(1, x42.a(""));
        this.e = BigInteger.valueOf(2L);
        this.f = 6;
    }

    @Override
    public final ECFieldElement g(BigInteger value) {
        return new h84(value);
    }

    @Override
    public final sk1 c(ECFieldElement x, ECFieldElement y) {
        return new l84(this, x, y);
    }

    @Override
    public final int h() {
        return 131;
    }

    @Override
    public final sk1 i() {
        return this.g;
    }

    @Override
    public final boolean m(int coordinateSystem) {
        return coordinateSystem == 6;
    }

    @Override
    public final lk1 a() {
        return new k84();
    }
}
