/*
 * Binder stub whose callbacks do nothing. handleTransaction answers codes 1 and 2 with an empty
 * success reply, first reading and checking one int argument for code 2. Any other code returns
 * false, so it is left unhandled.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceCallbackStub extends RemoteStub implements ServiceCallback {
    public ServiceCallbackStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final void onStateChanged(int state) {
    }

    @Override
    public final void onConnected() {
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        if (code == 1) {
            reply.writeNoException();
            return true;
        } else if (code == 2) {
            data.readInt();
            ParcelUtil.enforceNoDataAvail(data);
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
