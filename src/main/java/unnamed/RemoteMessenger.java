/*
 * Binder interface that sends a URL together with a callback for the response; the call may fail
 * with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteMessenger extends IInterface {
    void sendMessage(MessageCallback response, String url) throws RemoteException;
}
