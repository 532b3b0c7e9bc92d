/*
 * Binder interface with two remote calls, one returning a signal list and one returning an app set
 * ID string.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface AppSetIdService extends IInterface {
    ArrayList getSignals() throws RemoteException;

    String getAppSetId() throws RemoteException;
}
