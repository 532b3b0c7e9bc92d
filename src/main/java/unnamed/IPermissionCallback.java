/*
 * Declares a Binder interface for requesting permissions, starting an intent, registering a
 * callback, delivering permission results and cancelling. Every call may throw RemoteException
 * because it can cross processes.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPermissionCallback extends IInterface {

	void requestPermissions(IObjectWrapper cb, TripleStringParcelable ts) throws RemoteException;
	void startIntent(Intent i) throws RemoteException;
	void registerCallback(IObjectWrapper cb) throws RemoteException;
	void onPermissionsResult(String[] permissions, int[] results,IObjectWrapper cb) throws RemoteException;
	void cancel() throws RemoteException;
}
