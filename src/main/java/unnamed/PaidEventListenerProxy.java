/*
 * Binder proxy for the interface descriptor passed to RemoteProxy. setCallbackResult writes one
 * parcelable and sends transaction 1, and isEnabled sends an empty transaction 2 and reads a
 * boolean reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class PaidEventListenerProxy extends RemoteProxy implements RemoteCallback {
    public PaidEventListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IOnPaidEventListener", 1);
    }

    @Override // unnamed.RemoteCallback
    public final boolean isEnabled() throws RemoteException {
        // The reply's first int is the result, with any non-zero value meaning true, and the reply
        // parcel is recycled before returning.
        Parcel reply = transactForResult(newRequest(), 2);
        ClassLoader classLoader = ParcelUtil.classLoader;
        boolean enabled = reply.readInt() != 0;
        reply.recycle();
        return enabled;
    }

    @Override // unnamed.RemoteCallback
    public final void setCallbackResult(ParcelableRecord parcelableRecord) throws RemoteException {
        Parcel parcel = newRequest();
        ParcelUtil.writeParcelable(parcel, parcelableRecord);
        transactVoid(parcel, 1);
    }
}
