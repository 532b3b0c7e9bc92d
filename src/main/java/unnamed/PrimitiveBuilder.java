package unnamed;

import java.security.GeneralSecurityException;

/**
 * Builds the primitive of a key of GeneralUtil's kind 14 (no GeneralUtil of that kind is made).
 * The tree names no key class or primitive for it, so it builds none and refuses.
 */
public final class PrimitiveBuilder {
    public static Object create(KeyBase key) throws GeneralSecurityException {
        throw new GeneralSecurityException("No primitive for key " + key.getClass().getName());
    }
}
