package unnamed;

import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPermissionCallback extends IInterface {

	void requestPermissions(Callback32 cb, TripleStringParcelable ts) throws RemoteException;
	void startIntent(Intent i) throws RemoteException;
	void registerCallback(Callback32 cb) throws RemoteException;
	void onPermissionsResult(String[] permissions, int[] results,Callback32 cb) throws RemoteException;
	void cancel() throws RemoteException;
}
