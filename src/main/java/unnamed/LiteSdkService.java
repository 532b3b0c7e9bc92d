/*
 * Binder interface that exposes the lite SDK's adapter creator and its version; both calls can
 * fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface LiteSdkService extends IInterface {

	MediationAdapterService getAdapterCreator() throws RemoteException;
	VersionInfo getLiteSdkVersion() throws RemoteException;
}
