/*
 * Each call may fail with RemoteException: two calls return wrapped objects, one returns the
 * playback position as an int, and the rest set the callback, add or remove a listener, or set
 * mute.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** The binder interface of a remote player service, whose calls PlayerServiceProxy makes. */
public interface RemotePlayerService extends IInterface {
    IObjectWrapper getSession() throws RemoteException;

    void setCallback(SessionCallback callback) throws RemoteException;

    void addListener(ServiceListener listener) throws RemoteException;

    void removeListener(ServiceListener listener) throws RemoteException;

    void setMuted(boolean muted) throws RemoteException;

    IObjectWrapper getState() throws RemoteException;

    int getPlaybackPosition() throws RemoteException;
}
