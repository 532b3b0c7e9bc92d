/*
 * Decrypts XChaCha20-Poly1305 ciphertexts laid out as an optional output prefix, a 24-byte nonce,
 * then the encrypted body followed by its 16-byte tag. decrypt checks and strips the prefix, and
 * decryptBody splits off the nonce and passes the rest to Tink's InsecureNonceXChaCha20Poly1305
 * with the associated data.
 */
package unnamed;

import com.google.crypto.tink.aead.internal.InsecureNonceXChaCha20Poly1305;
import com.google.crypto.tink.internal.Util;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class PrefixedAeadDecrypter implements DecryptionPrimitive {
  private static final int NONCE_SIZE_IN_BYTES = 24;
  private static final int TAG_SIZE_IN_BYTES = 16;
  public final InsecureNonceXChaCha20Poly1305 cipher;
  public final byte[] outputPrefix;

  public PrefixedAeadDecrypter(byte[] key, byte[] outputPrefix) throws GeneralSecurityException {
    this.cipher = new InsecureNonceXChaCha20Poly1305(key);
    this.outputPrefix = outputPrefix;
  }

  public final byte[] decryptBody(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
    // Inputs under 40 bytes (nonce plus tag) are rejected through
    // ConfigFunctions.throwSecurityException.
    if (ciphertext.length < NONCE_SIZE_IN_BYTES + TAG_SIZE_IN_BYTES) {
      ConfigFunctions.throwSecurityException("ciphertext too short");
      return null;
    }
    byte[] nonce = Arrays.copyOf(ciphertext, NONCE_SIZE_IN_BYTES);
    // ByteBuffer.wrap shares the array instead of copying it; the tag stays at the end for the
    // cipher to verify.
    ByteBuffer ctAndTag = ByteBuffer.wrap(ciphertext, NONCE_SIZE_IN_BYTES, ciphertext.length - NONCE_SIZE_IN_BYTES);
    return this.cipher.decrypt(ctAndTag, nonce, associatedData);
  }

  @Override
  public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
    byte[] prefix = this.outputPrefix;
    if (prefix.length == 0) {
      return decryptBody(ciphertext, associatedData);
    }
    if (!Util.isPrefix(prefix, ciphertext)) {
      ConfigFunctions.throwSecurityException("Decryption failed (OutputPrefixType mismatch).");
      return null;
    }
    // Example: a 5-byte prefix on a 60-byte input leaves 55 bytes, which are a 24-byte nonce and
    // 31 bytes of body and tag.
    int i = prefix.length;
    int n = ciphertext.length;
    return decryptBody(Arrays.copyOfRange(ciphertext, i, n), associatedData);
  }
}
