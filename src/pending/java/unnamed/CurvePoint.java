package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

/**
 * The stored y is not the affine y; getYCoord derives that from x, y and zs[0]. Points whose x
 * tests zero are special-cased in every method.
 */
public final class CurvePoint extends ECPoint.AbstractFp {
    public CurvePoint(ECCurve curve, mk1 x, mk1 y) {
        super(curve, x, y);
    }

    public CurvePoint(ECCurve curve, mk1 x, mk1 y, mk1[] zs) {
        super(curve, x, y, zs);
    }

    @Override // unnamed.ECPoint
    public final ECPoint add(ECPoint curvePoint4) {
        if (isInfinity()) {
            return curvePoint4;
        }
        if (curvePoint4.isInfinity()) {
            return this;
        }
        mk1 x2 = curvePoint4.x;
        mk1 x1 = this.x;
        boolean x1IsZero = x1.i();
        ECCurve curve = this.curve;
        // If this x tests zero, the operands swap so the x2 branch below handles it. If both test
        // zero, the result is infinity.
        if (x1IsZero) {
            if (x2.i()) {
                return curve.getInfinity();
            }
            return curvePoint4.add(this);
        }
        mk1 z1 = this.zs[0];
        mk1 y2 = curvePoint4.y;
        mk1 z2 = curvePoint4.getZ();
        boolean z1IsOne = z1.h();
        mk1 u2;
        mk1 s2;
        // The j calls are skipped when z1 or z2 tests one, since no scaling is needed then.
        if (!z1IsOne) {
            u2 = x2.j(z1);
            s2 = y2.j(z1);
        } else {
            u2 = x2;
            s2 = y2;
        }
        boolean z2IsOne = z2.h();
        mk1 y1 = this.y;
        mk1 s1;
        if (!z2IsOne) {
            x1 = x1.j(z2);
            s1 = y1.j(z2);
        } else {
            s1 = y1;
        }
        mk1 sumY = s1.a(s2);
        mk1 sumX = x1.a(u2);
        // Matching scaled x with matching y means the same point, so twice() is used; matching x
        // alone gives infinity.
        if (sumX.i()) {
            if (sumY.i()) {
                return twice();
            }
            return curve.getInfinity();
        }
        mk1 x3;
        mk1 l3;
        mk1 z3;
        if (x2.i()) {
            ECPoint point = getAuxPoint();
            mk1 px = point.x;
            mk1 py = point.getYCoord();
            mk1 lambda = py.a(y2).d(px);
            x3 = FieldOps.squareAndAdd(lambda, lambda, px);
            // A zero x3 is returned with curve.b as y and no zs.
            if (x3.i()) {
                return new CurvePoint(curve, x3, curve.b);
            }
            l3 = lambda.j(px.a(x3)).a(x3).a(py).d(x3).a(x3);
            z3 = curve.fromBigInteger(CurveConstants.ONE);
        } else {
            mk1 sumXSquared = sumX.o();
            mk1 prod1 = sumY.j(x1);
            mk1 prod2 = sumY.j(u2);
            x3 = prod1.j(prod2);
            if (x3.i()) {
                return new CurvePoint(curve, x3, curve.b);
            }
            z3 = sumY.j(sumXSquared);
            if (!z2IsOne) {
                z3 = z3.j(z2);
            }
            l3 = prod2.a(sumXSquared).p(z3, y1.a(z1));
            if (!z1IsOne) {
                z3 = z3.j(z1);
            }
        }
        return new CurvePoint(curve, x3, l3, new mk1[]{z3});
    }

    @Override // unnamed.ECPoint
    public final mk1 getYCoord() {
        // At infinity or zero x, the stored y is returned unchanged.
        if (!isInfinity()) {
            mk1 x = this.x;
            if (!x.i()) {
                mk1 result = this.y.a(x).j(x);
                mk1 z = this.zs[0];
                if (!z.h()) {
                    result = result.d(z);
                }
                return result;
            }
        }
        return this.y;
    }

    @Override // unnamed.ECPoint
    public final ECPoint normalize() {
        if (isInfinity()) {
            return this;
        }
        mk1 x = this.x;
        if (x.i()) {
            return this;
        }
        mk1[] zs = this.zs;
        mk1 z = zs[0];
        return new CurvePoint(this.curve, x, this.y.a(z), new mk1[]{z});
    }

    @Override // unnamed.ECPoint
    public final ECPoint twice() {
        if (isInfinity()) {
            return this;
        }
        mk1 x = this.x;
        ECCurve curve = this.curve;
        // Doubling a point whose x tests zero gives infinity.
        if (x.i()) {
            return curve.getInfinity();
        }
        mk1 z = this.zs[0];
        boolean isOne = z.h();
        mk1 zSquared = isOne ? z : z.o();
        mk1 y = this.y;
        mk1 t = isOne ? y.o().a(y) : y.a(z).j(y);
        // A zero t becomes the x of the result, with curve.b as y.
        if (t.i()) {
            return new CurvePoint(curve, t, curve.b);
        }
        mk1 x3 = t.o();
        mk1 z3 = isOne ? t : t.j(zSquared);
        mk1 sumSquared = y.a(x).o();
        mk1 zFourth = !isOne ? zSquared.o() : z;
        mk1 l3 = sumSquared.a(t).a(zSquared).j(sumSquared).a(zFourth).a(x3).a(z3);
        return new CurvePoint(curve, x3, l3, new mk1[]{z3});
    }
}
