/*
 * Pairs an elliptic curve with a generator point stored in normalized form. Two specs are equal
 * only when both curves and both stored generators are equal, and the hash XORs the two member
 * hashes so that equal specs hash alike.
 */
package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

import java.security.spec.AlgorithmParameterSpec;

/** Parameter spec made of a curve and a normalized generator point. */
public class KeyParamSpec implements AlgorithmParameterSpec {
  public final ECCurve curve;
  public final ECPoint generator;

  public KeyParamSpec(ECCurve curve, ECPoint generator) {
    this.curve = curve;
    this.generator = generator.normalize();
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof KeyParamSpec) {
      KeyParamSpec ecp = (KeyParamSpec) obj;
      if (this.curve.equals(ecp.curve)
          && this.generator.equals(ecp.generator)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return this.curve.hashCode() ^ this.generator.hashCode();
  }
}
