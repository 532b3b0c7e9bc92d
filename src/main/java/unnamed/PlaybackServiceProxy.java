/*
 * Client side of a binder interface. Each call builds a request Parcel, writes any argument and
 * sends it through transactVoid with a fixed transaction code: stop 1, close 2, config 3, seek 4,
 * callback 5, start 6, pause 7.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class PlaybackServiceProxy extends RemoteProxy implements IPlayerService {

    @Override
    public final void close() throws RemoteException {
        transactVoid(newRequest(), 2);
    }

    @Override
    public final void pausePlayback() throws RemoteException {
        transactVoid(newRequest(), 7);
    }

    @Override
    public final void seekTo(int i) throws RemoteException {
        // Arguments must be written in the order the receiving side reads them.
        Parcel newRequest = newRequest();
        newRequest.writeInt(i);
        transactVoid(newRequest, 4);
    }

    @Override
    public final void setCallback(ResponseInfoParcel responseInfoParcel) throws RemoteException {
        Parcel newRequest = newRequest();
        // The parcel layout of the callback object is left to ParcelUtil.
        ParcelUtil.writeResponseInfo(newRequest, responseInfoParcel);
        transactVoid(newRequest, 5);
    }

    @Override
    public final void setConfig(AdInfo adInfoParcel) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelUtil.writeAdInfo(newRequest, adInfoParcel);
        transactVoid(newRequest, 3);
    }

    @Override
    public final void startPlayback() throws RemoteException {
        transactVoid(newRequest(), 6);
    }

    @Override
    public final void stopPlayback() throws RemoteException {
        transactVoid(newRequest(), 1);
    }

    /**
     * The binder, string and int are passed unchanged to RemoteProxy.
     */
    public PlaybackServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

}
