package unnamed;

import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedActionException;

import javax.crypto.spec.GCMParameterSpec;

/**
 * The GCM parameter spec's accessors, found by reflection (DeclaredMethodAction) so that
 * ParamSpecAction can read a spec's nonce (getIV) and tag length in bits (getTLen).
 */
public final class CipherReflect {
    public static final Class cipherClass = GCMParameterSpec.class;
    public static final Method keyMethod = declared("getIV");
    public static final Method sizeMethod = declared("getTLen");

    private CipherReflect() {
    }

    private static Method declared(String name) {
        try {
            return (Method) AccessController.doPrivileged(new DeclaredMethodAction(name));
        } catch (PrivilegedActionException e) {
            return null;
        }
    }
}
