/*
 * Client-side binder proxy for a remote ad manager creator interface. The constructor passes the
 * binder, the interface descriptor and a fixed value to RemoteProxy. createAdManager writes its
 * arguments into a request parcel, sends transaction 2 and returns the binder from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdManagerCreatorProxy extends RemoteProxy {
    public AdManagerCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdManagerCreator", 1);
    }

    public final IBinder createAdManager(ObjectWrapper wrapper, AdRequestConfig adSizeParcel, String name, MediationAdapterService adapterFactory, int i) throws RemoteException {
        Parcel newRequest = newRequest();
        // The remote side reads the fields in the order they are written: wrapper binder,
        // parcelable, name, adapter binder, then two ints. Reordering these writes would break the
        // call.
        ParcelUtil.writeBinder(newRequest, wrapper);
        ParcelUtil.writeParcelable(newRequest, adSizeParcel);
        newRequest.writeString(name);
        ParcelUtil.writeBinder(newRequest, adapterFactory);
        newRequest.writeInt(250505300);
        newRequest.writeInt(i);
        Parcel transactForResult = transactForResult(newRequest, 2);
        // The reply is recycled once the binder has been read from it, so the reply parcel is not
        // used after this point.
        IBinder readStrongBinder = transactForResult.readStrongBinder();
        transactForResult.recycle();
        return readStrongBinder;
    }
}
