/*
 * Adapts a PrimitiveFactory3 to PrimitiveFactoryBase: getPrimitive passes the key straight to
 * createPrimitive2 and lets its GeneralSecurityException propagate.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class PrimitiveWrapper extends PrimitiveFactoryBase {
    public final PrimitiveFactory3 delegate;

    public PrimitiveWrapper(Class baseClass, Class primitiveClass, PrimitiveFactory3 primitiveFactory3) {
        super(baseClass, primitiveClass);
        this.delegate = primitiveFactory3;
    }

    @Override
    public final Object getPrimitive(KeyBase closeables) throws GeneralSecurityException {
        return this.delegate.createPrimitive2(closeables);
    }
}
