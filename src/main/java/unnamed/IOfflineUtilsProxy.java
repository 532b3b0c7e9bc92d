/*
 * Sends calls to a remote binder under the IOfflineUtils descriptor. Each method takes a fresh
 * parcel from newRequest, writes its arguments, and passes it to transactVoid with a fixed code:
 * startIntent 1, cancel 3, registerCallback 4, onPermissionsResult 5, requestPermissions 6. The
 * remote side must use the same codes and argument order.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IOfflineUtilsProxy extends RemoteProxy implements IPermissionCallback {
    public IOfflineUtilsProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtils", 1);
    }

    @Override // unnamed.ICancelCallback
    public final void cancel() throws RemoteException {
        transactVoid(newRequest(), 3);
    }

    @Override // unnamed.ICancelCallback
    public final void startIntent(Intent intent) throws RemoteException {
        Parcel newRequest = newRequest();
        // The Intent is written through ParcelUtil.writeParcelable, the same helper
        // requestPermissions uses for its TripleStringParcelable.
        ParcelUtil.writeParcelable(newRequest, intent);
        transactVoid(newRequest, 1);
    }

    @Override // unnamed.IPermissionCallback
    public final void onPermissionsResult(String[] strArr, int[] iArr, IObjectWrapper callback32) throws RemoteException {
        Parcel newRequest = newRequest();
        // The string array goes before the int array and the wrapper goes last, and the remote
        // side has to read them in that order.
        newRequest.writeStringArray(strArr);
        newRequest.writeIntArray(iArr);
        ParcelUtil.writeStrongInterface(newRequest, callback32);
        transactVoid(newRequest, 5);
    }

    @Override // unnamed.IPermissionCallback
    public final void registerCallback(IObjectWrapper callback32) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelUtil.writeStrongInterface(newRequest, callback32);
        transactVoid(newRequest, 4);
    }

    @Override // unnamed.IPermissionCallback
    public final void requestPermissions(IObjectWrapper callback32, TripleStringParcelable tripleStringParcelable) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelUtil.writeStrongInterface(newRequest, callback32);
        ParcelUtil.writeParcelable(newRequest, tripleStringParcelable);
        transactVoid(newRequest, 6);
    }
}
