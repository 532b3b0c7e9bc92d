/*
 * Binder interface for a playback session. It offers prepare, pause, resume, seek, stop, reset,
 * release and a callback setter, and any call may fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface PlaybackControl extends IInterface {
    void pause() throws RemoteException;

    void prepare() throws RemoteException;

    void release() throws RemoteException;

    void reset() throws RemoteException;

    void resume() throws RemoteException;

    void seekTo(int pos) throws RemoteException;

    void setCallback(RewardItem callback) throws RemoteException;

    void stop() throws RemoteException;
}
