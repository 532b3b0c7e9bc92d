/*
 * Receiving side of the ad-inspector-closed Binder interface. Only transaction code 1 is handled:
 * it reads a ResponseInfoParcel, enforces that no data remains, calls onAdInspectorClosed and
 * writes a no-exception reply. Every other code returns false.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnAdInspectorClosedListenerStub extends RemoteStub implements AdInspectorClosedListener  {
    public OnAdInspectorClosedListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override
    public final boolean handleTransaction(final int n, final Parcel parcel, final Parcel parcel2) throws RemoteException {
        if (n == 1) {

            final ResponseInfoParcel responseInfoParcel = ParcelUtil.readParcelable(parcel, ResponseInfoParcel.CREATOR);

            ParcelUtil.enforceNoDataAvail(parcel);
            this.onAdInspectorClosed(responseInfoParcel);
            parcel2.writeNoException();
            return true;
        }
        return false;
    }
}
