/*
 * Binder interface with one notification call, which may fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback2 extends IInterface {
    void notifyEvent() throws RemoteException;
}
