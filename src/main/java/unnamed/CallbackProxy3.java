/*
 * Client-side binder proxy that writes a callback interface and then a string into a request
 * parcel and sends it as transaction code 1, expecting no reply value.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CallbackProxy3 extends RemoteProxy implements RemoteMessenger {
    @Override
    public final void sendMessage(MessageCallback message, String value) throws RemoteException {
        Parcel parcel = newRequest();
        // The interface is written before the string, so the receiving side must read the two in
        // this same order.
        ParcelUtil.writeInterface(parcel, message);
        parcel.writeString(value);
        transactVoid(parcel, 1);
    }

    public CallbackProxy3(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
