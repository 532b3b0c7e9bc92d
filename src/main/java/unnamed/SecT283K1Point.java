/*
 * Point arithmetic for the sect283k1 binary-field curve in lambda-projective coordinates: x holds
 * X, y holds L for lambda, and zs[0] holds Z. add, twice and negate work on these coordinates
 * without converting to affine form, and getYCoord recovers y from lambda. The point whose x is
 * zero cannot be written with lambda, so it keeps a raw y, and each method tests X.isZero() first
 * to treat it apart. Results are new instances, and the operands are left unchanged.
 */
package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

public final class SecT283K1Point extends ECPoint.AbstractF2m {
   @Override
   public final ECPoint add(ECPoint b) {
      // Infinity is the identity, so the other operand is returned as it is.
      if(this.isInfinity()) {
         return b;
      }
      if(b.isInfinity()) {
         return this;
      }
      ECFieldElement X2 = b.getRawXCoord();
      ECFieldElement X1 = this.x;
      boolean x1IsZero = X1.isZero();
      ECCurve curve = this.curve;
      // Only one curve point has x equal to zero, and it has order two, so two such points sum to
      // infinity. If only this one has zero x, the other operand's add handles the sum from its
      // side.
      if(x1IsZero) {
         if(X2.isZero()) {
            return curve.getInfinity();
         }
         return b.add(this);
      }
      ECFieldElement Z1 = this.zs[0];
      ECFieldElement L2 = b.getRawYCoord();
      ECFieldElement Z2 = b.getZCoord(0);
      boolean z1IsOne = Z1.isOne();
      ECFieldElement U2;
      ECFieldElement S2;
      // Multiplying by the other point's Z brings both to a common denominator; a Z of one skips
      // the multiplication.
      if(!z1IsOne) {
         U2 = X2.multiply(Z1);
         S2 = L2.multiply(Z1);
      } else {
         U2 = X2;
         S2 = L2;
      }
      boolean z2IsOne = Z2.isOne();
      ECFieldElement L1 = this.y;
      ECFieldElement S1;
      if(!z2IsOne) {
         X1 = X1.multiply(Z2);
         S1 = L1.multiply(Z2);
      } else {
         S1 = L1;
      }
      ECFieldElement B = S1.add(S2);
      ECFieldElement A = X1.add(U2);
      // A is zero when the x coordinates agree. If B is also zero the points are equal and are
      // doubled; otherwise they are negatives and sum to infinity.
      if(A.isZero()) {
         if(B.isZero()) {
            return this.twice();
         }
         return curve.getInfinity();
      }
      ECFieldElement X3;
      ECFieldElement L3;
      ECFieldElement Z3;
      if(X2.isZero()) {
         // the other point has a zero x; continue from the normalized form of this point
         ECPoint p = this.normalize();
         ECFieldElement px = p.getXCoord();
         ECFieldElement py = p.getYCoord();
         // Here lambda is the slope (py + y2)/px between the affine form of this point and the
         // zero-x point's raw y; Z3 is set to one below, so the result is affine.
         ECFieldElement lambda = py.add(L2).divide(px);
         X3 = Strings2.combine(lambda, lambda, px);
         if(X3.isZero()) {
            return new SecT283K1Point(curve, X3, curve.getB());
         }
         L3 = lambda.multiply(px.add(X3)).add(X3).add(py).divide(X3).add(X3);
         Z3 = curve.fromBigInteger(org.bouncycastle.math.ec.ECConstants.ONE);
      } else {
         ECFieldElement aSquared = A.square();
         ECFieldElement AU1 = B.multiply(X1);
         ECFieldElement AU2 = B.multiply(U2);
         X3 = AU1.multiply(AU2);
         // A zero X3 means the sum is the zero-x point, which is stored affinely with the curve's
         // b as its raw y.
         if(X3.isZero()) {
            return new SecT283K1Point(curve, X3, curve.getB());
         }
         // Z3 gathers B times A squared, times each Z that is not one, matching the scaling of X3
         // = (B·X1)·(B·U2).
         Z3 = B.multiply(aSquared);
         if(!z2IsOne) {
            Z3 = Z3.multiply(Z2);
         }
         L3 = AU2.add(aSquared).squarePlusProduct(Z3, L1.add(Z1));
         if(!z1IsOne) {
            Z3 = Z3.multiply(Z1);
         }
      }
      return new SecT283K1Point(curve, X3, L3, new ECFieldElement[]{Z3});
   }

   @Override
   public final ECFieldElement getYCoord() {
      boolean infinity = this.isInfinity();
      ECFieldElement Y = this.y;
      if(!infinity) {
         ECFieldElement X = this.x;
         if(!X.isZero()) {
            // y is (L + X)·X, divided by Z unless Z is one; infinity and the zero-x point return
            // their stored y.
            ECFieldElement product = Y.add(X).multiply(X);
            ECFieldElement Z = this.zs[0];
            if(!Z.isOne()) {
               return product.divide(Z);
            }
            return product;
         }
      }
      return Y;
   }

   @Override
   public final ECPoint negate() {
      if(!this.isInfinity()) {
         ECFieldElement X1 = this.x;
         // Negation adds one to lambda, which in projective form means adding Z to L; the zero-x
         // point is its own negative and is returned unchanged.
         if(!X1.isZero()) {
            ECFieldElement Y1 = this.zs[0];
            ECFieldElement[] Z1 = new ECFieldElement[]{Y1};
            Y1 = this.y.add(Y1);
            return new SecT283K1Point(this.curve, X1, Y1, Z1);
         }
      }

      return this;
   }

   @Override
   public final ECPoint twice() {
      if(this.isInfinity()) {
         return this;
      }
      ECFieldElement X1 = this.x;
      boolean x1IsZero = X1.isZero();
      ECCurve curve = this.curve;
      // The zero-x point has order two, so doubling it gives infinity.
      if(x1IsZero) {
         return curve.getInfinity();
      }
      ECFieldElement Z1 = this.zs[0];
      boolean z1IsOne = Z1.isOne();
      ECFieldElement TZ;
      if(z1IsOne) {
         TZ = Z1;
      } else {
         TZ = Z1.square();
      }
      ECFieldElement L1 = this.y;
      ECFieldElement T;
      if(z1IsOne) {
         // T is L·(L + Z), which reduces to L² + L when Z is one.
         T = L1.square().add(L1);
      } else {
         T = L1.add(Z1).multiply(L1);
      }
      // A zero T means the double has x zero, stored in the same form as in add.
      if(T.isZero()) {
         return new SecT283K1Point(curve, T, curve.getB());
      }
      ECFieldElement X3 = T.square();
      ECFieldElement Z3;
      if(z1IsOne) {
         Z3 = T;
      } else {
         Z3 = T.multiply(TZ);
      }
      ECFieldElement sumSquared = L1.add(X1).square();
      ECFieldElement TZSquared = !z1IsOne ? TZ.square() : Z1;
      ECFieldElement L3 = sumSquared.add(T).add(TZ).multiply(sumSquared).add(TZSquared).add(X3).add(Z3);
      return new SecT283K1Point(curve, X3, L3, new ECFieldElement[]{Z3});
   }

   // y holds lambda = x + y/x here, so the tilde bit compares its low bit with x's.
   @Override
   protected final boolean getCompressionYTilde() {
      ECFieldElement x = this.x;
      return !x.isZero() && this.y.testBitZero() != x.testBitZero();
   }

   @Override
   protected final ECPoint detach() {
      // The copy has affine coordinates and no curve, so it carries no projective Z.
      return new SecT283K1Point(null, getAffineXCoord(), getAffineYCoord());
   }

   public SecT283K1Point(ECCurve curve, ECFieldElement x, ECFieldElement y) {
      super(curve, x, y);
   }

   public SecT283K1Point(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
      super(curve, x, y, zs);
   }
}
