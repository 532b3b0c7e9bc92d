/*
 * Defines a 113-bit binary-field elliptic curve for the Bouncy Castle EC framework. Points and
 * field elements are built on the library's SecT113 field element type. The constructor sets the
 * reduction terms, coefficients, order and cofactor, and fixes the single coordinate system that
 * every point uses.
 */
package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.custom.sec.SecT113FieldElement;

import java.math.BigInteger;

public final class Curve113 extends ECCurve.AbstractF2m {
   /**
    * The point at infinity, created once per curve with null coordinates and returned by
    * getInfinity.
    */
   public final ProjectivePoint infinityPoint = new ProjectivePoint(this, null, null);

   static {
      new SecT113FieldElement(org.bouncycastle.math.ec.ECConstants.ONE);
   }

   public Curve113() {
      // Field degree 113 with terms 9, 0, 0. In AbstractF2m, zero k2 and k3 mean the trinomial
      // x^113 + x^9 + 1.
      super(113, 9, 0, 0);
      // Signum 1 makes each hex value parse as an unsigned big-endian magnitude.
      BigInteger coefficientBValue = new BigInteger(1, org.bouncycastle.util.encoders.Hex.decodeStrict(""));
      this.b = new SecT113FieldElement(coefficientBValue);
      BigInteger coefficientAValue = new BigInteger(1, org.bouncycastle.util.encoders.Hex.decodeStrict(""));
      this.a = new SecT113FieldElement(coefficientAValue);
      this.order = new BigInteger(1, org.bouncycastle.util.encoders.Hex.decodeStrict(""));
      this.cofactor = BigInteger.valueOf(2L);
      // Coordinate system 6 is Bouncy Castle's lambda-projective system, the only one
      // supportsCoordinateSystem accepts.
      this.coord = 6;
   }

   @Override
   protected final ECCurve cloneCurve() {
      // Returns a fresh curve built by the same constructor.
      return new Curve113();
   }

   @Override
   protected final ECPoint createRawPoint(ECFieldElement x, ECFieldElement y) {
      return new ProjectivePoint(this, x, y);
   }

   @Override
   protected final ECPoint createRawPoint(ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
      return new ProjectivePoint(this, x, y, zs);
   }

   @Override
   public final ECFieldElement fromBigInteger(BigInteger value) {
      return new SecT113FieldElement(value);
   }

   @Override
   public final int getFieldSize() {
      return 113;
   }

   @Override
   public final ECPoint getInfinity() {
      return this.infinityPoint;
   }

   @Override
   public final boolean supportsCoordinateSystem(int k) {
      return k == 6;
   }
}
