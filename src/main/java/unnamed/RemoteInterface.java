package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * A binder interface that hands out one wrapped object (transaction 2): RemoteInfoProxy calls it in
 * another process, FlaggedBase2 is the base of its local side.
 */
public interface RemoteInterface extends IInterface {
    IObjectWrapper getInfo() throws RemoteException;
}
