package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

public final class ProjectivePoint2 extends ECPoint.AbstractFp {
   @Override
   public final ECPoint add(ECPoint other) {
      if (this.isInfinity()) {
         return other;
      }
      if (other.isInfinity()) {
         return this;
      }
      if (this == other) {
         return this.twice();
      }
      FieldElement4 x1 = (FieldElement4) this.x;
      FieldElement4 y1 = (FieldElement4) this.y;
      FieldElement4 x2 = (FieldElement4) other.x;
      FieldElement4 y2 = (FieldElement4) other.getY();
      FieldElement4 z1 = (FieldElement4) this.zs[0];
      FieldElement4 z2 = (FieldElement4) other.getZ();
      int[] product = new int[14];
      int[] t1 = new int[7];
      int[] t2 = new int[7];
      int[] t3 = new int[7];
      int[] z1Limbs = z1.limbs;
      boolean z1IsOne = FieldOps.isOne(z1Limbs);
      int[] u2;
      int[] s2;
      if (z1IsOne) {
         u2 = x2.limbs;
         s2 = y2.limbs;
      } else {
         MiscUtils.squareLimbs(z1Limbs, t2);
         MiscUtils.multiplyLimbs(t2, x2.limbs, t1);
         MiscUtils.multiplyLimbs(t2, z1Limbs, t2);
         MiscUtils.multiplyLimbs(t2, y2.limbs, t2);
         u2 = t1;
         s2 = t2;
      }
      int[] z2Limbs = z2.limbs;
      boolean z2IsOne = FieldOps.isOne(z2Limbs);
      int[] u1;
      int[] s1;
      if (z2IsOne) {
         u1 = x1.limbs;
         s1 = y1.limbs;
      } else {
         MiscUtils.squareLimbs(z2Limbs, t3);
         MiscUtils.multiplyLimbs(t3, x1.limbs, product);
         MiscUtils.multiplyLimbs(t3, z2Limbs, t3);
         MiscUtils.multiplyLimbs(t3, y1.limbs, t3);
         u1 = product;
         s1 = t3;
      }
      int[] h = new int[7];
      MiscUtils.subtractLimbs(u1, u2, h);
      MiscUtils.subtractLimbs(s1, s2, t1);
      boolean hIsZero = FieldOps.isZero(h);
      ECCurve curve = this.curve;
      if (hIsZero) {
         if (FieldOps.isZero(t1)) {
            return this.twice();
         }
         return curve.infinity();
      }
      MiscUtils.squareLimbs(h, t2);
      int[] g = new int[7];
      MiscUtils.multiplyLimbs(t2, h, g);
      MiscUtils.multiplyLimbs(t2, u1, t2);
      int[] p = MiscUtils.pLimbs;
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
      FieldOps.multiplyMod(s1, g, product);
      MiscUtils.reduceCarry(FieldOps.addBoth(t2, t2, g), g);
      FieldElement4 x3 = new FieldElement4(t3);
      MiscUtils.squareLimbs(t1, t3);
      MiscUtils.subtractLimbs(t3, g, t3);
      FieldElement4 y3 = new FieldElement4(g);
      MiscUtils.subtractLimbs(t2, t3, g);
      if ((FieldOps.multiplyAddTo(g, t1, product) != 0 || product[13] == -1 && FieldOps.greaterOrEqual(14, product, MiscUtils.extLimbs)) && FieldOps.addTo(11, MiscUtils.extInvLimbs, product) != 0) {
         FieldOps.incrementAt(product, 14, 11);
      }
      MiscUtils.reduceLimbs(product, g);
      FieldElement4 z3 = new FieldElement4(h);
      if (!z1IsOne) {
         MiscUtils.multiplyLimbs(h, z1Limbs, h);
      }
      if (!z2IsOne) {
         MiscUtils.multiplyLimbs(h, z2Limbs, h);
      }
      ECFieldElement[] newZs = {z3};
      return new ProjectivePoint2(curve, x3, y3, newZs);
   }

   @Override
   public final ECPoint negate() {
      if (this.isInfinity()) {
         return this;
      }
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
      boolean yIsZero = FieldOps.isZero(yLimbs);
      ECCurve curve = this.curve;
      if (yIsZero) {
         return curve.infinity();
      }
      FieldElement4 x1 = (FieldElement4) this.x;
      FieldElement4 z1 = (FieldElement4) this.zs[0];
      int[] t1 = new int[7];
      int[] t2 = new int[7];
      int[] ySquared = new int[7];
      MiscUtils.squareLimbs(yLimbs, ySquared);
      int[] yFourth = new int[7];
      MiscUtils.squareLimbs(ySquared, yFourth);
      int[] zLimbs = z1.limbs;
      boolean zIsOne = FieldOps.isOne(zLimbs);
      int[] zSquared;
      if (!zIsOne) {
         MiscUtils.squareLimbs(zLimbs, t2);
         zSquared = t2;
      } else {
         zSquared = zLimbs;
      }
      int[] xLimbs = x1.limbs;
      MiscUtils.subtractLimbs(xLimbs, zSquared, t1);
      MiscUtils.addLimbs(xLimbs, zSquared, t2);
      MiscUtils.multiplyLimbs(t2, t1, t2);
      MiscUtils.reduceCarry(FieldOps.addBoth(t2, t2, t2), t2);
      MiscUtils.multiplyLimbs(ySquared, xLimbs, ySquared);
      MiscUtils.reduceCarry(FieldOps.scaleMod(7, ySquared), ySquared);
      MiscUtils.reduceCarry(FieldOps.scaleSubtract(7, yFourth, t1), t1);
      FieldElement4 x3 = new FieldElement4(yFourth);
      MiscUtils.squareLimbs(t2, yFourth);
      MiscUtils.subtractLimbs(yFourth, ySquared, yFourth);
      MiscUtils.subtractLimbs(yFourth, ySquared, yFourth);
      FieldElement4 y3 = new FieldElement4(ySquared);
      MiscUtils.subtractLimbs(ySquared, yFourth, ySquared);
      MiscUtils.multiplyLimbs(ySquared, t2, ySquared);
      MiscUtils.subtractLimbs(ySquared, t1, ySquared);
      FieldElement4 z3 = new FieldElement4(t2);
      MiscUtils.twiceLimbs(yLimbs, t2);
      if (!zIsOne) {
         MiscUtils.multiplyLimbs(t2, zLimbs, t2);
      }
      return new ProjectivePoint2(curve, x3, y3, new ECFieldElement[]{z3});
   }

   public ProjectivePoint2(ECCurve curve, ECFieldElement x, ECFieldElement y) {
      super(curve, x, y);
   }

   public ProjectivePoint2(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
      super(curve, x, y, zs);
   }
}
