package unnamed;

import android.app.Activity;
import android.os.RemoteException;

/**
 * Stand-in for the ad SDK's internals: the app-open ad that AppOpenAdImpl serves. Ads load
 * nothing here, so there is no response to report and nothing to show.
 */
public final class AppOpenAdManager {
    public ResponseInfo responseInfo;

    public void show(Activity activity, boolean immersive) throws RemoteException {
    }
}
