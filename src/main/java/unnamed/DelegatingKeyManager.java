/*
 * A PrimitiveFactory whose createPrimitive parses the given key template through the stored
 * KeyDeriver and returns the result cast to Closeables.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class DelegatingKeyManager extends PrimitiveFactory {
  public final KeyDeriver deriver;

  public DelegatingKeyManager(ByteSequence primitiveFactory, KeyDeriver deriver) {
    super(primitiveFactory);
    this.deriver = deriver;
  }

  @Override
  public final Closeables createPrimitive(KeyTemplate keyTemplate) throws GeneralSecurityException {
    return (Closeables) deriver.parseKey(keyTemplate);
  }

}
