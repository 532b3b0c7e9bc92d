/*
 * Passes each response to the local callbacks first. If a remote proxy is present, it then sends
 * it over two one-way transactions: code 3 carries the full parcelled response, and code 2 carries
 * only response.code.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public final class ParcelableForwarder implements EventDispatcher {

    public final MediaBuilder callbacks;
    public final RemoteProxy remote;

    public ParcelableForwarder(MediaBuilder delegate, RemoteProxy stub) {
        this.callbacks = delegate;
        this.remote = stub;
    }

    @Override
    public final void dispatch(ResponseInfoParcel response) {
        this.callbacks.dispatch(response);
        RemoteProxy remote = this.remote;
        if (remote != null) {
            try {
                Parcel data = remote.newRequest();
                ParcelUtil.writeResponseInfo(data, response);
                remote.transactVoid(data, 3);
            } catch (RemoteException e) {
                AdsLogBase.error(e, "#007 Could not call remote method.");
            }
        }

        // Each transaction has its own try, so a RemoteException on the first is logged but does
        // not stop the second from being sent.
        if (remote != null) {
            try {
                int state = response.code;
                Parcel data = remote.newRequest();
                data.writeInt(state);
                remote.transactVoid(data, 2);
            } catch (RemoteException e) {
                AdsLogBase.error(e, "#007 Could not call remote method.");
            }
        }
    }

}
