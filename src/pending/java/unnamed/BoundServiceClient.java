package unnamed;

import android.os.DeadObjectException;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for a client bound to a Google Play service (the service is not on this host): it holds
 * the service's interface once one is handed to it, and has none until then.
 */
public class BoundServiceClient implements ServiceConnectionClient {
    public IInterface service;

    @Override
    public IInterface getService() throws RemoteException {
        IInterface bound = this.service;
        if (bound == null) {
            throw new DeadObjectException();
        }
        return bound;
    }
}
