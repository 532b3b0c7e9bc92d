/*
 * Builds a fresh AES-CMAC key from a 32-byte parameter set, filling it with random key bytes and
 * the given ID requirement; any other size goes to ConfigFunctions.throwSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class AesCmacKeyFactory implements KeyWrapperFactory
{

  @Override
  public final KeyBase createKey(Gate mainKey, Integer expectedPrimaryId)
      throws GeneralSecurityException {
    // The cast fails with a ClassCastException if the gate is not a CmacKeyParams.
    CmacKeyParams key = (CmacKeyParams) mainKey;

    if (key.keySize == 32) {
      AesCmacKeyBuilder keyBuilder = new AesCmacKeyBuilder();
      keyBuilder.parameters = key;
      keyBuilder.keyBytes = SecretKeyBytes.random(key.keySize);
      keyBuilder.idRequirement = expectedPrimaryId;
      return keyBuilder.build();
    } else {
      ConfigFunctions.throwSecurityException("AesCmacKey size wrong, must be 32 bytes");
      return null;
    }
  }
  
}
