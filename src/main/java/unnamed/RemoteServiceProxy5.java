/*
 * Binds RemoteService to a RemoteProxy built from the given binder, class name and version, and
 * adds no behaviour.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy5 extends RemoteProxy implements RemoteService {
    public RemoteServiceProxy5(IBinder remote, String className, int version) {
        super(remote, className, version);
    }
}
