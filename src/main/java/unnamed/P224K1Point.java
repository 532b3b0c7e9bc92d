/*
 * Adds and doubles curve points in Jacobian coordinates, each result a new point with its own Z,
 * so no field inversion is needed here. add first scales both points to a common Z. twice uses the
 * slope 3x², plus a·Z⁴ when a is nonzero. twicePlus and threeTimes reuse those two.
 */
package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

/**
 * A point of a prime curve in Jacobian coordinates: x = X/Z^2, y = Y/Z^3, the single z in zs[0].
 * FieldCurve (secp224k1), P256K1Curve (secp256k1), EllipticCurveParams (secp192k1), all with
 * a = 0, and SecP128R1Curve (128 bits) make theirs with it.
 */
public final class P224K1Point extends ECPoint.AbstractFp {
    public P224K1Point(ECCurve curve, ECFieldElement x, ECFieldElement y) {
        super(curve, x, y);
    }

    public P224K1Point(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    protected ECPoint detach() {
        // The detached copy keeps only the affine x and y, and has no curve.
        return new P224K1Point(null, getAffineXCoord(), getAffineYCoord());
    }

    @Override
    public ECPoint add(ECPoint b) {
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return this;
        }
        // Only the same object is sent to twice here; an equal point held in another object
        // reaches the zero h and r check below.
        if (this == b) {
            return twice();
        }
        ECCurve curve = getCurve();
        ECFieldElement x1 = this.x, y1 = this.y, z1 = this.zs[0];
        ECFieldElement x2 = b.getRawXCoord(), y2 = b.getRawYCoord(), z2 = b.getZCoord(0);
        boolean z1IsOne = z1.isOne(), z2IsOne = z2.isOne();
        // Each x is scaled by the other point's Z² and each y by its Z³, so the pairs compare on
        // one scale; a Z of one skips its scaling.
        ECFieldElement u2 = x2, s2 = y2;
        if (!z1IsOne) {
            ECFieldElement z1Squared = z1.square();
            u2 = z1Squared.multiply(x2);
            s2 = z1Squared.multiply(z1).multiply(y2);
        }
        ECFieldElement u1 = x1, s1 = y1;
        if (!z2IsOne) {
            ECFieldElement z2Squared = z2.square();
            u1 = z2Squared.multiply(x1);
            s1 = z2Squared.multiply(z2).multiply(y1);
        }
        // h = u1 − u2 and r = s1 − s2 are the negatives of the usual differences. That flips the
        // signs of y3 and z3 together, which leaves Y/Z³, and so the point, unchanged.
        ECFieldElement h = u1.subtract(u2);
        ECFieldElement r = s1.subtract(s2);
        if (h.isZero()) {
            // Same x: the same point doubles, opposite points cancel.
            return r.isZero() ? twice() : curve.getInfinity();
        }
        ECFieldElement hSquared = h.square();
        ECFieldElement g = hSquared.multiply(h);
        ECFieldElement v = hSquared.multiply(u1);
        ECFieldElement x3 = r.square().add(g).subtract(two(v));
        ECFieldElement y3 = v.subtract(x3).multiply(r).subtract(s1.multiply(g));
        // Z3 is h times each Z that is not one, so two affine inputs give Z3 = h.
        ECFieldElement z3 = h;
        if (!z1IsOne) {
            z3 = z3.multiply(z1);
        }
        if (!z2IsOne) {
            z3 = z3.multiply(z2);
        }
        return new P224K1Point(curve, x3, y3, new ECFieldElement[]{z3});
    }

    @Override
    public ECPoint twice() {
        if (isInfinity()) {
            return this;
        }
        ECCurve curve = getCurve();
        ECFieldElement y1 = this.y;
        // A point with y zero has a vertical tangent, so its double is infinity.
        if (y1.isZero()) {
            return curve.getInfinity();
        }
        ECFieldElement x1 = this.x, z1 = this.zs[0];
        ECFieldElement y1Squared = y1.square();
        ECFieldElement t = y1Squared.square();
        ECFieldElement m = three(x1.square());
        ECFieldElement a = curve.getA();
        if (!a.isZero()) {
            // The general doubling slope: 3x^2 + a z^4.
            ECFieldElement z1Squared = z1.square();
            m = m.add(a.multiply(z1Squared.square()));
        }
        // s = 4xy², then x3 = m² − 2s, y3 = m(s − x3) − 8y⁴ and z3 = 2yz.
        ECFieldElement s = four(y1Squared.multiply(x1));
        ECFieldElement x3 = m.square().subtract(two(s));
        ECFieldElement y3 = s.subtract(x3).multiply(m).subtract(eight(t));
        ECFieldElement z3 = two(y1);
        if (!z1.isOne()) {
            z3 = z3.multiply(z1);
        }
        return new P224K1Point(curve, x3, y3, new ECFieldElement[]{z3});
    }

    @Override
    public ECPoint twicePlus(ECPoint b) {
        if (this == b) {
            return threeTimes();
        }
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return twice();
        }
        // With y zero, twice() is infinity, so the sum is b alone.
        return this.y.isZero() ? b : twice().add(b);
    }

    @Override
    public ECPoint threeTimes() {
        // With y zero, 2P is infinity, so 3P equals the point itself.
        if (isInfinity() || this.y.isZero()) {
            return this;
        }
        return twice().add(this);
    }

    @Override
    public ECPoint negate() {
        if (isInfinity()) {
            return this;
        }
        // Only Y changes sign; negating the affine y needs nothing more, since x = X/Z² and y =
        // Y/Z³ share the same Z.
        return new P224K1Point(this.curve, this.x, this.y.negate(), this.zs);
    }

    private static ECFieldElement two(ECFieldElement x) {
        return x.add(x);
    }

    private static ECFieldElement three(ECFieldElement x) {
        return two(x).add(x);
    }

    private static ECFieldElement four(ECFieldElement x) {
        return two(two(x));
    }

    private static ECFieldElement eight(ECFieldElement x) {
        return four(two(x));
    }
}
