package unnamed;

import java.security.GeneralSecurityException;

/**
 * Makes one kind of primitive from one class of key (after Tink's PrimitiveConstructor): the key
 * class that it takes, the primitive class that it gives, and the making itself.
 */
public abstract class PrimitiveFactoryBase {
    public final Class keyClass;
    public final Class primitiveClass;

    public PrimitiveFactoryBase(Class keyClass, Class primitiveClass) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }

    public abstract Object getPrimitive(KeyBase key) throws GeneralSecurityException;
}
