/*
 * Binder proxy that forwards SearchResultsListener calls to another process. Each call builds a
 * request parcel from RemoteProxy, writes its single argument and sends it with transactVoid,
 * using code 1 for a list of parcelables and code 2 for a text message.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class ListTransactionProxy extends RemoteProxy implements SearchResultsListener {
    public ListTransactionProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }

    @Override // unnamed.SearchResultsListener
    public final void onBatch(List list) throws RemoteException {
        Parcel parcel = newRequest();
        parcel.writeTypedList(list);
        transactVoid(parcel, 1);
    }

    @Override // unnamed.SearchResultsListener
    public final void onMessage(String message) throws RemoteException {
        Parcel parcel = newRequest();
        parcel.writeString(message);
        transactVoid(parcel, 2);
    }
}
