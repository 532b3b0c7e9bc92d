package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for Play services' internals: the binder a remote call answers through with one bundle
 * (its one transaction); the subclass says what the bundle is for.
 */
public abstract class BundleCallbackStub extends RemoteStub {
    public BundleCallbackStub() {
        super(null);
    }

    public abstract void onBundleResult(Bundle bundle) throws RemoteException;

    @Override
    public boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        if (code != 1) {
            return false;
        }
        Bundle bundle = ParcelUtil.readParcelable(data, Bundle.CREATOR);
        ParcelUtil.checkEnd(data);
        onBundleResult(bundle);
        return true;
    }
}
