package unnamed;

import org.bouncycastle.math.ec.ECFieldElement;

import java.math.BigInteger;

public final class P521FieldElement extends ECFieldElement.AbstractFp {

  @Override
  public final int getFieldSize() {
    return modulus.bitLength();
  }

  @Override
  public final ECFieldElement add(ECFieldElement b) {
    int[] z = new int[17];
    Log3.addMod(limbs, ((P521FieldElement)b).limbs, z);
    return new P521FieldElement(z);
  }

  @Override
  public final ECFieldElement addOne() {
    int[] z = new int[17];
    int[] x = limbs;
    int c = FieldOps.increment(16, x, z) + x[16];
    // carry out of the top 9-bit limb wraps around modulo 2^521 - 1
    z[16] = c > 511 || c == 511 && FieldOps.isEqual(16, z, Log3.MODULUS) ? FieldOps.incrementAll(z) + c & 0x1ff : c;
    return new P521FieldElement(z);
  }

  @Override
  public final ECFieldElement subtract(ECFieldElement b) {
    int[] z = new int[17];
    Log3.subtractMod(limbs, ((P521FieldElement)b).limbs, z);
    return new P521FieldElement(z);
  }

  @Override
  public final ECFieldElement multiply(ECFieldElement b) {
    int[] z = new int[17];
    int[] tt = new int[33];
    Log3.multiplyRaw(limbs, ((P521FieldElement)b).limbs, tt);
    Log3.reduce(tt, z);
    return new P521FieldElement(z);
  }

  @Override
  public final ECFieldElement divide(ECFieldElement b) {
    int[] z = new int[17];
    FieldOps.invert(Log3.MODULUS, ((P521FieldElement)b).limbs, z);
    int[] tt = new int[33];
    Log3.multiplyRaw(z, limbs, tt);
    Log3.reduce(tt, z);
    return new P521FieldElement(z);
  }

  @Override
  public final ECFieldElement square() {
    int[] z = new int[17];
    int[] tt = new int[33];
    Log3.squareRaw(limbs, tt);
    Log3.reduce(tt, z);
    return new P521FieldElement(z);
  }

  @Override
  public final ECFieldElement invert() {
    int[] z = new int[17];
    FieldOps.invert(Log3.MODULUS, limbs, z);
    return new P521FieldElement(z);
  }

  @Override
  public final ECFieldElement sqrt() {
    ECFieldElement thisRef;
    thisRef = this;
    int[] x = limbs;
    if (!FieldOps.isZero(17, x) && !FieldOps.isOne(17, x)) {
      int[] tt = new int[33];
      int[] z = new int[17];
      int[] y = new int[17];
      Log3.squareRaw(x, tt);
      Log3.reduce(tt, z);
      int i = 519;
      while (--i > 0) {
        Log3.squareRaw(z, tt);
        Log3.reduce(tt, z);
      }
      Log3.squareRaw(z, tt);
      Log3.reduce(tt, y);
      if (FieldOps.isEqual(17, x, y)) {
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
    return FieldOps.isEqual(17, limbs, other.limbs);
  }

  @Override
  public final int hashCode() {
    int v = modulus.hashCode();
    v ^= ByteArrayUtils.hash(17, limbs);
    return v;
  }

  @Override
  public final boolean isZero() {
    return FieldOps.isZero(17, limbs);
  }

  @Override
  public final boolean isOne() {
    return FieldOps.isOne(17, limbs);
  }

  @Override
  public final boolean testBitZero() {
    return FieldOps.lowBit(limbs) == 1;
  }

  @Override
  public final ECFieldElement negate() {
    int[] z = new int[17];
    int[] p = Log3.MODULUS;
    int sign = 0;
    for (int len = 0; len < 17; len++) {
      sign |= limbs[len];
    }
    sign = sign >>> 1 | sign & 1;
    sign = sign - 1 >> 31;
    if (sign != 0) {
      FieldOps.subtract(17, p, p, z);
    } else {
      FieldOps.subtract(17, p, limbs, z);
    }
    return new P521FieldElement(z);
  }

  @Override
  public final BigInteger toBigInteger() {
    return FieldOps.toBigInteger(17, limbs);
  }

  public P521FieldElement(BigInteger x) {
    if (x == null || x.signum() < 0 || x.compareTo(modulus) >= 0) {
      Preconditions4.checkArgument("x value invalid for SecP521R1FieldElement");
      throw null;
    }
    int[] t = FieldOps.fromBigInteger(x, 521);
    if (FieldOps.isEqual(17, t, Log3.MODULUS)) {
      for (int i = 0; i < 17; i++) {
        t[i] = 0x0;
      }
    }
    limbs = t;
  }

  public P521FieldElement() {
    limbs = new int[17];
  }

  public P521FieldElement(int[] x) {
    limbs = x;
  }

  public static final BigInteger modulus = new BigInteger(1, HexUtil.decodeHex(""));

  public final int[] limbs;
}
