/*
 * Sends a wrapped object to the remote overlay creator and returns the binder it answers with,
 * over the interface descriptor handed to RemoteProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in for the ad SDK's internals: the client side of IAdOverlayCreator over a binder. */
public final class OverlayCreatorProxy extends RemoteProxy implements RemoteProvider {
    public OverlayCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
    }

    @Override
    public IBinder getBinder(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel data = newRequest();
        ParcelUtil.writeStrongInterface(data, objectWrapper);
        // Transaction code 1; the reply is recycled once its binder has been read.
        Parcel reply = transactForReply(data, 1);
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder;
    }
}
