package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Wraps an object (a context, a view) so that it can be handed across the ad service's binder
 * interface.
 */
public final class BinderObjectWrapper<T> extends Binder implements IInterface {
    public final T wrapped;

    public BinderObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
