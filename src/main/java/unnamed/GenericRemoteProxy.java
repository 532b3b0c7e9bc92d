/*
 * Concrete RemoteProxy that passes the binder, descriptor and code straight to its superclass.
 */
package unnamed;

import android.os.IBinder;

public final class GenericRemoteProxy extends RemoteProxy {
    public GenericRemoteProxy(IBinder iBinder, String descriptor, int code) {
        super(iBinder, descriptor, code);
    }
}
