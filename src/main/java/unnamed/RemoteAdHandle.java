package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The ad service's handle on one shown ad; destroying it releases the ad on the service's side,
 * pause and resume follow the ad view's own (BaseAdView.pause, BaseAdView.resume).
 */
public interface RemoteAdHandle extends IInterface {
    void destroy() throws RemoteException;

    void pause() throws RemoteException;

    void resume() throws RemoteException;
}
