/*
 * Represents numbers modulo the P-521 prime as 17 words of 32 bits and hands all arithmetic to
 * Bouncy Castle's SecP521R1Field routines. Each operation writes its result into a newly allocated
 * 17-word array and wraps it in a new element. Operands must also be P521FieldElement, because
 * each operation casts its argument to read the words directly. The BigInteger constructor checks
 * the range and converts the value, while the array constructor adopts the array as given.
 * Equality and hashing compare only those words.
 */
package unnamed;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP521R1Curve;
import org.bouncycastle.math.ec.custom.sec.SecP521R1Field;
import org.bouncycastle.math.raw.Nat;

import java.math.BigInteger;

public final class P521FieldElement extends ECFieldElement.AbstractFp {

  @Override
  public final int getFieldSize() {
    // The modulus is 2^521 - 1, so this yields 521.
    return modulus.bitLength();
  }

  @Override
  public final String getFieldName() {
    return "SecP521R1Field";
  }

  @Override
  public final ECFieldElement add(ECFieldElement b) {
    int[] z = new int[17];
    // A field element of any other class fails here with ClassCastException.
    SecP521R1Field.add(limbs, ((P521FieldElement)b).limbs, z);
    return new P521FieldElement(z);
  }

  @Override
  public final ECFieldElement addOne() {
    int[] z = new int[17];
    // carry out of the top 9-bit limb wraps around modulo 2^521 - 1
    SecP521R1Field.addOne(limbs, z);
    return new P521FieldElement(z);
  }

  @Override
  public final ECFieldElement subtract(ECFieldElement b) {
    int[] z = new int[17];
    SecP521R1Field.subtract(limbs, ((P521FieldElement)b).limbs, z);
    return new P521FieldElement(z);
  }

  @Override
  public final ECFieldElement multiply(ECFieldElement b) {
    int[] z = new int[17];
    int[] tt = new int[33];
    SecP521R1Field.multiply(limbs, ((P521FieldElement)b).limbs, z);
    return new P521FieldElement(z);
  }

  @Override
  public final ECFieldElement divide(ECFieldElement b) {
    int[] z = new int[17];
    // Division is done as multiplication by the inverse: b^-1 goes into z, then z * this is
    // written back into z.
    SecP521R1Field.inv(((P521FieldElement)b).limbs, z);
    int[] tt = new int[33];
    SecP521R1Field.multiply(z, limbs, z);
    return new P521FieldElement(z);
  }

  @Override
  public final ECFieldElement square() {
    int[] z = new int[17];
    int[] tt = new int[33];
    SecP521R1Field.square(limbs, z);
    return new P521FieldElement(z);
  }

  @Override
  public final ECFieldElement invert() {
    int[] z = new int[17];
    SecP521R1Field.inv(limbs, z);
    return new P521FieldElement(z);
  }

  @Override
  public final ECFieldElement sqrt() {
    ECFieldElement thisRef;
    thisRef = this;
    int[] x = limbs;
    // Zero and one are their own square roots, so this is returned unchanged for them.
    if (!Nat.isZero(17, x) && !Nat.isOne(17, x)) {
      int[] tt = new int[33];
      int[] z = new int[17];
      int[] y = new int[17];
      // Because p is 3 mod 4, a candidate root is x^((p+1)/4) = x^(2^519): one square here plus
      // 518 loop iterations (i from 518 down to 1) gives 519 squarings in all.
      SecP521R1Field.square(x, z);
      int i = 519;
      while (--i > 0) {
        SecP521R1Field.square(z, z);
      }
      // Squaring the candidate checks it; a match means x is a quadratic residue, and otherwise
      // the method returns null.
      SecP521R1Field.square(z, y);
      if (Nat.eq(17, x, y)) {
        return new P521FieldElement(z);
      }
      thisRef = null;
    }
    return thisRef;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof P521FieldElement)) {
      return false;
    }
    P521FieldElement other = (P521FieldElement)obj;
    return Nat.eq(17, limbs, other.limbs);
  }

  @Override
  public final int hashCode() {
    int v = modulus.hashCode();
    // The modulus hash is the same for every element, so the XOR with the word hash is what tells
    // elements apart.
    v ^= ByteArrayUtils.hash(17, limbs);
    return v;
  }

  @Override
  public final boolean isZero() {
    return Nat.isZero(17, limbs);
  }

  @Override
  public final boolean isOne() {
    return Nat.isOne(17, limbs);
  }

  @Override
  public final boolean testBitZero() {
    // Bit 0 of the value tells whether it is odd.
    return Nat.getBit(limbs, 0) == 1;
  }

  @Override
  public final ECFieldElement negate() {
    int[] z = new int[17];
    // p - x, and zero for zero
    SecP521R1Field.negate(limbs, z);
    return new P521FieldElement(z);
  }

  @Override
  public final BigInteger toBigInteger() {
    return Nat.toBigInteger(17, limbs);
  }

  public P521FieldElement(BigInteger x) {
    // Only 0 <= x < q is accepted; a null, negative or too large value is rejected before any
    // conversion.
    if (x == null || x.signum() < 0 || x.compareTo(modulus) >= 0) {
      Preconditions4.checkArgument("x value invalid for SecP521R1FieldElement");
      throw null;
    }
    int[] t = Nat.fromBigInteger(521, x);
    // A word array equal to P is stored as zero, which keeps the stored form canonical.
    if (Nat.eq(17, t, P)) {
      for (int i = 0; i < 17; i++) {
        t[i] = 0x0;
      }
    }
    limbs = t;
  }

  public P521FieldElement() {
    limbs = new int[17];
  }

  /**
   * The array is kept without copying, so the caller must pass 17 words and must not change them
   * afterwards.
   */
  public P521FieldElement(int[] x) {
    limbs = x;
  }

  public static final BigInteger modulus = SecP521R1Curve.q;

  /**
   * The modulus in the same 17-word form, used by the BigInteger constructor for the comparison.
   */
  private static final int[] P = Nat.fromBigInteger(521, modulus);

  /**
   * The 17 words hold 544 bits, of which 521 carry the value.
   */
  public final int[] limbs;
}
