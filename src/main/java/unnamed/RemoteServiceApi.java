package unnamed;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * The app-open ad's binder interface (IAppOpenAd) as its proxy, RemoteServiceProxy2, calls it:
 * transaction 5 gives the ad's ResponseInfo (AppOpenAdStub's getVideoController), transaction 4
 * shows the ad with its full-screen content callback (AppOpenAdStub's showAd).
 */
public interface RemoteServiceApi extends AppOpenAdInterface {
    ResponseInfo fetchResponseInfo() throws RemoteException;

    void request(IObjectWrapper callback, FullScreenCallback listener) throws RemoteException;
}
