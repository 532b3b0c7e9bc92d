package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** The ad service's handle on one shown ad; destroying it releases the ad on the service's side. */
public interface RemoteAdHandle extends IInterface {
    void destroy() throws RemoteException;
}
