/*
 * Dispatches Binder transactions for one call. Codes up to 0xFFFFFF must carry this interface's
 * descriptor, and higher codes go to the base Binder first. Transaction 1 unmarshals an optional
 * Bundle, rejects a parcel that has bytes left over, and hands the Bundle to deliverBundle on this
 * object viewed as a BundleReceiverStub. It then writes a success reply. Any other code returns
 * false.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public class BinderStub2 extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // 0xFFFFFF is IBinder.LAST_CALL_TRANSACTION, so this range holds the app-defined codes.
        // enforceInterface throws when the caller wrote a different interface token.
        if (code <= 0xFFFFFF) {
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        BinderStub2 obj = this;
        if (code == 1) {
            Bundle bundle;
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            // A leading int of 0 marks a null Bundle. Any other value means a Bundle follows.
            if (!(data.readInt() == 0)) {
                bundle = creator.createFromParcel(data);
            } else {
                bundle = null;
            }
            // A positive value here means the caller sent more data than transaction 1 reads, so
            // the call fails instead of ignoring the excess.
            int dataAvail = data.dataAvail();
            if (dataAvail > 0) {
                throw new BadParcelableException(new StringBuilder(56)
                        .append("Parcel data not fully consumed, unread size: ")
                        .append(dataAvail)
                        .toString());
            }
            ((BundleReceiverStub) obj).deliverBundle(bundle);
            // Without this header the proxy side could not read the reply as a success.
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
