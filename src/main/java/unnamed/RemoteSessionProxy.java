/*
 * Binder proxy for SessionCallback. Its only call, submit, writes the response parcel into a new
 * request and sends it with transaction code 4.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteSessionProxy extends RemoteProxy implements SessionCallback {
    public RemoteSessionProxy(final IBinder binder, final String desc, final int stubVersion) {
        super(binder, desc, stubVersion);
    }

    @Override
    public final void submit(final ResponseInfoParcel responseInfoParcel) throws RemoteException {
        final Parcel request = newRequest();
        ParcelUtil.writeParcelable(request, responseInfoParcel);
        transactVoid(request, 4);
    }
}
