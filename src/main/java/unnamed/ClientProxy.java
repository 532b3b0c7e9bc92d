/*
 * Remote proxy bound to a binder and descriptor, adding nothing else.
 */
package unnamed;

import android.os.IBinder;

public final class ClientProxy extends RemoteProxy {
    public ClientProxy(final IBinder binder, final String descriptor) {
        super(binder, descriptor);
    }
}
