/*
 * Adds, doubles and negates points of a binary curve whose y field holds lambda (L) and whose
 * zs[0] holds Z, with the curve's a taken as 1. add brings both points to a common Z, falls back
 * to twice when they share x and lambda, and returns infinity when they are negatives. A point
 * with x zero is handled apart: add swaps operands for it, and twice sends it to infinity.
 * getYCoord turns L back into affine y, so callers read ordinary coordinates.
 */
package unnamed;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

/** A binary-curve point in lambda-projective coordinates, for a curve whose a is 1 (LambdaProjectiveF2mPoint reads a from the curve). */
public final class LambdaProjectiveF2mPointA1 extends ECPoint.AbstractF2m {
    @Override
    public final ECPoint add(ECPoint other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        ECFieldElement x2 = other.getRawXCoord();
        ECFieldElement x1 = this.x;
        boolean x1IsZero = x1.isZero();
        ECCurve curve = this.curve;
        // With this point's x zero, the sum is recomputed with operands swapped so the general
        // path always has a nonzero x1; two x-zero points sum to infinity.
        if (x1IsZero) {
            if (x2.isZero()) {
                return curve.getInfinity();
            }
            return other.add(this);
        }
        ECFieldElement z1 = zs[0];
        ECFieldElement l2 = other.getRawYCoord();
        ECFieldElement z2 = other.getZCoord(0);
        boolean z1IsOne = z1.isOne();
        ECFieldElement u2;
        ECFieldElement s2;
        // Each point's X and L are scaled by the other's Z so that both sides share a denominator;
        // the multiply is skipped when Z is one, which changes nothing but the cost.
        if (!z1IsOne) {
            u2 = x2.multiply(z1);
            s2 = l2.multiply(z1);
        } else {
            u2 = x2;
            s2 = l2;
        }
        boolean z2IsOne = z2.isOne();
        ECFieldElement l1 = this.y;
        ECFieldElement s1;
        if (!z2IsOne) {
            x1 = x1.multiply(z2);
            s1 = l1.multiply(z2);
        } else {
            s1 = l1;
        }
        ECFieldElement sumS = s1.add(s2);
        ECFieldElement sumU = x1.add(u2);
        // A zero sumU means equal x: equal lambda as well means the same point, so it is doubled,
        // and otherwise the points are negatives.
        if (sumU.isZero()) {
            if (sumS.isZero()) {
                return twice();
            }
            return curve.getInfinity();
        }
        ECFieldElement x3;
        ECFieldElement l3;
        ECFieldElement z3;
        if (x2.isZero()) {
            // The other point has x = 0: add using the normalized form of this point.
            ECPoint normalized = normalize();
            ECFieldElement normX = normalized.getXCoord();
            ECFieldElement normY = normalized.getYCoord();
            ECFieldElement lambda = normY.add(l2).divide(normX);
            // addOne stands for adding the curve's a, fixed at 1 here.
            x3 = lambda.square().add(lambda).add(normX).addOne();
            // A zero x3 gives the point whose x is 0, built with sqrt(b) as its stored y through
            // the two-coordinate constructor.
            if (x3.isZero()) {
                return new LambdaProjectiveF2mPointA1(curve, x3, curve.getB().sqrt());
            }
            l3 = lambda.multiply(normX.add(x3)).add(x3).add(normY).divide(x3).add(x3);
            // The operands were normalized, so the result is already affine and Z is one.
            z3 = curve.fromBigInteger(ECConstants.ONE);
        } else {
            ECFieldElement sumUSquared = sumU.square();
            ECFieldElement au1 = sumS.multiply(x1);
            ECFieldElement au2 = sumS.multiply(u2);
            x3 = au1.multiply(au2);
            if (x3.isZero()) {
                return new LambdaProjectiveF2mPointA1(curve, x3, curve.getB().sqrt());
            }
            z3 = sumS.multiply(sumUSquared);
            // z2 is folded into z3 before l3 is computed and z1 only after, as l3 needs z3 scaled
            // by z2 alone.
            if (!z2IsOne) {
                z3 = z3.multiply(z2);
            }
            l3 = au2.add(sumUSquared).squarePlusProduct(z3, l1.add(z1));
            if (!z1IsOne) {
                z3 = z3.multiply(z1);
            }
        }
        return new LambdaProjectiveF2mPointA1(curve, x3, l3, new ECFieldElement[]{z3});
    }

    /**
     * Affine y is (L + X)·X / Z; for example X = 1, L = 0, Z = 1 gives y = (0 + 1)·1 = 1.
     */
    @Override
    public final ECFieldElement getYCoord() {
        boolean infinity = isInfinity();
        ECFieldElement l = this.y;
        if (!infinity) {
            ECFieldElement x = this.x;
            if (!x.isZero()) {
                ECFieldElement y = l.add(x).multiply(x);
                ECFieldElement z = zs[0];
                if (!z.isOne()) {
                    return y.divide(z);
                }
                return y;
            }
        }
        return l;
    }

    /**
     * Negating (x, y) gives (x, x + y), which raises lambda by 1, so projective L becomes L + Z.
     */
    @Override
    public final ECPoint negate() {
        if (!isInfinity()) {
            ECFieldElement x = this.x;
            if (!x.isZero()) {
                ECFieldElement z = zs[0];
                ECFieldElement[] zs = {z};
                ECFieldElement lPlusZ = y.add(z);
                return new LambdaProjectiveF2mPointA1(curve, x, lPlusZ, zs);
            }
        }
        return this;
    }

    @Override
    public final ECPoint twice() {
        if (isInfinity()) {
            return this;
        }
        ECFieldElement x1 = this.x;
        boolean x1IsZero = x1.isZero();
        ECCurve curve = this.curve;
        // Doubling the point whose x is zero gives infinity.
        if (x1IsZero) {
            return curve.getInfinity();
        }
        ECFieldElement z1 = zs[0];
        boolean z1IsOne = z1.isOne();
        ECFieldElement l1 = this.y;
        ECFieldElement l1z1;
        if (z1IsOne) {
            l1z1 = l1;
        } else {
            l1z1 = l1.multiply(z1);
        }
        ECFieldElement z1Squared;
        if (z1IsOne) {
            z1Squared = z1;
        } else {
            z1Squared = z1.square();
        }
        // This is L² + L·Z + a·Z² with a = 1, so the a term is just Z².
        ECFieldElement t = l1.square().add(l1z1).add(z1Squared);
        // A zero t gives the x-zero point, as in add.
        if (t.isZero()) {
            return new LambdaProjectiveF2mPointA1(curve, t, curve.getB().sqrt());
        }
        ECFieldElement x3 = t.square();
        ECFieldElement z3;
        if (z1IsOne) {
            z3 = t;
        } else {
            z3 = t.multiply(z1Squared);
        }
        ECFieldElement l3 = (!z1IsOne ? x1.multiply(z1) : x1).squarePlusProduct(t, l1z1).add(x3).add(z3);
        return new LambdaProjectiveF2mPointA1(curve, x3, l3, new ECFieldElement[]{z3});
    }

    public LambdaProjectiveF2mPointA1(ECCurve curve, ECFieldElement x, ECFieldElement y) {
        super(curve, x, y);
    }

    public LambdaProjectiveF2mPointA1(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        super(curve, x, y, zs);
    }

    /**
     * Builds a curve-less point from the affine coordinates, so Z is dropped.
     */
    @Override
    protected final ECPoint detach() {
        return new LambdaProjectiveF2mPointA1(null, getAffineXCoord(), getAffineYCoord());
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
