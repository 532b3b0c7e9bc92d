/*
 * Binder proxy with a single call: onCallback writes the given interface as a strong binder into a
 * new request and sends it as transaction code 1, without reading a reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ClientCallbackProxy extends RemoteProxy implements ICallbackService
{
    @Override
    public final void onCallback(final AdInterface adInterface) throws RemoteException {
        final Parcel obtainRequest = this.newRequest();
        ParcelUtil.writeStrongInterface(obtainRequest, adInterface);
        this.transactVoid(obtainRequest, 1);
    }
    
    public ClientCallbackProxy(final IBinder binder, final String s, final int n) {
        // The binder, descriptor and int are handed unchanged to RemoteProxy.
        super(binder, s, n);
    }
}
