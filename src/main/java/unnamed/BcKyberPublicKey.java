/*
 * A public key whose identity is its encoded bytes. The encoding is built from keySpec on first
 * request and cached, and equals and hashCode both go through getEncoded, so two keys with the
 * same encoding compare equal and hash alike.
 */
package unnamed;

import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class BcKyberPublicKey implements PublicKey, Key {

  public transient byte[] encodedKey;
  public transient String algorithm;
  public transient KyberPublicKeyData keySpec;

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof BcKyberPublicKey) {
      BcKyberPublicKey encodedPublicKey3 = (BcKyberPublicKey) obj;
      return Arrays.equals(getEncoded(), encodedPublicKey3.getEncoded());
    }
    return false;
  }

  @Override
  public final String getAlgorithm() {
    return this.algorithm;
  }

  @Override
  public final byte[] getEncoded() {
    // Encodes only once, and later calls reuse the cached bytes.
    if (encodedKey == null) {
      encodedKey = NetworkUtils2.encodeKey(keySpec);
    }
    return ByteArrayUtils.copy(encodedKey);
  }

  @Override
  public final String getFormat() {
    return "";
  }

  @Override
  public final int hashCode() {
    return ByteArrayUtils.hash(getEncoded());
  }
}
