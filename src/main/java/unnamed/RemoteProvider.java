/*
 * Binder interface whose single method returns an IBinder for a wrapped object and may throw
 * RemoteException.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteProvider extends IInterface {

    public abstract IBinder getBinder(ObjectWrapper objectWrapper) throws RemoteException;
}
