/*
 * Declares a binder interface whose one call takes three ObjectWrapper arguments and returns an
 * IBinder, and may fail with RemoteException.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAccountAccessorApi extends IInterface {
  IBinder newInstance(ObjectWrapper paramObjectWrapper1, ObjectWrapper paramObjectWrapper2, ObjectWrapper paramObjectWrapper3) throws RemoteException;
}
