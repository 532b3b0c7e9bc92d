/*
 * Binder client proxy whose getInfo sends a fresh request as transaction code 2 and reads an
 * IObjectWrapper interface from the reply, declaring RemoteException for a failed call.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IBinder;
import android.os.RemoteException;

public final class RemoteInfoProxy extends RemoteProxy implements RemoteInterface {

    public RemoteInfoProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final IObjectWrapper getInfo() throws RemoteException {
        return UtilityAdapter.readInterface(transactForReply(newRequest(), 2));
    }
}
