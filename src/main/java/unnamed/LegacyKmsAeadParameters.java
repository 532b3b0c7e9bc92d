/*
 * Value object pairing a key URI with a key variant, compared and hashed on both fields; it
 * reports an ID requirement for every variant except RAW.
 */
package unnamed;

import java.util.Objects;

public final class LegacyKmsAeadParameters extends ParametersBase {

  public final String keyUri;
  public final KeyVariant variant;

  public LegacyKmsAeadParameters(String keyUri, KeyVariant variant) {
    this.keyUri = keyUri;
    this.variant = variant;
  }

  @Override
  public boolean hasIdRequirement() {
    // Only the RAW variant needs no key id.
    return variant != KeyVariant.RAW;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof LegacyKmsAeadParameters)) {
      return false;
    }
    LegacyKmsAeadParameters that = (LegacyKmsAeadParameters) o;
    return that.keyUri.equals(keyUri) && that.variant.equals(variant);
  }

  @Override
  public int hashCode() {
    // Including the class lets the hash differ from other parameter types built from the same
    // field values.
    return Objects.hash(LegacyKmsAeadParameters.class, keyUri, variant);
  }

  @Override
  public String toString() {
    String variantName = this.variant.name;
    return StringConcat.concat(new StringBuilder("LegacyKmsAead Parameters (keyUri: "), keyUri, ", variant: ", variantName, ")");
  }
}
