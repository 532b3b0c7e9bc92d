package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

@Deprecated
public interface SessionService extends IInterface {
    boolean isActive() throws RemoteException;

    v82 getSession() throws RemoteException;
}
