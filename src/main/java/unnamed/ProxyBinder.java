/*
 * A RemoteProxy that hands binder, instance identifier and service id unchanged to its parent.
 */
package unnamed;

import android.os.IBinder;

public final class ProxyBinder extends RemoteProxy {
    public ProxyBinder(IBinder base, String instanceIdentifier, int serviceId) {
        super(base, instanceIdentifier, serviceId);
    }
}
