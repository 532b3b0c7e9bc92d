package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Wraps an object (a context, a view) so that it can be handed across the ad service's binder
 * interface.
 */
public final class i63<T> extends Binder implements IInterface {
    public final T wrapped;

    public i63(T wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
