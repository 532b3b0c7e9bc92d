/*
 * Looks up, as a privileged action, the declared method of CipherReflect.cipherClass with the
 * given name. The parameter-type array is null, so only a no-argument method matches.
 */
package unnamed;

import java.security.PrivilegedExceptionAction;

public final class DeclaredMethodAction implements PrivilegedExceptionAction {

    public final String methodName;

    public DeclaredMethodAction(String methodName) {
        this.methodName = methodName;
    }

    @Override
    public final Object run() throws Exception {
        Class cls = CipherReflect.cipherClass;
        Class[] clsArr = null;
        return cls.getDeclaredMethod(this.methodName, clsArr);
    }
}
