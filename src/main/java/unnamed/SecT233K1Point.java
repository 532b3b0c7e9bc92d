/*
 * Implements point arithmetic for a binary-field curve on top of Bouncy Castle's
 * ECPoint.AbstractF2m. Points are kept as x, a y field holding the scaled lambda, and a single z.
 * add and twice work on these coordinates, short-circuiting infinity and points whose x is zero,
 * while getYCoord and getCompressionYTilde recover values from the stored lambda. Every result is
 * built as a new point, and no instance is modified.
 */
package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

public final class SecT233K1Point extends ECPoint.AbstractF2m {
    public SecT233K1Point(ECCurve curve, ECFieldElement x, ECFieldElement y) {
        super(curve, x, y);
    }

    public SecT233K1Point(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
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
        // Copies the normalized coordinates into a point with no curve attached.
        return new SecT233K1Point(null, getAffineXCoord(), getAffineYCoord());
    }

    @Override
    public ECPoint add(ECPoint other) {
        // Infinity is the identity, so if either operand is infinity the other is returned
        // unchanged.
        if (this.isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        ECFieldElement otherX = other.getRawXCoord();
        ECFieldElement thisX = this.x;
        // A point with x zero bypasses the scaled formulas below. Two such points sum to infinity,
        // and if only this one has x zero the addition is retried from the other operand's side.
        if (thisX.isZero()) {
            if (otherX.isZero()) {
                return this.curve.getInfinity();
            }
            return other.add(this);
        }
        ECFieldElement z1 = this.zs[0];
        ECFieldElement y2 = other.getRawYCoord();
        ECFieldElement z2 = other.getZCoord(0);
        // Cross-multiplies each point's x and lambda by the other point's z so both share one
        // scale before they are compared; a z of one skips the multiplication.
        boolean z1IsOne = z1.isOne();
        ECFieldElement u2;
        ECFieldElement s2;
        if (!z1IsOne) {
            u2 = otherX.multiply(z1);
            s2 = y2.multiply(z1);
        } else {
            u2 = otherX;
            s2 = y2;
        }
        boolean z2IsOne = z2.isOne();
        ECFieldElement y1 = this.y;
        ECFieldElement s1;
        if (!z2IsOne) {
            thisX = thisX.multiply(z2);
            s1 = y1.multiply(z2);
        } else {
            s1 = y1;
        }
        ECFieldElement u = s1.add(s2);
        ECFieldElement v = thisX.add(u2);
        // Equal scaled x: if the scaled y also match, the point is added to itself and the result
        // is twice(); otherwise the sum is infinity.
        if (v.isZero()) {
            if (u.isZero()) {
                return this.twice();
            }
            return this.curve.getInfinity();
        }
        ECFieldElement x3;
        ECFieldElement y3;
        ECFieldElement z3;
        // When only the other point has x zero, this point is normalized and the sum is computed
        // in affine form, ending with a z of one.
        if (otherX.isZero()) {
            ECPoint point = this.normalize();
            ECFieldElement tx = point.getXCoord();
            ECFieldElement ty = point.getYCoord();
            ECFieldElement l = ty.add(y2).divide(tx);
            x3 = l.square().add(l).add(tx).addOne();
            // A zero x3 is returned at once as a point with sqrt(b) as its y field and no z array.
            if (x3.isZero()) {
                return new SecT233K1Point(this.curve, x3, this.curve.getB().sqrt());
            }
            y3 = l.multiply(tx.add(x3)).add(x3).add(ty).divide(x3).add(x3);
            z3 = this.curve.fromBigInteger(org.bouncycastle.math.ec.ECConstants.ONE);
        } else {
            // General case: x3, the y field and z3 come from products of u, v and the scaled x
            // values. z3 is also multiplied by each input z that is not one, so the result stays
            // on the shared scale.
            ECFieldElement v2 = v.square();
            ECFieldElement au1 = u.multiply(thisX);
            ECFieldElement au2 = u.multiply(u2);
            x3 = au1.multiply(au2);
            // As in the affine branch, a zero x3 is returned immediately with sqrt(b) as its y
            // field.
            if (x3.isZero()) {
                return new SecT233K1Point(this.curve, x3, this.curve.getB().sqrt());
            }
            z3 = u.multiply(v2);
            if (!z2IsOne) {
                z3 = z3.multiply(z2);
            }
            y3 = au2.add(v2).squarePlusProduct(z3, y1.add(z1));
            if (!z1IsOne) {
                z3 = z3.multiply(z1);
            }
        }
        return new SecT233K1Point(this.curve, x3, y3, new ECFieldElement[]{z3});
    }

    @Override
    public ECFieldElement getYCoord() {
        if (this.isInfinity()) {
            return this.y;
        }
        // Turns the stored lambda back into y as (y field + x) * x, divided by z unless z is one.
        // Infinity and x-zero points return the stored field as it is.
        ECFieldElement X = this.x;
        ECFieldElement Y = this.y;
        if (X.isZero()) {
            return Y;
        }
        ECFieldElement L = Y.add(X).multiply(X);
        ECFieldElement Z = this.zs[0];
        if (Z.isOne()) {
            return L;
        }
        return L.divide(Z);
    }

    @Override
    public ECPoint negate() {
        // Keeps x and z and adds z to the lambda field, so with z equal to one the lambda gains
        // one. Infinity and x-zero points are returned as they are.
        if (!this.isInfinity()) {
            ECFieldElement X1 = this.x;
            if (!X1.isZero()) {
                return new SecT233K1Point(this.curve, X1, this.y.add(this.zs[0]), new ECFieldElement[]{this.zs[0]});
            }
        }
        return this;
    }

    @Override
    public ECPoint twice() {
        // Doubling infinity gives infinity, and doubling a point whose x is zero gives infinity as
        // well.
        if (this.isInfinity()) {
            return this;
        }
        ECFieldElement X1 = this.x;
        if (X1.isZero()) {
            return this.curve.getInfinity();
        }
        ECFieldElement Z1 = this.zs[0];
        boolean Z1IsOne = Z1.isOne();
        ECFieldElement U1 = Z1IsOne ? this.y : this.y.multiply(Z1);
        ECFieldElement Z1Squared = Z1IsOne ? Z1 : Z1.square();
        // The value from Strings2.combine feeds every later step. When it is zero, the result is a
        // point with that zero as x and sqrt(b) as its y field.
        ECFieldElement dParts = Strings2.combine(this.y, U1, Z1Squared);
        if (dParts.isZero()) {
            return new SecT233K1Point(this.curve, dParts, this.curve.getB().sqrt());
        }
        // A becomes the new x and C the new z; when z is one, the multiplications by z and z
        // squared are skipped.
        ECFieldElement A = dParts.square();
        ECFieldElement C = Z1IsOne ? dParts : dParts.multiply(Z1Squared);
        ECFieldElement B = (Z1IsOne ? X1 : X1.multiply(Z1)).squarePlusProduct(dParts, U1).add(A).add(C);
        return new SecT233K1Point(this.curve, A, B, new ECFieldElement[]{C});
    }
}
