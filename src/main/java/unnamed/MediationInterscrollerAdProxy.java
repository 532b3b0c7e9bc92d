/*
 * Binder client for the IMediationInterscrollerAd interface. Each call builds a fresh request
 * parcel and transacts it with its own code. Code 1 returns an IObjectWrapper decoded by
 * UtilityAdapter.readInterface, and code 2 returns a boolean.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MediationInterscrollerAdProxy extends RemoteProxy implements SessionService
                                                                                     {
    public MediationInterscrollerAdProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd", 1);
    }

    @Override
    public final IObjectWrapper getSession() throws RemoteException {
        return UtilityAdapter.readInterface(this.transactForResult(

            this.newRequest(), 1));
    }

    @Override
    public final boolean isActive() throws RemoteException {
        final Parcel transactForResult = this.transactForResult(

            this.newRequest(), 2);
        // Any nonzero int in the reply means true.
        final boolean b = transactForResult.readInt() != 0;

        // The reply parcel is recycled only after its value has been read.
        transactForResult.recycle();
        return b;
    }
}
