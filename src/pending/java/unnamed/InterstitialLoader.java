/*
 * Supplies three ways to get an interstitial ad manager for one context, request config, ad unit
 * ID and adapter service. The first goes through a client API and the second through the factory's
 * creator. The third records a fallback under "interstitial" and returns an empty ad view.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public final class InterstitialLoader extends AdLoaderBase {
    public final Context context;
    public final AdRequestConfig requestConfig;
    public final String adUnitId;
    public final MediationAdapterService adapterProvider;
    public final AdLoaderFactory loaderFactory;

    public InterstitialLoader(AdLoaderFactory adLoaderFactory, Context context, AdRequestConfig adRequestConfig, String str, MediationAdapterService adapterProvider) {
        this.context = context;
        this.requestConfig = adRequestConfig;
        this.adUnitId = str;
        this.adapterProvider = adapterProvider;
        this.loaderFactory = adLoaderFactory;
    }

    @Override
    public final Object createFallback() {
        AdLoaderFactory.recordFallback(this.context, "interstitial");
        return new NullAdView();
    }

    @Override
    public final Object createWithService(AdClientApi po) throws RemoteException {
        // The context is wrapped in an ObjectWrapper before it crosses the client API; the last
        // argument is passed as a fixed number.
        return po.createInterstitialAdManager(new ObjectWrapper<>(this.context), this.requestConfig, this.adUnitId, this.adapterProvider, 250505300);
    }

    @Override
    public final Object createWithCreator() throws RemoteException {
        // The factory's creator is cast to AdLoaderProvider, so it must be one; this path passes 2
        // as the last argument.
        return ((AdLoaderProvider) this.loaderFactory.creator).createAdManager(this.context, this.requestConfig, this.adUnitId, this.adapterProvider, 2);
    }
}
