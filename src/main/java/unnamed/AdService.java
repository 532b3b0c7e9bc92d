package unnamed;

import android.os.RemoteException;

/**
 * Stand-in for the ad SDK's internals: the ad service a native ad's listener reports to
 * (AdServiceProxy is its binder form). No ad is ever really loaded, so a reported error goes nowhere.
 */
public interface AdService {
    default void reportError(ResponseInfoParcel error) throws RemoteException {
    }

    default void sendCallback(AdServiceCallback callback) throws RemoteException {
    }
}
