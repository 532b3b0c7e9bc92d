/*
 * Supplies AdLoaderBase with three ways to get an app-open ad loader. One goes through a remote
 * client API, one through the loader provider held by the factory, and the third is a NullAdView
 * fallback, which first logs app_open.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public final class AppOpenAdCreator extends AdLoaderBase {
    public final Context context;
    public final AdRequestConfig request;
    public final String adUnitId;
    public final MediationAdapterService callback;
    public final AdLoaderFactory factory;

    public AppOpenAdCreator(AdLoaderFactory aDSizeBuilder, Context context, AdRequestConfig adRequestConfig, String str, MediationAdapterService adLoadCallback) {
        this.context = context;
        this.request = adRequestConfig;
        this.adUnitId = str;
        this.callback = adLoadCallback;
        this.factory = aDSizeBuilder;
    }

    @Override
    public final Object createFallback() {
        AdLoaderFactory.logAdFallback(this.context, "app_open");
        return new NullAdView();
    }

    @Override
    public final Object createWithService(AdClientApi adLoader) throws RemoteException {
        // The context is passed wrapped in an ObjectWrapper. The request, ad unit id and callback
        // are passed as they are.
        ObjectWrapper contextWrapper = new ObjectWrapper<>(this.context);
        MediationAdapterService callback = this.callback;
        return adLoader.createAppOpenAdLoader(contextWrapper, this.request, this.adUnitId, callback,  250505300);
    }

    @Override
    public final Object createWithCreator() throws RemoteException {
        // Throws ClassCastException if the factory's loaderProvider is not an AdLoaderProvider.
        AdLoaderProvider provider = (AdLoaderProvider) this.factory.loaderProvider;
        return provider.create(
                this.context, this.request, this.adUnitId, this.callback, 4);
    }
}
