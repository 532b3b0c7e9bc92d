package unnamed;

public final class x84 extends sk1.a {
    /**
     * Returns the other point when g() holds for this one, and this point when g() holds for the
     * other.
     */
    @Override
    public final sk1 a(sk1 other) {
        if (g()) {
            return other;
        }
        if (other.g()) {
            return this;
        }
        mk1 otherX = other.b;
        mk1 x = this.b;
        boolean xIsZero = x.i();
        lk1 curve = a;
        // When x.i() holds for both points the result is curve.i(). When it holds only for this
        // one, the addition runs with the operands swapped.
        if (xIsZero) {
            if (otherX.i()) {
                return curve.i();
            }
            return other.a(this);
        }
        mk1 z1 = d[0];
        mk1 otherY = other.c;
        mk1 z2 = other.f();
        boolean z1IsOne = z1.h();
        mk1 u2;
        mk1 s2;
        // Coordinates are combined with z only when h() is false, so a z for which h() holds is
        // never applied.
        if (!z1IsOne) {
            u2 = otherX.j(z1);
            s2 = otherY.j(z1);
        } else {
            u2 = otherX;
            s2 = otherY;
        }
        boolean z2IsOne = z2.h();
        mk1 y = this.c;
        mk1 s1;
        if (!z2IsOne) {
            x = x.j(z2);
            s1 = y.j(z2);
        } else {
            s1 = y;
        }
        mk1 sumY = s1.a(s2);
        mk1 sumX = x.a(u2);
        // When sumX.i() holds, the call goes to n() if sumY.i() also holds, and otherwise returns
        // curve.i().
        if (sumX.i()) {
            if (sumY.i()) {
                return n();
            }
            return curve.i();
        }
        mk1 x3;
        mk1 l3;
        mk1 z3;
        if (otherX.i()) {
            sk1 normalized = j();
            mk1 normalizedX = normalized.b;
            mk1 normalizedY = normalized.e();
            mk1 lambda = normalizedY.a(otherY).d(normalizedX);
            x3 = Strings2.combine(lambda, lambda, normalizedX).a(curve.b);
            // When x3.i() holds, the result uses the two-coordinate constructor with y taken from
            // curve.c.n().
            if (x3.i()) {
                return new x84(curve, x3, curve.c.n());
            }
            l3 = lambda.j(normalizedX.a(x3)).a(x3).a(normalizedY).d(x3).a(x3);
            z3 = curve.g(kk1.b);
        } else {
            mk1 sumXSquared = sumX.o();
            mk1 productU1 = sumY.j(x);
            mk1 productU2 = sumY.j(u2);
            x3 = productU1.j(productU2);
            if (x3.i()) {
                return new x84(curve, x3, curve.c.n());
            }
            z3 = sumY.j(sumXSquared);
            // z2 is folded into z3 before l3 is computed and z1 only afterwards, because l3
            // depends on z3 scaled by z2 alone.
            if (!z2IsOne) {
                z3 = z3.j(z2);
            }
            l3 = productU2.a(sumXSquared).p(z3, y.a(z1));
            if (!z1IsOne) {
                z3 = z3.j(z1);
            }
        }
        return new x84(curve, x3, l3, new mk1[]{z3});
    }

    /**
     * When g() or x.i() holds, the stored y is returned as is. Otherwise y is derived from y and
     * x, and d(z) is applied only when h() is false.
     */
    @Override
    public final mk1 e() {
        boolean infinity = g();
        mk1 y = this.c;
        if (!infinity) {
            mk1 x = this.b;
            if (!x.i()) {
                mk1 result = y.a(x).j(x);
                mk1 z = d[0];
                if (!z.h()) {
                    return result.d(z);
                }
                return result;
            }
        }
        return y;
    }

    /**
     * Keeps x and z and replaces y with c.a(z). Points for which g() or x.i() holds are returned
     * unchanged.
     */
    @Override
    public final sk1 i() {
        if (!g()) {
            mk1 x = this.b;
            if (!x.i()) {
                mk1 z = d[0];
                mk1[] zs = {z};
                mk1 y = c.a(z);
                return new x84(a, x, y, zs);
            }
        }
        return this;
    }

    /**
     * Mirrors the early returns of a(). When t.i() holds, the result uses the two-coordinate
     * constructor.
     */
    @Override
    public final sk1 n() {
        if (g()) {
            return this;
        }
        mk1 x = this.b;
        boolean xIsZero = x.i();
        lk1 curve = a;
        if (xIsZero) {
            return curve.i();
        }
        mk1 z = d[0];
        boolean zIsOne = z.h();
        mk1 y = this.c;
        mk1 yz;
        if (zIsOne) {
            yz = y;
        } else {
            yz = y.j(z);
        }
        mk1 zSquared;
        if (zIsOne) {
            zSquared = z;
        } else {
            zSquared = z.o();
        }
        mk1 curveA = curve.b;
        mk1 t = Strings2.combine(y, yz, !zIsOne ? curveA.j(zSquared) : curveA);
        if (t.i()) {
            return new x84(curve, t, curve.c.n());
        }
        mk1 x3 = t.o();
        mk1 z3;
        if (zIsOne) {
            z3 = t;
        } else {
            z3 = t.j(zSquared);
        }
        mk1 l3 = (!zIsOne ? x.j(z) : x).p(t, yz).a(x3).a(z3);
        return new x84(curve, x3, l3, new mk1[]{z3});
    }

    public x84(lk1 curve, mk1 x, mk1 y) {
        super(curve, x, y);
    }

    public x84(lk1 curve, mk1 x, mk1 y, mk1[] zs) {
        super(curve, x, y, zs);
    }
}
