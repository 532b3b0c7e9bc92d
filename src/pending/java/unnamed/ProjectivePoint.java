package unnamed;

// Curve point held with x, y and a single z coordinate
public final class ProjectivePoint extends CurvePoint4.AbstractECPoint {
    @Override
    public final CurvePoint4 add(CurvePoint4 other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        FieldElement x2 = other.x;
        FieldElement x1 = this.x;
        boolean x1IsZero = x1.isZero();
        Curve curve = this.curve;
        if (x1IsZero) {
            if (x2.isZero()) {
                return curve.getInfinity();
            }
            return other.add(this);
        }
        FieldElement z1 = zs[0];
        FieldElement y2 = other.y;
        FieldElement z2 = other.getZ();
        boolean z1IsOne = z1.isOne();
        FieldElement u2;
        FieldElement s2;
        if (!z1IsOne) {
            u2 = x2.multiply(z1);
            s2 = y2.multiply(z1);
        } else {
            u2 = x2;
            s2 = y2;
        }
        boolean z2IsOne = z2.isOne();
        FieldElement y1 = this.y;
        FieldElement s1;
        if (!z2IsOne) {
            x1 = x1.multiply(z2);
            s1 = y1.multiply(z2);
        } else {
            s1 = y1;
        }
        FieldElement sumS = s1.add(s2);
        FieldElement sumU = x1.add(u2);
        if (sumU.isZero()) {
            if (sumS.isZero()) {
                return twice();
            }
            return curve.getInfinity();
        }
        FieldElement x3;
        FieldElement y3;
        FieldElement z3;
        if (x2.isZero()) {
            CurvePoint4 normalized = normalize();
            FieldElement normalizedX = normalized.x;
            FieldElement normalizedY = normalized.getYCoord();
            FieldElement slope = normalizedY.add(y2).divide(normalizedX);
            x3 = ConfigFunctions.combine(slope, slope, normalizedX).add(curve.coefficientA);
            if (x3.isZero()) {
                return new ProjectivePoint(curve, x3, curve.coefficientB.sqrt());
            }
            y3 = slope.multiply(normalizedX.add(x3)).add(x3).add(normalizedY).divide(x3).add(x3);
            z3 = curve.fromBigInteger(CurveConstants.ONE);
        } else {
            FieldElement sumUSquared = sumU.square();
            FieldElement product1 = sumS.multiply(x1);
            FieldElement product2 = sumS.multiply(u2);
            x3 = product1.multiply(product2);
            if (x3.isZero()) {
                return new ProjectivePoint(curve, x3, curve.coefficientB.sqrt());
            }
            z3 = sumS.multiply(sumUSquared);
            if (!z2IsOne) {
                z3 = z3.multiply(z2);
            }
            y3 = product2.add(sumUSquared).multiplyPlusProduct(z3, y1.add(z1));
            if (!z1IsOne) {
                z3 = z3.multiply(z1);
            }
        }
        return new ProjectivePoint(curve, x3, y3, new FieldElement[]{z3});
    }

    @Override
    public final FieldElement getYCoord() {
        boolean infinity = isInfinity();
        FieldElement y = this.y;
        if (!infinity) {
            FieldElement x = this.x;
            if (!x.isZero()) {
                FieldElement result = y.add(x).multiply(x);
                FieldElement z = zs[0];
                if (!z.isOne()) {
                    return result.divide(z);
                }
                return result;
            }
        }
        return y;
    }

    @Override
    public final CurvePoint4 negate() {
        if (!isInfinity()) {
            FieldElement x = this.x;
            if (!x.isZero()) {
                FieldElement z = zs[0];
                FieldElement[] zArray = {z};
                FieldElement negatedY = y.add(z);
                return new ProjectivePoint(curve, x, negatedY, zArray);
            }
        }
        return this;
    }

    @Override
    public final CurvePoint4 twice() {
        if (isInfinity()) {
            return this;
        }
        FieldElement x1 = this.x;
        boolean xIsZero = x1.isZero();
        Curve curve = this.curve;
        if (xIsZero) {
            return curve.getInfinity();
        }
        FieldElement z1 = zs[0];
        boolean z1IsOne = z1.isOne();
        FieldElement y1 = this.y;
        FieldElement y1z1;
        if (z1IsOne) {
            y1z1 = y1;
        } else {
            y1z1 = y1.multiply(z1);
        }
        FieldElement z1Squared;
        if (z1IsOne) {
            z1Squared = z1;
        } else {
            z1Squared = z1.square();
        }
        FieldElement coefficientA = curve.coefficientA;
        FieldElement t = ConfigFunctions.combine(y1, y1z1, !z1IsOne ? coefficientA.multiply(z1Squared) : coefficientA);
        if (t.isZero()) {
            return new ProjectivePoint(curve, t, curve.coefficientB.sqrt());
        }
        FieldElement x3 = t.square();
        FieldElement z3;
        if (z1IsOne) {
            z3 = t;
        } else {
            z3 = t.multiply(z1Squared);
        }
        FieldElement y3 = (!z1IsOne ? x1.multiply(z1) : x1).multiplyPlusProduct(t, y1z1).add(x3).add(z3);
        return new ProjectivePoint(curve, x3, y3, new FieldElement[]{z3});
    }

    public ProjectivePoint(Curve curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    public ProjectivePoint(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }
}
