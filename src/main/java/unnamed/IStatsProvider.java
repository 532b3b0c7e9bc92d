/*
 * Binder interface with one remote call that returns stats as a NativeAdInterface.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IStatsProvider extends IInterface {
    NativeAdInterface getStats() throws RemoteException;
}
