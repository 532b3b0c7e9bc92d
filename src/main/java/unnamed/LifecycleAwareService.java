/*
 * Maps Service callbacks onto lifecycle events: creation gives ON_CREATE, binding or starting
 * gives ON_START, and destruction gives ON_STOP then ON_DESTROY, all read back through
 * getLifecycle.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/* Service that reports its lifecycle events through a helper. */
public class LifecycleAwareService extends Service implements LifecycleSource {

    public final ServiceLifecycleHelper dispatcher = new ServiceLifecycleHelper(this);

    @Override
    public final androidx.lifecycle.Lifecycle getLifecycle() {
        return dispatcher.lifecycle;
    }

    @Override
    public void onCreate() {
        // The event is dispatched before the super call, so observers see ON_CREATE before the
        // base Service runs its own onCreate.
        dispatcher.dispatch(androidx.lifecycle.Lifecycle.Event.ON_CREATE);
        super.onCreate();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        dispatcher.dispatch(androidx.lifecycle.Lifecycle.Event.ON_START);
        // Binding reports ON_START but returns a null binder, so binding clients get no interface.
        return null;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onStart(Intent intent, int startId) {
        dispatcher.dispatch(androidx.lifecycle.Lifecycle.Event.ON_START);
        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        // ON_STOP is sent before ON_DESTROY so observers pass through the stopped state before
        // destruction.
        dispatcher.dispatch(androidx.lifecycle.Lifecycle.Event.ON_STOP);
        dispatcher.dispatch(androidx.lifecycle.Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}
