/*
 * RemoteProxy subclass that only forwards a binder and its descriptor string to the superclass.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy2 extends RemoteProxy {
    public BinderProxy2(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
