package unnamed;

import java.security.GeneralSecurityException;

/**
 * The base of a key-serializer entry (KeyManagerWrapper): the key class that it serializes, and
 * create, which turns such a key into its KeyTemplate.
 */
public abstract class ClassBoundFactory {
    public final Class keyClass;

    public ClassBoundFactory(Class keyClass) {
        this.keyClass = keyClass;
    }

    public abstract KeyTemplate create(KeyBase key) throws GeneralSecurityException;
}
