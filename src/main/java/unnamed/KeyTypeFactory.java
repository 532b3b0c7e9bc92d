/*
 * Contract for one key type: build primitives from serialized keys, create keys from formats, and
 * report the key class.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyTypeFactory {
  public Object getPrimitive(ByteMessage serializedKey) throws GeneralSecurityException;

  public KeyMessage createKey(ByteMessage keyFormat) throws GeneralSecurityException;

  public Class getKeyClass();
}
