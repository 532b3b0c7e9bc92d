/*
 * Casts the key to KeysetKey, which throws ClassCastException for any other type, and wraps it
 * with the ID requirement via TinkKey.create.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyFactoryAdapter implements KeyWrapperFactory {

  @Override
  public final KeyBase createKey(Gate key, Integer idRequirement)
      throws GeneralSecurityException {
    KeysetKey localKey = (KeysetKey) key;
    return TinkKey.create(localKey, idRequirement);
  }
}
