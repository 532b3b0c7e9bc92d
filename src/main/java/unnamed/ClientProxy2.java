/*
 * Binder proxy that passes its binder, string and int unchanged to RemoteProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ClientProxy2 extends RemoteProxy implements IInterface {
    public ClientProxy2(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
