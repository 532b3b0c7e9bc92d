/*
 * A Binder stub base that handles transaction codes 2 through 8. For each code it reads that
 * code's arguments from the incoming parcel and runs an end-of-data check, except code 3, which
 * reads nothing. Each handled code writes a no-exception reply and returns true; other codes
 * return false so the caller treats the transaction as unhandled.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class ServiceStubBase extends RemoteStub implements Callback {
    // Incoming arguments are read and validated; no handler is invoked.
    @Override // unnamed.RemoteStub
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        switch (i) {
            case 2:
                IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                parcel.readString();
                ParcelUtil.checkEndOfData(parcel);
                break;
            case 3:
                break;
            case 4:
                parcel.createIntArray();
                ParcelUtil.checkEndOfData(parcel);
                break;
            case 5:
                parcel.createByteArray();
                ParcelUtil.checkEndOfData(parcel);
                break;
            case 6:
                parcel.readInt();
                ParcelUtil.checkEndOfData(parcel);
                break;
            case 7:
                parcel.readInt();
                ParcelUtil.checkEndOfData(parcel);
                break;
            case 8:
                IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                parcel.readString();
                parcel.readString();
                ParcelUtil.checkEndOfData(parcel);
                break;
            default:
                // An unrecognised code returns before any reply is written, so the reply parcel
                // stays empty.
                return false;
        }
        parcel2.writeNoException();
        return true;
    }

    public ServiceStubBase(String descriptor) {
        super(descriptor);
    }
}
