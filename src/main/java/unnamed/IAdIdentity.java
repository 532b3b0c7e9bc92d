/*
 * Binder interface for three remote queries: whether video is enabled, whether it is ready, and a
 * version string.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAdIdentity extends IInterface {
    boolean enabledForVideo() throws RemoteException;

    boolean isReady() throws RemoteException;

    String getVersion() throws RemoteException;
}
