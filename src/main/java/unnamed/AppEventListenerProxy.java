/*
 * Client-side binder proxy for the app event listener interface: onAppEvent writes its two
 * strings, in order, into a request parcel and sends it as transaction 1 through the parent's
 * transactVoid.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppEventListenerProxy extends RemoteProxy implements AppEventListener {
    public AppEventListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAppEventListener", 1);
    }

    @Override
    public final void onAppEvent(String str, String str2) throws RemoteException {
        Parcel newRequest = newRequest();
        newRequest.writeString(str);
        newRequest.writeString(str2);
        transactVoid(newRequest, 1);
    }
}
