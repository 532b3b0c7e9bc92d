/*
 * Logs a screen event to the analytics service that the bridge holds. The service is read from the
 * bridge when execute runs, not when the task is built, and the call passes the inherited
 * startMillis, the activity wrapped for the remote call, the name and the screen class.
 */
package unnamed;

import android.os.RemoteException;
import android.app.Activity;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class OpenTask extends TimedRunnable {
    public final BridgeContext bridge;
    public final Activity activity;
    public final String name;
    public final String screenClass;

    public OpenTask(BridgeContext bridge, Activity activity, String name, String screenClass) {
        super(bridge, true);
        this.bridge = bridge;
        this.activity = activity;
        this.name = name;
        this.screenClass = screenClass;
    }

    @Override
    public final void execute() throws RemoteException {
        IAnalyticsService service = this.bridge.service;
        // A remote call on a missing service cannot be made, so the service is checked before
        // logEvent.
        Preconditions3.checkNotNull(service);
        service.logEvent(this.startMillis, ObjectWrapper.wrap(this.activity), this.name, this.screenClass);
    }
}
