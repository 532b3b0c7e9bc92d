package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The client side of a Binder interface: each call starts a parcel with the interface token, and
 * sends it under the method's transaction code. A call with a result hands back the reply, whose
 * remote exception (if any) has been read and thrown already.
 */
public class BaseProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    /** The version of the interface that the remote side serves. */
    public final int version;

    public BaseProxy(IBinder remote, String descriptor) {
        this(remote, descriptor, 0);
    }

    public BaseProxy(IBinder remote, String descriptor, int version) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.version = version;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /** A parcel that starts with the interface token. */
    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    public final Parcel newRequest() {
        return obtainParcel();
    }

    /** Sends data under code and gives the reply; the caller recycles it. */
    public final Parcel transactForResult(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /** Sends data under code; only a remote exception comes back. */
    public final void transact(Parcel data, int code) throws RemoteException {
        transactForResult(data, code).recycle();
    }

    public final void transactVoid(Parcel data, int code) throws RemoteException {
        transact(data, code);
    }
}
