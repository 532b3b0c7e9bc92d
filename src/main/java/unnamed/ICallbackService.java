/*
 * Binder interface whose single method delivers an AdInterface to the implementer.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ICallbackService extends IInterface {
    void onCallback(AdInterface adInterface) throws RemoteException;
}
