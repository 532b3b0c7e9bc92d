/*
 * Binder proxy for RemoteService4. getInterface sends transaction code 5 with the parcel that
 * obtainData prepares and converts the reply into an IObjectWrapper through
 * UtilityAdapter.toCallback.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy4 extends RemoteProxy implements RemoteService4 {

    public RemoteServiceProxy4(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    @Override
    public final IObjectWrapper getInterface() throws RemoteException {
        Parcel c = obtainData();
        Parcel r = transactAndRead(c, 5);
        return UtilityAdapter.toCallback(r);
    }

}
