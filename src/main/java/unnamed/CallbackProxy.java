/*
 * Sends three one-way binder notifications (started, completed, failed) to a remote callback
 * through RemoteProxy. Each method builds a request with newRequest, writes its arguments in a
 * fixed order and sends it with transactOneway under its own transaction code (1, 2 or 3), so the
 * caller never waits for a reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CallbackProxy extends RemoteProxy implements CallbackInterface {
    public CallbackProxy(final IBinder binder, final String s, final int n) {
        super(binder, s, n);
    }

    @Override
    public final void notifyCompleted(final Bundle bundle, final ResultReceiver2 resultReceiver2) throws RemoteException {
        final Parcel newRequest = this.newRequest();
        ParcelUtils.writeParcelable(newRequest, bundle);
        ParcelUtils.writeInterface(newRequest, resultReceiver2);
        transactOneway(newRequest, 2);
    }

    @Override
    public final void notifyStarted(final String s, final Bundle bundle, final ResultReceiver2 resultReceiver2) throws RemoteException {
        final Parcel newRequest = this.newRequest();
        newRequest.writeString(s);
        ParcelUtils.writeParcelable(newRequest, bundle);
        ParcelUtils.writeInterface(newRequest, resultReceiver2);
        transactOneway(newRequest, 1);
    }

    @Override
    public final void notifyFailed(final Bundle bundle, final ResultReceiver2 resultReceiver2) throws RemoteException {
        final Parcel newRequest = this.newRequest();
        ParcelUtils.writeParcelable(newRequest, bundle);
        ParcelUtils.writeInterface(newRequest, resultReceiver2);
        transactOneway(newRequest, 3);
    }
}
