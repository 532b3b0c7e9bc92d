package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** The ad service's maker of offline utilities (a binder interface). */
public interface OfflineUtilsCreator extends IInterface {
    IPermissionCallback queryOfflineUtils(ObjectWrapper context, MediationAdapterService adapterCreator) throws RemoteException;
}
