/*
 * Client-side Binder proxy for the Google Mobile Ads offline-utilities interface.
 * queryOfflineUtils() writes two arguments and an int into a request, transacts with code 1, and
 * turns the binder in the reply into an interface object.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class OfflineUtilsProxy extends RemoteProxy implements OfflineUtilsCreator {
    @Override
    public final IPermissionCallback queryOfflineUtils(ObjectWrapper objectWrapper, MediationAdapterService args) throws RemoteException {
        IPermissionCallback result;
        Parcel request = newRequest();
        ParcelUtil.write(request, objectWrapper);
        ParcelUtil.write(request, args);
        request.writeInt(250505300);
        Parcel parcel = transactForResult(request, 1);
        IBinder strongBinder = parcel.readStrongBinder();
        // A null binder yields null. A binder from the same process gives its local object if that
        // object implements IPermissionCallback; otherwise the binder is wrapped in
        // IOfflineUtilsProxy.
        if (strongBinder == null) {
            result = null;
        } else {
            IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtils");
            result = (localInterface instanceof IPermissionCallback) ? (IPermissionCallback) localInterface : new IOfflineUtilsProxy(strongBinder);
        }
        // The reply is recycled only after the binder has been read from it.
        parcel.recycle();
        return result;
    }

    public OfflineUtilsProxy(IBinder iBinder, String descriptor, int code) {
        super(iBinder, descriptor, code);
    }
}
