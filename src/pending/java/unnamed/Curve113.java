package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

import java.math.BigInteger;

public final class Curve113 extends ECCurve.AbstractFp {
   public final Curve113Point infinityPoint = new Curve113Point(this, null, null);

   static {
      new Field113Element(CurveConstants.BASE);
   }

   public Curve113() {
      super(113, 9, 0, 0);
      BigInteger coefficientBValue = new BigInteger(1, HexUtil.decodeHex(""));
      this.coefficientB = new Field113Element(coefficientBValue);
      BigInteger coefficientAValue = new BigInteger(1, HexUtil.decodeHex(""));
      this.coefficientA = new Field113Element(coefficientAValue);
      this.order = new BigInteger(1, HexUtil.decodeHex(""));
      this.cofactor = BigInteger.valueOf(2L);
      this.subgroupK = 6;
   }

   @Override
   public final ECCurve cloneCurve() {
      return new Curve113();
   }

   @Override
   public final ECPoint createRawPoint(ECFieldElement x, ECFieldElement y) {
      return new Curve113Point(this, x, y);
   }

   @Override
   public final ECFieldElement fromBigInteger(BigInteger value) {
      return new Field113Element(value);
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
   public final boolean supportsK(int k) {
      return k == 6;
   }
}
