/*
 * Does point arithmetic on a binary-field elliptic curve on top of Bouncy Castle's
 * ECPoint.AbstractF2m, keeping x, a lambda value in the y field, and one z coordinate. add and
 * twice return new CurvePoint objects and turn to the curve's infinity or to twice when the
 * coordinates show inverse or equal points. getYCoord turns lambda back into an ordinary y, and
 * negate changes only lambda. A point whose x is zero keeps its real y in the y field and is
 * handled apart from the general formulas.
 */
package unnamed;

import org.bouncycastle.math.ec.ECFieldElement;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

public final class CurvePoint extends ECPoint.AbstractF2m {
    public CurvePoint(ECCurve curve, ECFieldElement x, ECFieldElement y) {
        super(curve, x, y);
    }

    public CurvePoint(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        super(curve, x, y, zs);
    }

    // y holds lambda = x + y/x here, so the tilde bit compares its low bit with x's.
    @Override
    protected final boolean getCompressionYTilde() {
        ECFieldElement x = this.x;
        return !x.isZero() && this.y.testBitZero() != x.testBitZero();
    }

    @Override
    protected final ECPoint detach() {
        // Keeps only the affine coordinates and passes a null curve, so the copy carries no z
        // values.
        return new CurvePoint(null, getAffineXCoord(), getAffineYCoord());
    }

    @Override // unnamed.ECPoint
    public final ECPoint add(ECPoint curvePoint4) {
        if (isInfinity()) {
            return curvePoint4;
        }
        if (curvePoint4.isInfinity()) {
            return this;
        }
        ECFieldElement x2 = curvePoint4.getRawXCoord();
        ECFieldElement x1 = this.x;
        boolean x1IsZero = x1.isZero();
        ECCurve curve = this.curve;
        // With this point's x zero, the operands swap so the other point's x-zero branch handles
        // it; two x-zero points add to infinity.
        if (x1IsZero) {
            if (x2.isZero()) {
                return curve.getInfinity();
            }
            return curvePoint4.add(this);
        }
        ECFieldElement z1 = this.zs[0];
        ECFieldElement y2 = curvePoint4.getRawYCoord();
        ECFieldElement z2 = curvePoint4.getZCoord(0);
        boolean z1IsOne = z1.isOne();
        ECFieldElement u2;
        ECFieldElement s2;
        // x2 and lambda2 are scaled by z1 here, and x1 and lambda1 by z2 below, so both sides
        // share one denominator and compare without division.
        if (!z1IsOne) {
            u2 = x2.multiply(z1);
            s2 = y2.multiply(z1);
        } else {
            u2 = x2;
            s2 = y2;
        }
        boolean z2IsOne = z2.isOne();
        ECFieldElement y1 = this.y;
        ECFieldElement s1;
        if (!z2IsOne) {
            x1 = x1.multiply(z2);
            s1 = y1.multiply(z2);
        } else {
            s1 = y1;
        }
        ECFieldElement sumY = s1.add(s2);
        ECFieldElement sumX = x1.add(u2);
        // Equal scaled x with equal lambda means the same point, so doubling is used; equal x with
        // different lambda means inverse points and the sum is infinity.
        if (sumX.isZero()) {
            if (sumY.isZero()) {
                return twice();
            }
            return curve.getInfinity();
        }
        ECFieldElement x3;
        ECFieldElement l3;
        ECFieldElement z3;
        // The other point has x zero, so its raw y is its real y; lambda is the slope (py + y2) /
        // px through the two affine points, and the result has z one.
        if (x2.isZero()) {
            ECPoint point = normalize();
            ECFieldElement px = point.getRawXCoord();
            ECFieldElement py = point.getYCoord();
            ECFieldElement lambda = py.add(y2).divide(px);
            x3 = Strings2.combine(lambda, lambda, px);
            // A zero x3 is returned with curve.getB() as y and no zs.
            if (x3.isZero()) {
                return new CurvePoint(curve, x3, curve.getB());
            }
            l3 = lambda.multiply(px.add(x3)).add(x3).add(py).divide(x3).add(x3);
            z3 = curve.fromBigInteger(org.bouncycastle.math.ec.ECConstants.ONE);
        } else {
            // In the general case x3 is the product of sumY·x1 and sumY·u2, and z3 takes in sumY,
            // sumX squared and both input z values.
            ECFieldElement sumXSquared = sumX.square();
            ECFieldElement prod1 = sumY.multiply(x1);
            ECFieldElement prod2 = sumY.multiply(u2);
            x3 = prod1.multiply(prod2);
            if (x3.isZero()) {
                return new CurvePoint(curve, x3, curve.getB());
            }
            z3 = sumY.multiply(sumXSquared);
            if (!z2IsOne) {
                z3 = z3.multiply(z2);
            }
            l3 = prod2.add(sumXSquared).squarePlusProduct(z3, y1.add(z1));
            if (!z1IsOne) {
                z3 = z3.multiply(z1);
            }
        }
        return new CurvePoint(curve, x3, l3, new ECFieldElement[]{z3});
    }

    @Override // unnamed.ECPoint
    public final ECFieldElement getYCoord() {
        // Example: with z one the result is (lambda + x)·x directly; otherwise that product is
        // divided by z. Infinity and x-zero points return the stored y unchanged.
        if (!isInfinity()) {
            ECFieldElement x = this.x;
            if (!x.isZero()) {
                ECFieldElement result = this.y.add(x).multiply(x);
                ECFieldElement z = this.zs[0];
                if (!z.isOne()) {
                    result = result.divide(z);
                }
                return result;
            }
        }
        return this.y;
    }

    @Override // unnamed.ECPoint
    public final ECPoint negate() {
        if (isInfinity()) {
            return this;
        }
        ECFieldElement x = this.x;
        if (x.isZero()) {
            return this;
        }
        // x and z stay; adding z to the stored lambda adds one to lambda in affine terms.
        ECFieldElement[] zs = this.zs;
        ECFieldElement z = zs[0];
        return new CurvePoint(this.curve, x, this.y.add(z), new ECFieldElement[]{z});
    }

    @Override // unnamed.ECPoint
    public final ECPoint twice() {
        if (isInfinity()) {
            return this;
        }
        ECFieldElement x = this.x;
        ECCurve curve = this.curve;
        if (x.isZero()) {
            return curve.getInfinity();
        }
        ECFieldElement z = this.zs[0];
        boolean isOne = z.isOne();
        ECFieldElement zSquared = isOne ? z : z.square();
        ECFieldElement y = this.y;
        // t is lambda squared plus lambda when z is one, else (lambda + z)·lambda; the z-one
        // branch skips the multiplications by z.
        ECFieldElement t = isOne ? y.square().add(y) : y.add(z).multiply(y);
        // A zero t becomes the x of the result, with curve.getB() as y.
        if (t.isZero()) {
            return new CurvePoint(curve, t, curve.getB());
        }
        ECFieldElement x3 = t.square();
        ECFieldElement z3 = isOne ? t : t.multiply(zSquared);
        ECFieldElement sumSquared = y.add(x).square();
        ECFieldElement zFourth = !isOne ? zSquared.square() : z;
        ECFieldElement l3 = sumSquared.add(t).add(zSquared).multiply(sumSquared).add(zFourth).add(x3).add(z3);
        return new CurvePoint(curve, x3, l3, new ECFieldElement[]{z3});
    }
}
