package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base proxy for remote Binder service stubs.
 * <p>
 * Wraps an IBinder reference; {@link #transact} sends a parcel, recycles it
 * and returns the reply.
 */
public class RemoteProxy2 implements IInterface {
    public final IBinder remote;

    public RemoteProxy2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Parcel transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
