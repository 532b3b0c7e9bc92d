/*
 * Binds a PrimitiveFactory2 to a class through ClassBoundFactory and answers create by handing the
 * key material straight to that factory's createPrimitive, letting its exceptions propagate.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyManagerWrapper extends ClassBoundFactory {
    public final PrimitiveFactory2 keyManager;

    public KeyManagerWrapper(Class cls, PrimitiveFactory2 keyManager) {
        super(cls);
        this.keyManager = keyManager;
    }

    @Override
    public final KeyTemplate create(KeyBase material) throws GeneralSecurityException {
        return this.keyManager.createPrimitive(material);
    }
}
