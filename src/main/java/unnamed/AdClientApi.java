package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The ad SDK's client API (com.google.android.gms.ads.internal.client.IClientApi) as the loaders
 * call it: each call takes the wrapped context and the SDK version and hands back the object.
 */
public interface AdClientApi extends IInterface {
    Object createInterstitialAdManager(NativeAdInterface context, AdRequestConfig size, String adUnitId,
            MediationAdapterService adapterCreator, int version) throws RemoteException;

    Object createAppOpenAdLoader(NativeAdInterface context, AdRequestConfig size, String adUnitId,
            MediationAdapterService adapterCreator, int version) throws RemoteException;

    Object createOfflineUtils(NativeAdInterface context, MediationAdapterService adapterCreator, int version)
            throws RemoteException;
}
