/*
 * A Binder interface through which a ResponseInfoParcel result is delivered to onEvent.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IStatusCallback extends IInterface {
    void onEvent(ResponseInfoParcel result) throws RemoteException;
}
