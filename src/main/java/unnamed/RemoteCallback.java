/*
 * Binder interface reporting whether the callback is enabled and receiving a ParcelableRecord
 * result; both calls may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface {
    boolean isEnabled() throws RemoteException;

    void setCallbackResult(ParcelableRecord record) throws RemoteException;
}
