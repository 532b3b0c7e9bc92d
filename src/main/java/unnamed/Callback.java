/*
 * Binder-style interface of callbacks for start, data bytes, error codes, state changes, a ready
 * result with a string URI, and completion; each may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface Callback extends IInterface {
    void onStart() throws RemoteException;

    void onData(byte[] data) throws RemoteException;

    void onErrorCode(int errorCode) throws RemoteException;

    void onStateChanged(int state) throws RemoteException;

    void onResultReady(ObjectWrapper objectWrapper, String stringUri) throws RemoteException;

    void onComplete() throws RemoteException;

}
