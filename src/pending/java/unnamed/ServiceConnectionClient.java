package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** A client bound to a Google Play service: the service's interface once it is connected. */
public interface ServiceConnectionClient {
    IInterface getService() throws RemoteException;
}
