package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceCallback3 extends IInterface {
   boolean checkPermission(Callback32 callback, String first, String second) throws RemoteException;

   void notifyStart(Callback32 callback) throws RemoteException;

   boolean checkAccess(Callback32 callback, TripleStringParcelable data) throws RemoteException;
}
