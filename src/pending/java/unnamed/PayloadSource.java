package unnamed;

/**
 * Wraps a parameter set together with a key.
 */
public final class PayloadSource implements org.bouncycastle.crypto.CipherParameters {
  public final org.bouncycastle.crypto.CipherParameters delegate;
  public final byte[] key;

  public PayloadSource(org.bouncycastle.crypto.CipherParameters delegate, byte[] secretKey) {
    this.delegate = delegate;
    // The array is stored as given, without a copy.
    this.key = secretKey;
  }
}
