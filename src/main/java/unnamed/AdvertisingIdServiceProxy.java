/*
 * Client-side proxy for a remote Binder service. Each method writes the service's interface token,
 * sends a numbered transaction through RemoteProxy2.transact, reads one int or string from the
 * reply and recycles the reply. A boolean result is true for any nonzero int.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends RemoteProxy2 implements IAdIdentity {

    public AdvertisingIdServiceProxy(IBinder binder) {
        super(binder);
    }

    @Override // IAdIdentity
    public final boolean enabledForVideo() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // The int 1 is the only argument sent beyond the token; the other two calls send the token
        // alone.
        data.writeInt(1);
        Parcel reply = transact(data, 2);
        boolean limitEnabled = reply.readInt() != 0;
        reply.recycle();
        return limitEnabled;
    }

    @Override // IAdIdentity
    public final boolean isReady() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel reply = transact(data, 6);
        boolean ready = reply.readInt() != 0;
        reply.recycle();
        return ready;
    }

    @Override // IAdIdentity
    public final String getVersion() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel reply = transact(data, 1);
        String version = reply.readString();
        reply.recycle();
        return version;
    }
}
