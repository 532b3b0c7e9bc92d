/*
 * An IInterface proxy that passes the remote binder, a vendor string and an API level straight to
 * RemoteProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ServiceInterfaceProxy extends RemoteProxy implements IInterface {
    public ServiceInterfaceProxy(IBinder remote, String vendor, int api) {
        super(remote, vendor, api);
    }
}
