package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in for the ad SDK's internals: the client side of IOnAdInspectorClosedListener over a binder. */
public final class AdInspectorClosedListenerProxy extends RemoteProxy implements AdInspectorClosedListener {
    public AdInspectorClosedListenerProxy(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }

    @Override
    public void onAdInspectorClosed(ResponseInfoParcel error) throws RemoteException {
        Parcel data = newRequest();
        ParcelUtil.writeParcelable(data, error);
        transactForReply(data, 1).recycle();
    }
}
