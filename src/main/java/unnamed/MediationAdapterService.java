package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Creates the mediation adapters that an ad request names, by class name, and tells whether one is
 * there and ready. AdapterCreatorStub is the local side, MediationAdapterProxyClient the remote one.
 */
public interface MediationAdapterService extends IInterface {
    RemoteSessionService getMediationAdapter(String className) throws RemoteException;

    boolean isAdapterValid(String className) throws RemoteException;

    RtbAdapter getRtbAdapter(String className) throws RemoteException;

    boolean isAdapterReady(String className) throws RemoteException;
}
