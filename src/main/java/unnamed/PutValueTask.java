/*
 * Sets one user property on the analytics service held by a bridge. When the task runs, it wraps
 * the value and sends it to the service with its origin and name, stamped with the task's start
 * time.
 */
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class PutValueTask extends TimedRunnable {
    public final BridgeContext bridge;
    public final String origin;
    public final String name;
    public final Object value;

    public PutValueTask(BridgeContext bridge, String origin, String name, Object value) {
        super(bridge, true);
        this.bridge = bridge;
        this.origin = origin;
        this.name = name;
        this.value = value;
    }

    @Override
    public final void execute() throws RemoteException {
        IAnalyticsService service = this.bridge.service;
        Preconditions3.checkNotNull(service);
        // startMillis comes from TimedRunnable and is the time sent with the property; the value
        // crosses the binder boxed by ObjectWrapper.
        service.setUserPropertyWithOrigin(this.startMillis, ObjectWrapper.wrap(this.value), this.origin, this.name);
    }
}
