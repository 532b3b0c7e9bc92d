/*
 * Serves incoming binder transactions for a paid-event listener, and turns an IBinder into a
 * RemoteCallback. It uses the local object when one is registered in the same process, and
 * otherwise a PaidEventListenerProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class PaidEventListenerStubBase extends RemoteStub implements RemoteCallback {

    public PaidEventListenerStubBase(String descriptor) {
        super(descriptor);
    }

    /**
     * Returns null for a null binder.
     */
    public static RemoteCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
            return iInterface instanceof RemoteCallback ? (RemoteCallback)iInterface : new PaidEventListenerProxy(binder);
        }
    }

    @Override
    public final boolean handleTransaction(int code, Parcel request, Parcel reply) throws RemoteException {
        switch (code) {
            case 1: {
                // The record is read from the request, but nothing else is done with it.
                ParcelableRecord info = ParcelUtil.readParcelable(request, ParcelableRecord.CREATOR);
                // The reply is written only after the request has been checked for unread data.
                ParcelUtil.checkNoLeftover(request);
                reply.writeNoException();
                return true;
            }
            case 2: {
                reply.writeNoException();
                // Code 2 answers with the int 1 after the no-exception header.
                reply.writeInt(1);
                return true;
            }
            default: {
                // Returns false for codes other than 1 and 2, leaving them unhandled here.
                return false;
            }
        }
    }
}
