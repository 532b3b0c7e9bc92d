package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy in which each call writes the string, then the bundle, then transacts with its own
 * code. The field order and codes must match the receiving side.
 */
public final class RemoteBundleProxy2 extends RemoteProxy implements ICustomTabsCallback {
    @Override
    public final void onPostMessage(Bundle bundle, String str) throws RemoteException {
        Parcel obtainFrontParcel = newRequest();
        obtainFrontParcel.writeString(str);
        BundleUtils.writeBundle(obtainFrontParcel, bundle);
        transactVoid(obtainFrontParcel, 4);
    }

    @Override
    public final void onNavigationEvent(Bundle bundle, String str) throws RemoteException {
        Parcel obtainFrontParcel = newRequest();
        obtainFrontParcel.writeString(str);
        BundleUtils.writeBundle(obtainFrontParcel, bundle);
        transactVoid(obtainFrontParcel, 1);
    }

    @Override
    public final void onTabChanged(Bundle bundle, String str) throws RemoteException {
        Parcel obtainFrontParcel = newRequest();
        obtainFrontParcel.writeString(str);
        BundleUtils.writeBundle(obtainFrontParcel, bundle);
        transactVoid(obtainFrontParcel, 3);
    }

    @Override
    public final void onExtraCallback(String str, int i, Bundle bundle) throws RemoteException {
        Parcel obtainFrontParcel = newRequest();
        obtainFrontParcel.writeString(str);
        BundleUtils.writeBundle(obtainFrontParcel, bundle);
        // The int goes after the bundle even though it is the second parameter, so the receiver
        // has to read it last.
        obtainFrontParcel.writeInt(i);
        transactVoid(obtainFrontParcel, 6);
    }

    @Override
    public final void onRelationshipValidation(Bundle bundle, String str) throws RemoteException {
        Parcel obtainFrontParcel = newRequest();
        obtainFrontParcel.writeString(str);
        BundleUtils.writeBundle(obtainFrontParcel, bundle);
        transactVoid(obtainFrontParcel, 2);
    }

    public RemoteBundleProxy2(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
