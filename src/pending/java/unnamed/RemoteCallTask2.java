/*
 * Disposes by sending a void remote call with transaction code 1 through the PublisherListener,
 * but only while the ServiceHolder has a callback; a RemoteException is logged as a warning
 * instead of being thrown.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteCallTask2 implements Disposable5 {
    public final PublisherListener remoteCall;
    public final ServiceHolder service;

    public RemoteCallTask2(ServiceHolder statsCallback, PublisherListener bVar) {
        this.remoteCall = bVar;
        this.service = statsCallback;
    }

    @Override
    public final void dispose() {
        if (this.service.callback != null) {
            try {
                PublisherListener bVar = this.remoteCall;
                Parcel parcelNewRequest = bVar.newRequest();
                bVar.transactVoid(parcelNewRequest, 1);
            } catch (RemoteException e) {
                AdsLogBase.warn(e, "#007 Could not call remote method.");
            }
        }
    }
}
