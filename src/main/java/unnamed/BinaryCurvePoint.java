/*
 * Adds, doubles and negates points on a binary-field elliptic curve, building on BouncyCastle's
 * ECPoint.AbstractF2m and keeping projective coordinates with one Z value in zs[0]. The y field
 * holds a lambda-style value rather than the plain y, so getYCoord converts it back and negate
 * only adds Z to it. Points whose x is zero take separate paths in each operation. add falls back
 * to twice for equal points, and every result is a new BinaryCurvePoint on the same curve.
 */
package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

public final class BinaryCurvePoint extends ECPoint.AbstractF2m {
    @Override
    public final ECPoint add(ECPoint b) {
        // Either operand being infinity makes the other one the sum.
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return this;
        }

        ECFieldElement bx = b.getRawXCoord(), by = b.getRawYCoord();
        ECFieldElement x = this.x, y = this.y;

        // Two points with x zero sum to infinity; otherwise the operands are swapped so that the
        // receiver has a nonzero x.
        if (x.isZero()) {
            return bx.isZero()
                    ? curve.getInfinity()
                    : b.add(this);
        }

        ECFieldElement Z1 = zs[0];
        ECFieldElement Z2 = b.getZCoord(0);

        boolean Z1IsOne = Z1.isOne();
        ECFieldElement U1 = bx, V1 = by;
        // Each point's coordinates are scaled by the other point's Z so that both share a
        // denominator and can be compared directly; a Z of one skips the multiplication.
        if (!Z1IsOne) {
            U1 = U1.multiply(Z1);
            V1 = V1.multiply(Z1);
        }

        boolean Z2IsOne = Z2.isOne();
        ECFieldElement u = x, v = y;
        if (!Z2IsOne) {
            u = u.multiply(Z2);
            v = v.multiply(Z2);
        }

        ECFieldElement VPlusV1 = v.add(V1);
        ECFieldElement UPlusU1 = u.add(U1);

        // Equal scaled x values mean the points are equal or negatives of each other: matching
        // lambda values call for doubling, and differing ones sum to infinity.
        if (UPlusU1.isZero()) {
            if (VPlusV1.isZero()) {
                return twice();
            }

            return curve.getInfinity();
        }

        ECCurve curve = this.curve;
        ECFieldElement L, A, B, C;
        // When b has zero x, this point is normalized to affine form and the affine formulas are
        // used, so C is one and the result comes back affine.
        if (bx.isZero()) {
            ECPoint doubleThis = normalize();
            ECFieldElement X2 = doubleThis.getXCoord(), Y2 = doubleThis.getYCoord();

            L = Y2.add(by).divide(X2);
            A = L.square().add(L).add(X2).addOne();
            if (A.isZero()) {
                // A zero A gives the point with x zero, whose y is the square root of the curve's b coefficient.
                return new BinaryCurvePoint(curve, A, curve.getB().sqrt());
            }

            B = L.multiply(X2.add(A)).add(A).add(Y2).divide(A).add(A);
            C = curve.fromBigInteger(org.bouncycastle.math.ec.ECConstants.ONE);
        } else {
            ECFieldElement UPlusU1Squared = UPlusU1.square();
            ECFieldElement VU = VPlusV1.multiply(u);
            L = VPlusV1.multiply(U1);
            A = VU.multiply(L);
            if (A.isZero()) {
                return new BinaryCurvePoint(curve, A, curve.getB().sqrt());
            }

            C = VPlusV1.multiply(UPlusU1Squared);
            if (!Z2IsOne) {
                C = C.multiply(Z2);
            }

            // squarePlusProduct computes (L + UPlusU1Squared)² + C·(y + Z1) in a single call.
            B = L.add(UPlusU1Squared).squarePlusProduct(C, y.add(Z1));

            if (!Z1IsOne) {
                C = C.multiply(Z1);
            }
        }

        // C becomes the Z coordinate of the sum, so a caller must normalize the result before
        // reading affine values.
        return new BinaryCurvePoint(curve, A, B, new ECFieldElement[]{C});
    }

    @Override
    public final ECFieldElement getYCoord() {
        if (isInfinity()) {
            return y;
        }

        ECFieldElement X = x;
        // Infinity and the x-zero point return raw y unchanged; every other point returns (lambda
        // + X)·X, divided by Z when Z is not one.
        if (X.isZero()) {
            return y;
        }

        ECFieldElement m = y.add(X).multiply(X);

        ECFieldElement Z = zs[0];
        if (!Z.isOne()) {
            m = m.divide(Z);
        }

        return m;
    }

    @Override
    public final ECPoint negate() {
        if (isInfinity()) {
            return this;
        }

        ECFieldElement X = x;
        // The x-zero point is its own negative.
        if (X.isZero()) {
            return this;
        }

        // Negation keeps x and z and adds z to y
        ECFieldElement Z = zs[0];
        ECFieldElement Y = y, negY = Y.add(Z);
        return new BinaryCurvePoint(curve, X, negY, new ECFieldElement[]{Z});
    }

    @Override
    public final ECPoint twice() {
        if (isInfinity()) {
            return this;
        }

        ECFieldElement X = x;
        ECCurve curve = this.curve;

        // Doubling the point with x zero gives infinity.
        if (X.isZero()) {
            return curve.getInfinity();
        }

        ECFieldElement A = this.y, B = A, Z = zs[0];
        boolean ZIsOne = Z.isOne();
        ECFieldElement C = Z;
        // With Z not one, B becomes lambda·Z and C becomes Z², which puts the operands for L on a
        // shared projective scale.
        if (!ZIsOne) {
            B = B.multiply(Z);
            C = C.square();
        }

        ECFieldElement L = Strings2.combine(A, B, C);
        if (L.isZero()) {
            // A zero L gives the point with x zero and y equal to the square root of the curve's b coefficient.
            return new BinaryCurvePoint(curve, L, curve.getB().sqrt());
        }

        ECFieldElement X3 = L.square();
        // Z3 is L itself for an affine input, otherwise L·Z².
        ECFieldElement Z3 = ZIsOne ? L : L.multiply(C);
        ECFieldElement D = A.add(X).square();
        ECFieldElement Y3 = D.add(L).add(C).multiply(D).add(C.squarePlusProduct(curve.getB(), C.square())).add(X3);

        return new BinaryCurvePoint(curve, X3, Y3, new ECFieldElement[]{Z3});
    }
    // y holds lambda = x + y/x here, so the tilde bit compares its low bit with x's.
    @Override
    protected final boolean getCompressionYTilde() {
        ECFieldElement x = this.x;
        return !x.isZero() && this.y.testBitZero() != x.testBitZero();
    }

    @Override
    protected final ECPoint detach() {
        // The copy carries only affine coordinates and no curve.
        return new BinaryCurvePoint(null, getAffineXCoord(), getAffineYCoord());
    }

    public BinaryCurvePoint(ECCurve curve, ECFieldElement x, ECFieldElement y) {
        super(curve, x, y);
    }


    /**
     * zs holds the projective Z; the three-argument form leaves it to the superclass.
     */
    public BinaryCurvePoint(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        super(curve, x, y, zs);
    }
}
