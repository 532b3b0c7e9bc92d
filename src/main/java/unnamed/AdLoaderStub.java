/*
 * Server-side binder stub that unpacks incoming transactions for the descriptor passed to its base
 * class and routes each transaction code to an abstract method that a subclass implements. For
 * each code, arguments are read in a fixed order and the parcel is checked to be fully consumed.
 * Only then does the handler run, after which the reply gets a no-exception marker followed by any
 * result.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdLoaderStub extends RemoteStub implements RemoteServiceInterface {
    public AdLoaderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        ServiceRequest request;
        String id;
        boolean enabled;
        // Codes 1 to 5 are handled; any other code returns false, reporting the transaction as not
        // handled.
        switch (code) {
            case 1:
                request = ParcelUtil.readParcelable(data, ServiceRequest.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                registerServiceRequest(request);
                reply.writeNoException();
                return true;
            case 2:
                id = getId();
                reply.writeNoException();
                reply.writeString(id);
                return true;
            case 3:
                enabled = isInstalled();
                reply.writeNoException();
                // The boolean travels as an int, 1 for true and 0 for false, so the caller must
                // read it back the same way.
                reply.writeInt(enabled ? 1 : 0);
                return true;
            case 4:
                id = getVersion();
                reply.writeNoException();
                reply.writeString(id);
                return true;
            case 5:
                request = ParcelUtil.readParcelable(data, ServiceRequest.CREATOR);
                // The count follows the request in the parcel, so the read order must match the
                // order in which the caller wrote them.
                int count = data.readInt();
                ParcelUtil.enforceNoDataAvail(data);
                dispatch(request, count);
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
