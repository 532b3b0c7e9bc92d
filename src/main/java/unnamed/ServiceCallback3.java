/*
 * A binder interface with three remote calls, each taking a wrapped object; any of them may throw
 * RemoteException when the remote call fails.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceCallback3 extends IInterface {
   boolean checkPermission(IObjectWrapper callback, String first, String second) throws RemoteException;

   void notifyStart(IObjectWrapper callback) throws RemoteException;

   boolean checkAccess(IObjectWrapper callback, TripleStringParcelable data) throws RemoteException;
}
