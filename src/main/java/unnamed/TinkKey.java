/*
 * Represents a key made of parameters, an output prefix and an optional id requirement, and create
 * derives the prefix from the parameters' variant. NO_PREFIX keys take no id and get the empty
 * prefix, while TINK keys need an id from which the prefix is built.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class TinkKey extends KeyBase {
  public final KeysetKey parameters;
  public final com.google.crypto.tink.util.Bytes idRequirementPrefix;
  public final Integer idRequirement;

  public TinkKey(KeysetKey parameters, com.google.crypto.tink.util.Bytes idRequirementPrefix, Integer idRequirement) {
    // The constructor checks nothing, so the prefix and id must already agree with the variant;
    // create is the path that enforces this.
    super((byte) 0, 22);
    this.parameters = parameters;
    this.idRequirementPrefix = idRequirementPrefix;
    this.idRequirement = idRequirement;
  }

  /** Creates a key after checking idRequirement against the variant of the parameters. */
  public static TinkKey create(
      KeysetKey parameters, Integer idRequirement)
      throws GeneralSecurityException {
    com.google.crypto.tink.util.Bytes idRequirementPrefix;
    KeyVariant variant = parameters.variant;

    if (variant == KeyVariant.NO_PREFIX) {
      if (idRequirement != null) {
        ConfigFunctions.throwSecurityException("For given Variant NO_PREFIX the value of idRequirement must be null");
        return null;
      }
      idRequirementPrefix = com.google.crypto.tink.internal.OutputPrefixUtil.EMPTY_PREFIX;
    } else if (variant == KeyVariant.TINK) {
      if (idRequirement == null) {
        ConfigFunctions.throwSecurityException("For given Variant TINK the value of idRequirement must be non-null");
        return null;
      }
      idRequirementPrefix = com.google.crypto.tink.internal.OutputPrefixUtil.getTinkOutputPrefix(idRequirement);
    } else {
      // Any variant other than the two handled above is rejected.
      throw new GeneralSecurityException("Unknown Variant: " + variant);
    }

    return new TinkKey(parameters, idRequirementPrefix, idRequirement);
  }
}
