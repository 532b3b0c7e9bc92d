/*
 * Binder proxy whose getConfig sends an empty request with transaction code 20 and reads an
 * IObjectWrapper from the reply. A failed transaction surfaces as a RemoteException.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IBinder;
import android.os.RemoteException;

public final class RemoteConfigProxy extends RemoteProxy {
    public RemoteConfigProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final IObjectWrapper getConfig() throws RemoteException {
        return UtilityAdapter.readInterface(transactForResult(newRequest(), 20));
    }
}
