package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * How the tree and the installed WebView's support library glue reach each other: each side hands
 * the other an InvocationHandler, which the receiver wraps in a proxy of its boundary interface.
 */
public final class BoundaryReflection {
    private BoundaryReflection() {
    }

    /** The glue's handler seen as the boundary interface type. */
    public static <T> T castToSuppLibClass(Class<T> type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return type.cast(Proxy.newProxyInstance(BoundaryReflection.class.getClassLoader(), new Class[]{type}, handler));
    }

    /** Hands each call the glue makes to the delegate's public method of the same name and parameter types. */
    public static final class Handler implements InvocationHandler {
        public final Object delegate;

        public Handler(Object delegate) {
            this.delegate = delegate;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            Method target = this.delegate.getClass().getMethod(method.getName(), method.getParameterTypes());
            try {
                return target.invoke(this.delegate, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        }
    }
}
