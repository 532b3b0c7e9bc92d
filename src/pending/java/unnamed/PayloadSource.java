package unnamed;

/**
 * Wraps a parameter set together with a key.
 */
public final class PayloadSource implements ParameterSet {
  public final ParameterSet delegate;
  public final byte[] key;

  public PayloadSource(ParameterSet delegate, byte[] secretKey) {
    this.delegate = delegate;
    // The array is stored as given, without a copy.
    this.key = secretKey;
  }
}
