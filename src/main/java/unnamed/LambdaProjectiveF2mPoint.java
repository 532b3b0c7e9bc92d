package unnamed;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

public final class LambdaProjectiveF2mPoint extends ECPoint.AbstractF2m {
    /**
     * Returns the other point when isInfinity() holds for this one, and this point when isInfinity() holds for the
     * other.
     */
    @Override
    public final ECPoint add(ECPoint other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        ECFieldElement otherX = other.getRawXCoord();
        ECFieldElement x = this.x;
        boolean xIsZero = x.isZero();
        ECCurve curve = this.curve;
        // When x.isZero() holds for both points the result is curve.getInfinity(). When it holds only for this
        // one, the addition runs with the operands swapped.
        if (xIsZero) {
            if (otherX.isZero()) {
                return curve.getInfinity();
            }
            return other.add(this);
        }
        ECFieldElement z1 = zs[0];
        ECFieldElement otherY = other.getRawYCoord();
        ECFieldElement z2 = other.getZCoord(0);
        boolean z1IsOne = z1.isOne();
        ECFieldElement u2;
        ECFieldElement s2;
        // Coordinates are combined with z only when h() is false, so a z for which h() holds is
        // never applied.
        if (!z1IsOne) {
            u2 = otherX.multiply(z1);
            s2 = otherY.multiply(z1);
        } else {
            u2 = otherX;
            s2 = otherY;
        }
        boolean z2IsOne = z2.isOne();
        ECFieldElement y = this.y;
        ECFieldElement s1;
        if (!z2IsOne) {
            x = x.multiply(z2);
            s1 = y.multiply(z2);
        } else {
            s1 = y;
        }
        ECFieldElement sumY = s1.add(s2);
        ECFieldElement sumX = x.add(u2);
        // When sumX.isZero() holds, the call goes to n() if sumY.isZero() also holds, and otherwise returns
        // curve.getInfinity().
        if (sumX.isZero()) {
            if (sumY.isZero()) {
                return twice();
            }
            return curve.getInfinity();
        }
        ECFieldElement x3;
        ECFieldElement l3;
        ECFieldElement z3;
        if (otherX.isZero()) {
            ECPoint normalized = normalize();
            ECFieldElement normalizedX = normalized.getXCoord();
            ECFieldElement normalizedY = normalized.getYCoord();
            ECFieldElement lambda = normalizedY.add(otherY).divide(normalizedX);
            x3 = lambda.square().add(lambda).add(normalizedX).add(curve.getA());
            // When x3.isZero() holds, the result uses the two-coordinate constructor with y taken from
            // curve.getB().sqrt().
            if (x3.isZero()) {
                return new LambdaProjectiveF2mPoint(curve, x3, curve.getB().sqrt());
            }
            l3 = lambda.multiply(normalizedX.add(x3)).add(x3).add(normalizedY).divide(x3).add(x3);
            z3 = curve.fromBigInteger(ECConstants.ONE);
        } else {
            ECFieldElement sumXSquared = sumX.square();
            ECFieldElement productU1 = sumY.multiply(x);
            ECFieldElement productU2 = sumY.multiply(u2);
            x3 = productU1.multiply(productU2);
            if (x3.isZero()) {
                return new LambdaProjectiveF2mPoint(curve, x3, curve.getB().sqrt());
            }
            z3 = sumY.multiply(sumXSquared);
            // z2 is folded into z3 before l3 is computed and z1 only afterwards, because l3
            // depends on z3 scaled by z2 alone.
            if (!z2IsOne) {
                z3 = z3.multiply(z2);
            }
            l3 = productU2.add(sumXSquared).squarePlusProduct(z3, y.add(z1));
            if (!z1IsOne) {
                z3 = z3.multiply(z1);
            }
        }
        return new LambdaProjectiveF2mPoint(curve, x3, l3, new ECFieldElement[]{z3});
    }

    /**
     * When isInfinity() or x.isZero() holds, the stored y is returned as is. Otherwise y is derived from y and
     * x, and d(z) is applied only when h() is false.
     */
    @Override
    public final ECFieldElement getYCoord() {
        boolean infinity = isInfinity();
        ECFieldElement y = this.y;
        if (!infinity) {
            ECFieldElement x = this.x;
            if (!x.isZero()) {
                ECFieldElement result = y.add(x).multiply(x);
                ECFieldElement z = zs[0];
                if (!z.isOne()) {
                    return result.divide(z);
                }
                return result;
            }
        }
        return y;
    }

    /**
     * Keeps x and z and replaces y with y.add(z). Points for which isInfinity() or x.isZero() holds are returned
     * unchanged.
     */
    @Override
    public final ECPoint negate() {
        if (!isInfinity()) {
            ECFieldElement x = this.x;
            if (!x.isZero()) {
                ECFieldElement z = zs[0];
                ECFieldElement[] zs = {z};
                ECFieldElement y = this.y.add(z);
                return new LambdaProjectiveF2mPoint(curve, x, y, zs);
            }
        }
        return this;
    }

    /**
     * Mirrors the early returns of a(). When t.isZero() holds, the result uses the two-coordinate
     * constructor.
     */
    @Override
    public final ECPoint twice() {
        if (isInfinity()) {
            return this;
        }
        ECFieldElement x = this.x;
        boolean xIsZero = x.isZero();
        ECCurve curve = this.curve;
        if (xIsZero) {
            return curve.getInfinity();
        }
        ECFieldElement z = zs[0];
        boolean zIsOne = z.isOne();
        ECFieldElement y = this.y;
        ECFieldElement yz;
        if (zIsOne) {
            yz = y;
        } else {
            yz = y.multiply(z);
        }
        ECFieldElement zSquared;
        if (zIsOne) {
            zSquared = z;
        } else {
            zSquared = z.square();
        }
        ECFieldElement curveA = curve.getA();
        ECFieldElement t = y.square().add(yz).add(!zIsOne ? curveA.multiply(zSquared) : curveA);
        if (t.isZero()) {
            return new LambdaProjectiveF2mPoint(curve, t, curve.getB().sqrt());
        }
        ECFieldElement x3 = t.square();
        ECFieldElement z3;
        if (zIsOne) {
            z3 = t;
        } else {
            z3 = t.multiply(zSquared);
        }
        ECFieldElement l3 = (!zIsOne ? x.multiply(z) : x).squarePlusProduct(t, yz).add(x3).add(z3);
        return new LambdaProjectiveF2mPoint(curve, x3, l3, new ECFieldElement[]{z3});
    }

    public LambdaProjectiveF2mPoint(ECCurve curve, ECFieldElement x, ECFieldElement y) {
        super(curve, x, y);
    }

    public LambdaProjectiveF2mPoint(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    protected final ECPoint detach() {
        return new LambdaProjectiveF2mPoint(null, getAffineXCoord(), getAffineYCoord());
    }

    /** The low bit of y/x: the stored lambda is x + y/x, so it is the low bits of lambda and x. */
    @Override
    protected final boolean getCompressionYTilde() {
        ECFieldElement x = getRawXCoord();
        if (x.isZero()) {
            return false;
        }
        return getRawYCoord().testBitZero() != x.testBitZero();
    }
}
