/*
 * Client-side base for calls to a remote Binder interface: newRequestParcel starts a request
 * marked with the interface descriptor, and transactAndRead sends it and returns the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy3 implements IInterface {
    public final String descriptor;
    public final IBinder remote;

    public RemoteServiceProxy3(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Parcel newRequestParcel() {
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken(this.descriptor);
        return p;
    }

    /**
     * Consumes request, which the finally block recycles, and returns a reply that the caller must
     * recycle. A RuntimeException, including one rethrown by readException from the remote side,
     * recycles the reply before propagating.
     */
    public final Parcel transactAndRead(Parcel request, int txnCode) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(txnCode, request, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
    }
}
