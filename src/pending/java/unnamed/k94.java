package unnamed;

public final class k94 extends sk1.a {
    @Override
    public final sk1 a(sk1 other) {
        if (g()) {
            return other;
        }
        if (other.g()) {
            return this;
        }
        mk1 x2 = other.b;
        mk1 x1 = this.b;
        boolean x1IsZero = x1.i();
        lk1 curve = a;
        if (x1IsZero) {
            if (x2.i()) {
                return curve.i();
            }
            return other.a(this);
        }
        mk1 z1 = d[0];
        mk1 l2 = other.c;
        mk1 z2 = other.f();
        boolean z1IsOne = z1.h();
        mk1 u2;
        mk1 s2;
        if (!z1IsOne) {
            u2 = x2.j(z1);
            s2 = l2.j(z1);
        } else {
            u2 = x2;
            s2 = l2;
        }
        boolean z2IsOne = z2.h();
        mk1 l1 = this.c;
        mk1 s1;
        if (!z2IsOne) {
            x1 = x1.j(z2);
            s1 = l1.j(z2);
        } else {
            s1 = l1;
        }
        mk1 sumS = s1.a(s2);
        mk1 sumU = x1.a(u2);
        if (sumU.i()) {
            if (sumS.i()) {
                return n();
            }
            return curve.i();
        }
        mk1 x3;
        mk1 l3;
        mk1 z3;
        if (x2.i()) {
            // The other point has x = 0: add using the normalized form of this point.
            sk1 normalized = j();
            mk1 normX = normalized.b;
            mk1 normY = normalized.e();
            mk1 lambda = normY.a(l2).d(normX);
            x3 = lambda.o().a(lambda).a(normX).b();
            if (x3.i()) {
                return new k94(curve, x3, curve.c.n());
            }
            l3 = lambda.j(normX.a(x3)).a(x3).a(normY).d(x3).a(x3);
            z3 = curve.g(kk1.b);
        } else {
            mk1 sumUSquared = sumU.o();
            mk1 au1 = sumS.j(x1);
            mk1 au2 = sumS.j(u2);
            x3 = au1.j(au2);
            if (x3.i()) {
                return new k94(curve, x3, curve.c.n());
            }
            z3 = sumS.j(sumUSquared);
            if (!z2IsOne) {
                z3 = z3.j(z2);
            }
            l3 = au2.a(sumUSquared).p(z3, l1.a(z1));
            if (!z1IsOne) {
                z3 = z3.j(z1);
            }
        }
        return new k94(curve, x3, l3, new mk1[]{z3});
    }

    @Override
    public final mk1 e() {
        boolean infinity = g();
        mk1 l = this.c;
        if (!infinity) {
            mk1 x = this.b;
            if (!x.i()) {
                mk1 y = l.a(x).j(x);
                mk1 z = d[0];
                if (!z.h()) {
                    return y.d(z);
                }
                return y;
            }
        }
        return l;
    }

    @Override
    public final sk1 i() {
        if (!g()) {
            mk1 x = this.b;
            if (!x.i()) {
                mk1 z = d[0];
                mk1[] zs = {z};
                mk1 lPlusZ = c.a(z);
                return new k94(a, x, lPlusZ, zs);
            }
        }
        return this;
    }

    @Override
    public final sk1 n() {
        if (g()) {
            return this;
        }
        mk1 x1 = this.b;
        boolean x1IsZero = x1.i();
        lk1 curve = a;
        if (x1IsZero) {
            return curve.i();
        }
        mk1 z1 = d[0];
        boolean z1IsOne = z1.h();
        mk1 l1 = this.c;
        mk1 l1z1;
        if (z1IsOne) {
            l1z1 = l1;
        } else {
            l1z1 = l1.j(z1);
        }
        mk1 z1Squared;
        if (z1IsOne) {
            z1Squared = z1;
        } else {
            z1Squared = z1.o();
        }
        mk1 t = k2.c(l1, l1z1, z1Squared);
        if (t.i()) {
            return new k94(curve, t, curve.c.n());
        }
        mk1 x3 = t.o();
        mk1 z3;
        if (z1IsOne) {
            z3 = t;
        } else {
            z3 = t.j(z1Squared);
        }
        mk1 l3 = (!z1IsOne ? x1.j(z1) : x1).p(t, l1z1).a(x3).a(z3);
        return new k94(curve, x3, l3, new mk1[]{z3});
    }

    public k94(lk1 curve, mk1 x, mk1 y) {
        super(curve, x, y);
    }

    public k94(lk1 curve, mk1 x, mk1 y, mk1[] zs) {
        super(curve, x, y, zs);
    }
}
