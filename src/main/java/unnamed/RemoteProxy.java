package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Convenience base for building typed {@link IInterface} client proxies. */
public class RemoteProxy implements IInterface {

    public final int version;
    public final IBinder remote;
    public final String descriptor;

    public RemoteProxy(IBinder remote, String descriptor, int version) {
        this.version = version;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public RemoteProxy(IBinder iBinder, String str) {
        this(iBinder, str, 0);
    }

    @Override
    public final IBinder asBinder() {
        int v = version;
        return remote;
    }

    /** Create a fresh {@link Parcel} already stamped with this interface's descriptor token. */
    public Parcel newRequest() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /** Parcel already stamped with this interface's descriptor token. */
    public Parcel newRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /** The same as newRequest, under the names other callers use. */
    public Parcel obtainParcel() {
        return newRequest();
    }

    public Parcel obtainData() {
        return newRequest();
    }

    /** Sends data and returns the reply, its exception read; callers that want no reply may drop it. */
    public Parcel transact(Parcel data, int code) throws RemoteException {
        return transactForReply(data, code);
    }

    public void transactOneway(Parcel data, int code) throws RemoteException {
        try {
            this.remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    public Parcel transactForReply(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public Parcel transactForResult(Parcel data, int code) throws RemoteException {
        Parcel result = Parcel.obtain();
        try {
            this.remote.transact(code, data, result, 0);
            result.readException();
            return result;
        } catch (RuntimeException e) {
            result.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /** transactForResult under the name RemoteServiceProxy4 calls. */
    public Parcel transactAndRead(Parcel data, int code) throws RemoteException {
        return transactForResult(data, code);
    }

    public void transactVoid(Parcel data, int code) throws RemoteException {
        Parcel result = Parcel.obtain();
        try {
            this.remote.transact(code, data, result, 0);
            result.readException();
        } finally {
            data.recycle();
            result.recycle();
        }
    }
}
