package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The binder interface through which the ad manager (IMediaSessionRemote.registerCallback) and
 * the player service (PlayerServiceProxy.setCallback) hand back a response's info; its proxy is
 * RemoteSessionProxy, whose one call it declares.
 */
public interface SessionCallback extends IInterface {
    void submit(ResponseInfoParcel responseInfoParcel) throws RemoteException;
}
