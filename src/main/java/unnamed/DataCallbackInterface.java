/*
 * Binder interface with one callback that receives a ResponseInfoParcel; calls can throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface DataCallbackInterface extends IInterface {
    void onResult(ResponseInfoParcel responseInfo) throws RemoteException;
}
