/*
 * Client-side binder proxy for a remote volume service. Each call makes a request with newRequest
 * and sends it under a fixed transaction code. A call either returns nothing through transactVoid,
 * or reads one value from the reply of transactForResult and then recycles the reply. getSession
 * turns the returned binder into an IObjectWrapper.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy extends RemoteProxy implements IVolumeService {
    public ServiceProxy(final IBinder binder, final String s) {
        super(binder, s);
    }

    @Override
    public final int getVolume() throws RemoteException {
        final Parcel transact = this.newRequest();
        final Parcel parcel = transactForResult(transact, 18);
        final int volume = parcel.readInt();
        // The reply is recycled only after its value has been read, and it must not be read again
        // after that.
        parcel.recycle();
        return volume;
    }

    @Override
    public final int getChannel() throws RemoteException {
        Parcel parcel = this.newRequest();
        parcel = transactForResult(parcel, 17);
        final int channel = parcel.readInt();
        parcel.recycle();
        return channel;
    }

    @Override
    public final void setVolume(int n) throws RemoteException {
        Parcel parcel = this.newRequest();
        parcel.writeInt(n);
        transactVoid(parcel, 13);
    }

    @Override
    public final boolean isMuted() throws RemoteException {
        final Parcel transact = this.newRequest();
        final Parcel parcel = transactForResult(transact, 5);
        final int marker = ParcelUtils2.NULL_FLAG;
        // Any non-zero int in the reply counts as true.
        final boolean a = parcel.readInt() != 0;
        parcel.recycle();
        return a;
    }

    @Override
    public final boolean isPlaying() throws RemoteException {
        final Parcel transact = this.newRequest();
        final Parcel parcel = transactForResult(transact, 9);
        final int marker = ParcelUtils2.NULL_FLAG;
        final boolean a = parcel.readInt() != 0;
        parcel.recycle();
        return a;
    }

    @Override
    public final void setChannel(int n) throws RemoteException {
        final Parcel newRequest = this.newRequest();
        n = -2;
        newRequest.writeInt(n - -2153);
        transactVoid(newRequest, 12);
    }

    @Override
    public final void setMode(int n) throws RemoteException {
        final Parcel newRequest = this.newRequest();
        n = 0;
        newRequest.writeInt(n - -2153);
        transactVoid(newRequest, 15);
    }

    @Override
    public final com.google.android.gms.dynamic.IObjectWrapper getSession() throws RemoteException {
        final Parcel transact = this.newRequest();
        final Parcel parcel = transactForResult(transact, 1);
        // the reply holds the session's wrapped object, as IVolumeService declares it
        com.google.android.gms.dynamic.IObjectWrapper wrapper =
                com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }
}
