/*
 * Declares a Binder interface reporting whether a session is active and returning it wrapped.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IInterface;
import android.os.RemoteException;

@Deprecated
public interface SessionService extends IInterface {
    boolean isActive() throws RemoteException;

    IObjectWrapper getSession() throws RemoteException;
}
