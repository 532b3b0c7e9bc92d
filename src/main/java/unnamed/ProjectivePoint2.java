/*
 * Adds and doubles secp224r1 points in Jacobian coordinates, where X, Y, Z stand for affine X/Z²,
 * Y/Z³. The arithmetic works directly on seven-limb int arrays through SecP224R1Field and the Nat
 * helpers in FieldOps. add brings both operands to a common scale, forms H and R, and falls back
 * to twice when the points coincide. Every coordinate must be a FieldElement4, or the casts throw.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.custom.sec.SecP224R1Curve;
import org.bouncycastle.math.ec.custom.sec.SecP224R1Field;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat224;

public final class ProjectivePoint2 extends ECPoint.AbstractFp {
   @Override
   public final ECPoint add(ECPoint other) {
      if (this.isInfinity()) {
         return other;
      }
      if (other.isInfinity()) {
         return this;
      }
      // Only the same object is caught here; an equal point held in another object reaches the H =
      // 0, R = 0 test below.
      if (this == other) {
         return this.twice();
      }
      FieldElement4 x1 = (FieldElement4) this.x;
      FieldElement4 y1 = (FieldElement4) this.y;
      FieldElement4 x2 = (FieldElement4) other.getRawXCoord();
      FieldElement4 y2 = (FieldElement4) other.getRawYCoord();
      FieldElement4 z1 = (FieldElement4) this.zs[0];
      FieldElement4 z2 = (FieldElement4) other.getZCoord(0);
      int[] product = new int[14];
      int[] t1 = new int[7];
      int[] t2 = new int[7];
      int[] t3 = new int[7];
      int[] z1Limbs = z1.limbs;
      // With Z1 = 1, U2 = X2 and S2 = Y2 as they are; otherwise U2 = X2·Z1² and S2 = Y2·Z1³.
      boolean z1IsOne = FieldOps.isOne(z1Limbs);
      int[] u2;
      int[] s2;
      if (z1IsOne) {
         u2 = x2.limbs;
         s2 = y2.limbs;
      } else {
         SecP224R1Field.square(z1Limbs, t2);
         SecP224R1Field.multiply(t2, x2.limbs, t1);
         SecP224R1Field.multiply(t2, z1Limbs, t2);
         SecP224R1Field.multiply(t2, y2.limbs, t2);
         u2 = t1;
         s2 = t2;
      }
      int[] z2Limbs = z2.limbs;
      // Likewise U1 = X1·Z2² and S1 = Y1·Z2³, skipped when Z2 is one.
      boolean z2IsOne = FieldOps.isOne(z2Limbs);
      int[] u1;
      int[] s1;
      if (z2IsOne) {
         u1 = x1.limbs;
         s1 = y1.limbs;
      } else {
         SecP224R1Field.square(z2Limbs, t3);
         SecP224R1Field.multiply(t3, x1.limbs, product);
         SecP224R1Field.multiply(t3, z2Limbs, t3);
         SecP224R1Field.multiply(t3, y1.limbs, t3);
         u1 = product;
         s1 = t3;
      }
      int[] h = new int[7];
      // H = U1 − U2, and R = S1 − S2 goes into t1, which U2 no longer needs. H = 0 means equal x:
      // the same point if R is 0 too, otherwise negatives summing to infinity.
      SecP224R1Field.subtract(u1, u2, h);
      SecP224R1Field.subtract(s1, s2, t1);
      boolean hIsZero = FieldOps.isZero(h);
      ECCurve curve = this.curve;
      if (hIsZero) {
         if (FieldOps.isZero(t1)) {
            return this.twice();
         }
         return curve.getInfinity();
      }
      // t2 = H², G = H³, then t2 is reused for V = U1·H².
      SecP224R1Field.square(h, t2);
      int[] g = new int[7];
      SecP224R1Field.multiply(t2, h, g);
      SecP224R1Field.multiply(t2, u1, t2);
      int[] p = FieldOps.P;
      // The OR of all limbs is zero only when g is zero, and the test below is −1 only then, so
      // zero maps to p − p = 0 rather than p. With bits = 0, (0 | 0) − 1 = −1 stays −1 after >>
      // 31; with bits = 1, (0 | 1) − 1 = 0.
      int bits = 0;
      for (int i = 0; i < 7; i++) {
         bits |= g[i];
      }
      // negate g without branching on its value
      if ((bits >>> 1 | bits & 1) - 1 >> 31 != 0) {
         FieldOps.subtractMod(p, p, g);
      } else {
         FieldOps.subtractMod(p, g, g);
      }
      // product holds S1·(−H³) at double width, left unreduced until Y3 is complete.
      FieldOps.multiplyMod(s1, g, product);
      // g becomes 2V − H³, and reduce32 folds the carry word back mod p.
      SecP224R1Field.reduce32(FieldOps.addBoth(t2, t2, g), g);
      FieldElement4 x3 = new FieldElement4(t3);
      // X3 = R² − g = R² + H³ − 2V.
      SecP224R1Field.square(t1, t3);
      SecP224R1Field.subtract(t3, g, t3);
      FieldElement4 y3 = new FieldElement4(g);
      // g is reused for V − X3, so product accumulates Y3 = R(V − X3) − S1·H³.
      SecP224R1Field.subtract(t2, t3, g);
      // If the 448-bit sum carried out or is at least p², adding the 11-limb value 2^448 − p²
      // subtracts p² mod 2^448, and incrementAt carries past limb 11.
      if ((FieldOps.multiplyAddTo(g, t1, product) != 0 || product[13] == -1 && FieldOps.greaterOrEqual(14, product, FieldOps.PEXT)) && FieldOps.addTo(11, FieldOps.PEXT_INV, product) != 0) {
         FieldOps.incrementAt(product, 14, 11);
      }
      SecP224R1Field.reduce(product, g);
      FieldElement4 z3 = new FieldElement4(h);
      // Z3 = H·Z1·Z2, skipping factors equal to one.
      if (!z1IsOne) {
         SecP224R1Field.multiply(h, z1Limbs, h);
      }
      if (!z2IsOne) {
         SecP224R1Field.multiply(h, z2Limbs, h);
      }
      ECFieldElement[] newZs = {z3};
      return new ProjectivePoint2(curve, x3, y3, newZs);
   }

   @Override
   public final ECPoint negate() {
      if (this.isInfinity()) {
         return this;
      }
      // Jacobian negation flips only Y; X and the Z array are shared with this point.
      ECFieldElement negatedY = this.y.negate();
      ECFieldElement[] zs = this.zs;
      return new ProjectivePoint2(this.curve, this.x, negatedY, zs);
   }

   @Override
   public final ECPoint twice() {
      if (this.isInfinity()) {
         return this;
      }
      int[] yLimbs = ((FieldElement4) this.y).limbs;
      // Y = 0 gives a vertical tangent, so the double is infinity.
      boolean yIsZero = FieldOps.isZero(yLimbs);
      ECCurve curve = this.curve;
      if (yIsZero) {
         return curve.getInfinity();
      }
      FieldElement4 x1 = (FieldElement4) this.x;
      FieldElement4 z1 = (FieldElement4) this.zs[0];
      int[] t1 = new int[7];
      int[] t2 = new int[7];
      int[] ySquared = new int[7];
      SecP224R1Field.square(yLimbs, ySquared);
      int[] yFourth = new int[7];
      SecP224R1Field.square(ySquared, yFourth);
      int[] zLimbs = z1.limbs;
      boolean zIsOne = FieldOps.isOne(zLimbs);
      int[] zSquared;
      if (!zIsOne) {
         SecP224R1Field.square(zLimbs, t2);
         zSquared = t2;
      } else {
         zSquared = zLimbs;
      }
      int[] xLimbs = x1.limbs;
      // M = 3(X − Z²)(X + Z²) = 3X² − 3Z⁴, the slope numerator for P-224's a = −3; addBoth forms M
      // + M + M.
      SecP224R1Field.subtract(xLimbs, zSquared, t1);
      SecP224R1Field.add(xLimbs, zSquared, t2);
      SecP224R1Field.multiply(t2, t1, t2);
      SecP224R1Field.reduce32(FieldOps.addBoth(t2, t2, t2), t2);
      // S = 4·X·Y², and the two shifted-out bits are reduced back in.
      SecP224R1Field.multiply(ySquared, xLimbs, ySquared);
      SecP224R1Field.reduce32(FieldOps.scaleMod(7, ySquared), ySquared);
      // t1 = 8·Y⁴.
      SecP224R1Field.reduce32(FieldOps.scaleSubtract(7, yFourth, t1), t1);
      FieldElement4 x3 = new FieldElement4(yFourth);
      SecP224R1Field.square(t2, yFourth);
      SecP224R1Field.subtract(yFourth, ySquared, yFourth);
      SecP224R1Field.subtract(yFourth, ySquared, yFourth);
      FieldElement4 y3 = new FieldElement4(ySquared);
      // Y3 = M(S − X3) − 8Y⁴, after X3 = M² − 2S; Z3 = 2·Y·Z.
      SecP224R1Field.subtract(ySquared, yFourth, ySquared);
      SecP224R1Field.multiply(ySquared, t2, ySquared);
      SecP224R1Field.subtract(ySquared, t1, ySquared);
      FieldElement4 z3 = new FieldElement4(t2);
      SecP224R1Field.twice(yLimbs, t2);
      if (!zIsOne) {
         SecP224R1Field.multiply(t2, zLimbs, t2);
      }
      return new ProjectivePoint2(curve, x3, y3, new ECFieldElement[]{z3});
   }

   public ProjectivePoint2(ECCurve curve, ECFieldElement x, ECFieldElement y) {
      super(curve, x, y);
   }

   public ProjectivePoint2(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
      super(curve, x, y, zs);
   }

   @Override
   protected final ECPoint detach() {
      // The affine getters require a normalized point, which ECPoint checks; the result carries no
      // curve.
      return new ProjectivePoint2(null, getAffineXCoord(), getAffineYCoord());
   }

   /**
    * The limb arithmetic that the point formulas spell out (BouncyCastle's Nat224 and Nat), with p,
    * p squared and 2^448 minus p squared as limbs, derived from SecP224R1Curve.q.
    */
   static final class FieldOps {
      static final int[] P = Nat224.fromBigInteger(SecP224R1Curve.q);
      static final int[] PEXT = Nat.fromBigInteger(448, SecP224R1Curve.q.pow(2));
      /**
       * 352 bits is 11 limbs, the length addTo uses in add.
       */
      static final int[] PEXT_INV = Nat.fromBigInteger(352, BigInteger.ONE.shiftLeft(448).subtract(SecP224R1Curve.q.pow(2)));

      static boolean isOne(int[] x) {
         return Nat224.isOne(x);
      }

      static boolean isZero(int[] x) {
         return Nat224.isZero(x);
      }

      static int subtractMod(int[] x, int[] y, int[] z) {
         return Nat224.sub(x, y, z);
      }

      static void multiplyMod(int[] x, int[] y, int[] zz) {
         Nat224.mul(x, y, zz);
      }

      static int addBoth(int[] x, int[] y, int[] z) {
         return Nat224.addBothTo(x, y, z);
      }

      static int multiplyAddTo(int[] x, int[] y, int[] zz) {
         return Nat224.mulAddTo(x, y, zz);
      }

      static boolean greaterOrEqual(int len, int[] x, int[] y) {
         return Nat.gte(len, x, y);
      }

      static int addTo(int len, int[] x, int[] z) {
         return Nat.addTo(len, x, z);
      }

      static int incrementAt(int[] z, int len, int zPos) {
         return Nat.incAt(len, z, zPos);
      }

      /** z times 4 in place; the bits shifted out. */
      static int scaleMod(int len, int[] z) {
         return Nat.shiftUpBits(len, z, 2, 0);
      }

      /** z = x times 8; the bits shifted out. */
      static int scaleSubtract(int len, int[] x, int[] z) {
         return Nat.shiftUpBits(len, x, 3, 0, z);
      }
   }
}
