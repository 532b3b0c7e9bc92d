/*
 * Client-side binder proxy for AdService. Its one call, sendCallback, writes the callback's binder
 * into a fresh request and sends it as transaction 1 without reading any value back.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdServiceProxy extends RemoteProxy implements AdService {

    public AdServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void sendCallback(AdServiceCallback callback) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelUtil.writeBinder(newRequest, callback);
        transactVoid(newRequest, 1);
    }
}
