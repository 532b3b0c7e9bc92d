/*
 * Adds, doubles and negates secp192k1 points held in Jacobian coordinates, where affine x = X/Z²
 * and y = Y/Z³, with every field step done on six-limb int arrays through SecP192K1Field and
 * Nat192. add and twice allocate scratch arrays, reuse them across steps and wrap finished arrays
 * in new field elements, so each scratch value must be read before it is overwritten.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.custom.sec.SecP192K1Field;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat192;

public final class Secp192K1Point extends ECPoint.AbstractFp {
   /** The square of the prime, and what it lacks to 2^384, as 32-bit limbs. */
   private static final int[] PExt = Nat.fromBigInteger(384, Secp192K1FieldElement.prime.multiply(Secp192K1FieldElement.prime));
   private static final int[] PExtInv = Nat.fromBigInteger(384, BigInteger.ONE.shiftLeft(384).subtract(Secp192K1FieldElement.prime.multiply(Secp192K1FieldElement.prime)));

   @Override
   public final ECPoint add(ECPoint other) {
      if (isInfinity()) {
         return other;
      }
      if (other.isInfinity()) {
         return this;
      }
      // Only the identical object is caught here; equal coordinates in another object are caught
      // once H and R are both zero.
      if (this == other) {
         return twice();
      }
      Secp192K1FieldElement x1 = (Secp192K1FieldElement) this.x;
      Secp192K1FieldElement y1 = (Secp192K1FieldElement) this.y;
      Secp192K1FieldElement x2 = (Secp192K1FieldElement) other.getRawXCoord();
      Secp192K1FieldElement y2 = (Secp192K1FieldElement) other.getRawYCoord();
      Secp192K1FieldElement z1 = (Secp192K1FieldElement) this.zs[0];
      Secp192K1FieldElement z2 = (Secp192K1FieldElement) other.getZCoord(0);
      int[] wide = new int[12];
      int[] t2 = new int[6];
      int[] t3 = new int[6];
      int[] t4 = new int[6];
      int[] z1Limbs = z1.limbs;
      boolean z1IsOne = Nat192.isOne(z1Limbs);
      int[] u2;
      int[] s2;
      // Brings the other point onto this point's Z: U2 = Z1²·X2, S2 = Z1³·Y2, skipped when Z1 is
      // 1.
      if (z1IsOne) {
         u2 = x2.limbs;
         s2 = y2.limbs;
      } else {
         SecP192K1Field.square(z1Limbs, t3);
         SecP192K1Field.multiply(t3, x2.limbs, t2);
         SecP192K1Field.multiply(t3, z1Limbs, t3);
         SecP192K1Field.multiply(t3, y2.limbs, t3);
         u2 = t2;
         s2 = t3;
      }
      int[] z2Limbs = z2.limbs;
      boolean z2IsOne = Nat192.isOne(z2Limbs);
      int[] u1;
      int[] s1;
      // U1 = Z2²·X1 borrows the low half of wide, which stays free until S1·G is written there.
      if (z2IsOne) {
         u1 = x1.limbs;
         s1 = y1.limbs;
      } else {
         SecP192K1Field.square(z2Limbs, t4);
         SecP192K1Field.multiply(t4, x1.limbs, wide);
         SecP192K1Field.multiply(t4, z2Limbs, t4);
         SecP192K1Field.multiply(t4, y1.limbs, t4);
         u1 = wide;
         s1 = t4;
      }
      int[] h = new int[6];
      SecP192K1Field.subtract(u1, u2, h);
      SecP192K1Field.subtract(s1, s2, t2);
      boolean hIsZero = Nat192.isZero(h);
      ECCurve curve = this.curve;
      // Equal x with equal y is a doubling; equal x with opposite y sums to infinity.
      if (hIsZero) {
         if (Nat192.isZero(t2)) {
            return twice();
         }
         return curve.getInfinity();
      }
      SecP192K1Field.square(h, t3);
      int[] gLimbs = new int[6];
      SecP192K1Field.multiply(t3, h, gLimbs);
      SecP192K1Field.multiply(t3, u1, t3);
      int[] modulus = Secp192K1FieldElement.P;
      // bits ORs every limb, so the test below holds only for zero; gLimbs then becomes P - G, the
      // field negation -H³, or stays zero.
      int bits = 0;
      for (int k = 0; k < 6; k++) {
         bits |= gLimbs[k];
      }
      // Branch-free zero test on gLimbs
      if ((bits >>> 1 | bits & 1) - 1 >> 31 != 0) {
         Nat192.sub(modulus, modulus, gLimbs);
      } else {
         Nat192.sub(modulus, gLimbs, gLimbs);
      }
      Nat192.mul(s1, gLimbs, wide);
      // gLimbs becomes 2V - H³, with V = H²·U1; reduce32 folds the add's carry back below 2^192.
      SecP192K1Field.reduce32(Nat192.addBothTo(t3, t3, gLimbs), gLimbs);
      Secp192K1FieldElement x3 = new Secp192K1FieldElement(t4);
      SecP192K1Field.square(t2, t4);
      SecP192K1Field.subtract(t4, gLimbs, t4);
      Secp192K1FieldElement y3 = new Secp192K1FieldElement(gLimbs);
      SecP192K1Field.subtract(t3, t4, gLimbs);
      // Completes Y3 = R·(V - X3) - S1·H³ at double width; on a carry out of 384 bits or a value
      // at least P², adding PExtInv's low eight limbs subtracts P² modulo 2^384.
      if ((Nat192.mulAddTo(gLimbs, t2, wide) != 0 || wide[11] == -1 && Nat.gte(12, wide, PExt)) && Nat.addTo(8, PExtInv, wide) != 0) {
         Nat.incAt(12, wide, 8);
      }
      SecP192K1Field.reduce(wide, gLimbs);
      // Z3 = H·Z1·Z2, skipping any factor that is 1.
      Secp192K1FieldElement z3 = new Secp192K1FieldElement(h);
      if (!z1IsOne) {
         SecP192K1Field.multiply(h, z1Limbs, h);
      }
      if (!z2IsOne) {
         SecP192K1Field.multiply(h, z2Limbs, h);
      }
      ECFieldElement[] zs = {z3};
      return new Secp192K1Point(curve, x3, y3, zs);
   }

   @Override
   public final ECPoint negate() {
      if (isInfinity()) {
         return this;
      }
      // Negating Y alone suffices in Jacobian form, as -(X, Y, Z) = (X, -Y, Z).
      ECFieldElement negatedY = this.y.negate();
      ECFieldElement[] zs = this.zs;
      return new Secp192K1Point(this.curve, this.x, negatedY, zs);
   }

   @Override
   public final ECPoint twice() {
      if (isInfinity()) {
         return this;
      }
      int[] yLimbs = ((Secp192K1FieldElement) this.y).limbs;
      boolean yIsZero = Nat192.isZero(yLimbs);
      ECCurve curve = this.curve;
      // A zero Y is a point of order two, whose double is infinity.
      if (yIsZero) {
         return curve.getInfinity();
      }
      Secp192K1FieldElement x1 = (Secp192K1FieldElement) this.x;
      Secp192K1FieldElement z1 = (Secp192K1FieldElement) this.zs[0];
      int[] ySquared = new int[6];
      SecP192K1Field.square(yLimbs, ySquared);
      int[] t = new int[6];
      SecP192K1Field.square(ySquared, t);
      int[] m = new int[6];
      SecP192K1Field.square(x1.limbs, m);
      // M = 3·X1²; no Z1 term appears because the curve's a coefficient is zero.
      SecP192K1Field.reduce32(Nat192.addBothTo(m, m, m), m);
      SecP192K1Field.multiply(ySquared, x1.limbs, ySquared);
      // S = 4·X1·Y1² by a two-bit shift, then 8·Y1⁴ by a three-bit shift of T.
      SecP192K1Field.reduce32(Nat.shiftUpBits(6, ySquared, 2, 0), ySquared);
      int[] scaledT = new int[6];
      SecP192K1Field.reduce32(Nat.shiftUpBits(6, t, 3, 0, scaledT), scaledT);
      // X3 = M² - 2S, then Y3 = M·(S - X3) - 8·Y1⁴ over S.
      Secp192K1FieldElement x3 = new Secp192K1FieldElement(t);
      SecP192K1Field.square(m, t);
      SecP192K1Field.subtract(t, ySquared, t);
      SecP192K1Field.subtract(t, ySquared, t);
      Secp192K1FieldElement y3 = new Secp192K1FieldElement(ySquared);
      SecP192K1Field.subtract(ySquared, t, ySquared);
      SecP192K1Field.multiply(ySquared, m, ySquared);
      SecP192K1Field.subtract(ySquared, scaledT, ySquared);
      Secp192K1FieldElement z3 = new Secp192K1FieldElement(m);
      // Z3 = 2·Y1·Z1; when doubling Y1 carries or reaches P, add33To adds 2^192 - P, subtracting P
      // once.
      if (Nat.shiftUpBit(6, yLimbs, 0, m) != 0 || m[5] == -1 && Nat192.gte(m, Secp192K1FieldElement.P)) {
         Nat.add33To(6, 4553, m);
      }
      if (!Nat192.isOne(z1.limbs)) {
         SecP192K1Field.multiply(m, z1.limbs, m);
      }
      return new Secp192K1Point(curve, x3, y3, new ECFieldElement[]{z3});
   }

   public Secp192K1Point(ECCurve curve, ECFieldElement x, ECFieldElement y) {
      super(curve, x, y);
   }

   public Secp192K1Point(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
      super(curve, x, y, zs);
   }

   @Override
   protected final ECPoint detach() {
      // The copy carries no curve and only affine coordinates.
      return new Secp192K1Point(null, getAffineXCoord(), getAffineYCoord());
   }
}
