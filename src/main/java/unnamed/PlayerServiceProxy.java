/*
 * Sends each RemotePlayerService call across a binder as a parcel transaction with a fixed code.
 * Listener and callback binders or a mute flag go in as arguments, and interface or int replies
 * are read back.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class PlayerServiceProxy extends RemoteProxy implements RemotePlayerService {
    public PlayerServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    @Override
    public final void addListener(ServiceListener listener)
            throws RemoteException {
        Parcel parcel = newRequest();
        ParcelHelper.writeBinder(parcel, listener);
        // Transaction codes must match the remote side's dispatch: 4 registers a listener and 5
        // removes the same listener type.
        transactVoid(parcel, 4);
    }

    @Override
    public final IObjectWrapper getSession()
            throws RemoteException {
        return UtilityAdapter.readInterface(transactForResult(newRequest(), 1));
    }

    @Override
    public final void removeListener(ServiceListener listener)
            throws RemoteException {
        Parcel parcel = newRequest();
        ParcelHelper.writeBinder(parcel, listener);
        transactVoid(parcel, 5);
    }

    @Override
    public final void setMuted(boolean muted) throws RemoteException {
        Parcel parcel = newRequest();
        parcel.writeInt(1);
        // The parcel holds a 1 and then the flag as 0 or 1, so muted=true sends 1 and then 1.
        parcel.writeInt(muted ? 1 : 0);
        transactVoid(parcel, 6);
    }

    @Override
    public final IObjectWrapper getState()
            throws RemoteException {
        // Code 7 returns a wrapped interface read the same way as getSession's reply to code 1.
        return UtilityAdapter.readInterface(transactForResult(newRequest(), 7));
    }

    @Override
    public final void setCallback(SessionCallback callback)
            throws RemoteException {
        Parcel parcel = newRequest();
        ParcelHelper.writeBinder(parcel, callback);
        transactVoid(parcel, 2);
    }

    @Override
    public final int getPlaybackPosition() throws RemoteException {
        Parcel reply = transactForResult(newRequest(), 8);
        int readInt = reply.readInt();
        // The reply parcel is recycled only after its int has been read out.
        reply.recycle();
        return readInt;
    }
}
