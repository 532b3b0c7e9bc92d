/*
 * A base Binder that is its own IInterface, registered under a given descriptor. Incoming
 * transactions are split by code. Framework codes go to Binder's handling first, and user codes
 * must carry the matching interface token. Both then reach handleTransaction for subclasses to
 * serve.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {
    /**
     * Registering this object under the descriptor lets local callers get it back directly from
     * queryLocalInterface.
     */
    public RemoteStub(String str) {
        attachInterface(this, str);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * The default handles nothing and returns false. Subclasses override it to serve their codes.
     */
    public boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        return false;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above the last user transaction code go to Binder's own handling first.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // The parcel must begin with this stub's descriptor; Parcel.enforceInterface throws
            // SecurityException otherwise, before any subclass code runs.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(i, parcel, parcel2);
    }
}
