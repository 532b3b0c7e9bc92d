/*
 * Binder interface to a remote service: it reports version, id and installed state, and takes
 * ServiceRequest objects, the last one with a timeout; every call may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteServiceInterface extends IInterface {
    String getVersion() throws RemoteException;
    String getId() throws RemoteException;
    boolean isInstalled() throws RemoteException;
    void registerServiceRequest(ServiceRequest callback) throws RemoteException;
    void dispatch(ServiceRequest request, int timeout) throws RemoteException;
}
