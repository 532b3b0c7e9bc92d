/*
 * Binder proxy that forwards event callbacks to a remote object. onMessage sends one string as
 * transaction 2. onEvent sends two strings and a Bundle as transaction 3. The write order in each
 * parcel must match the order in which the receiving side reads it.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CallbackProxy2 extends RemoteProxy implements EventCallback {
    @Override
    public final void onEvent(String str, String str2, Bundle bundle) throws RemoteException {
        Parcel newRequest = newRequest();
        newRequest.writeString(str);
        newRequest.writeString(str2);
        ParcelUtil.writeParcelable(newRequest, bundle);
        transactVoid(newRequest, 3);
    }

    @Override
    public final void onMessage(String str) throws RemoteException {
        Parcel newRequest = newRequest();
        newRequest.writeString(str);
        transactVoid(newRequest, 2);
    }

    public CallbackProxy2(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
