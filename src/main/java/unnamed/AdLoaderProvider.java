package unnamed;

import android.content.Context;
import android.os.RemoteException;

/**
 * The ad SDK's in-process creator of ad loaders and ad managers, which the ad creators use when
 * the SDK runs in the app's own process (AppOpenAdCreator, InterstitialLoader); the stand-in
 * AdLoaderFactory holds none, so no ad is created through it here.
 */
public interface AdLoaderProvider {
    Object create(Context context, AdRequestConfig request, String adUnitId, MediationAdapterService adapterCreator, int kind) throws RemoteException;

    Object createAdManager(Context context, AdRequestConfig request, String adUnitId, MediationAdapterService adapterCreator, int kind) throws RemoteException;
}
