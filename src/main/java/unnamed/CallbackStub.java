package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the billing test service's internals: a callback binder (its descriptor given)
 * that checks the caller's interface token and hands each call to onTransact(data, code).
 */
public abstract class CallbackStub extends Binder implements IInterface {
    public final String descriptor;

    public CallbackStub(String descriptor) {
        this.descriptor = descriptor;
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract boolean onTransact(Parcel data, int code) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > FIRST_CALL_TRANSACTION - 1 && code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface(descriptor);
            return onTransact(data, code);
        }
        return super.onTransact(code, data, reply, flags);
    }
}
