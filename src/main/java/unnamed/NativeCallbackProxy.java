/*
 * Client-side proxy for a remote callback: onResult writes the given parcelable into a fresh
 * request and sends it with transactVoid under transaction code 3.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class NativeCallbackProxy extends RemoteProxy implements DataCallbackInterface {

    public NativeCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback", 1);
    }

    @Override
    public final void onResult(ResponseInfoParcel responseInfoParcel) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelUtil.writeParcelable(newRequest, responseInfoParcel);
        transactVoid(newRequest, 3);
    }
}
