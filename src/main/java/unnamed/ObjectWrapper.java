package unnamed;

import android.os.IInterface;

/** Local binder that carries one object to a callee in the same process, which unwraps it. */
public final class ObjectWrapper<T> extends RemoteStub implements NativeAdInterface {
    private final T wrapped;

    public ObjectWrapper(T wrapped) {
        super(DESCRIPTOR);
        this.wrapped = wrapped;
    }

    public static <T> T unwrap(IInterface wrapper) {
        if (wrapper == null) {
            return null;
        }
        if (wrapper instanceof ObjectWrapper) {
            return ((ObjectWrapper<T>) wrapper).wrapped;
        }
        if (wrapper.asBinder() instanceof ObjectWrapper) {
            return ((ObjectWrapper<T>) wrapper.asBinder()).wrapped;
        }
        throw new IllegalArgumentException("The binder does not wrap a local object");
    }
}
