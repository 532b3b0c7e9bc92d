/*
 * Binder proxy for Callback. Each method packs its arguments into a fresh request parcel and sends
 * it with a fixed transaction code: 3 onStart, 4 onComplete, 5 onData, 6 onStateChanged, 7
 * onErrorCode and 8 onResultReady.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy extends RemoteProxy implements Callback {
    public RemoteServiceProxy(final IBinder binder, final String desc, final int stubVersion) {
        super(binder, desc, stubVersion);
    }

    @Override
    public final void onStart() throws RemoteException {
        transactVoid(newRequest(), 3);
    }

    @Override
    public final void onData(final byte[] data) throws RemoteException {
        final Parcel request = newRequest();
        request.writeByteArray(data);
        transactVoid(request, 5);
    }

    @Override
    public final void onErrorCode(final int code) throws RemoteException {
        final Parcel request = newRequest();
        request.writeInt(code);
        transactVoid(request, 7);
    }

    @Override
    public final void onStateChanged(final int state) throws RemoteException {
        final Parcel request = newRequest();
        request.writeInt(state);
        transactVoid(request, 6);
    }

    @Override
    public final void onResultReady(final ObjectWrapper wrappedObject, final String value) throws RemoteException {
        // Write order must match what the receiving side reads: the wrapper, the value, then a
        // null string in the slot after it.
        final Parcel request = newRequest();
        ParcelUtil.writeWrapper(request, wrappedObject);
        request.writeString(value);
        request.writeString(null);
        transactVoid(request, 8);
    }

    @Override
    public final void onComplete() throws RemoteException {
        final Parcel request = newRequest();
        // onComplete still sends a null int array as its single argument.
        request.writeIntArray(null);
        transactVoid(request, 4);
    }
}
