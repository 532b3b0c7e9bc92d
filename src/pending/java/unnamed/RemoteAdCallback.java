/*
 * Declares the calls made over a binder interface: a request with a size, two strings and a flag,
 * and reports of a code, a position, a payload, a flag and a bare event, each of which may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteAdCallback extends IInterface {
    void sendRequest(BoundingBox size, String s, String s1, boolean flag) throws RemoteException;

    void reportCode(int value) throws RemoteException;

    void reportPosition(int position) throws RemoteException;

    void sendPayload(CallbackPayload event) throws RemoteException;

    void setFlag(boolean event) throws RemoteException;

    void notifyEvent() throws RemoteException;
}
