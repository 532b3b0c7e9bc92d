/*
 * Finds the sun.misc.Unsafe instance by making each declared field of Unsafe accessible and
 * reading it without a receiver. It returns the first value that is an Unsafe, or null if none is.
 * run() lets the lookup be passed to AccessController.doPrivileged, and reflection errors
 * propagate.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessor implements PrivilegedExceptionAction {
    public static final Unsafe findUnsafe() throws Exception {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object obj = field.get(null);
            if (Unsafe.class.isInstance(obj)) {
                return Unsafe.class.cast(obj);
            }
        }
        return null;
    }

    @Override // java.security.PrivilegedExceptionAction
    public final Object run() throws Exception {
        return findUnsafe();
    }
}
