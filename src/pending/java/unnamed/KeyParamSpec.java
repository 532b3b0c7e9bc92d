package unnamed;

import java.security.spec.AlgorithmParameterSpec;

/** Parameter spec made of a curve and a normalized generator point. */
public class KeyParamSpec implements AlgorithmParameterSpec {
  public final Curve curve;
  public final CurvePoint4 generator;

  public KeyParamSpec(Curve curve, CurvePoint4 generator) {
    this.curve = curve;
    // Only the normalized generator is kept, so equals and hashCode work on that form rather than
    // on the point passed in.
    this.generator = generator.normalize();
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof KeyParamSpec) {
      KeyParamSpec ecp = (KeyParamSpec) obj;
      if (this.curve.matches(ecp.curve)
          && this.generator.matches(ecp.generator)) {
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
