package unnamed;

import android.content.Context;
import android.os.RemoteException;

/**
 * Makes the native ad loader's ad manager (AdLoader.Builder) in the way of the other ad loaders:
 * the SDK's in-process creator, else a manager that loads nothing (NullAdLoaderBuilder).
 */
public final class AdManagerBuilder extends AdLoaderBase {
    public final AdLoaderFactory factory;
    public final Context context;
    public final String adUnitId;
    public final MediationAdapterService adapterCreator;

    public AdManagerBuilder(AdLoaderFactory factory, Context context, String adUnitId, MediationAdapterService adapterCreator) {
        this.factory = factory;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    @Override
    public final Object createFallback() {
        AdLoaderFactory.logAdFallback(this.context, "native_ad");
        return new NullAdLoaderBuilder();
    }

    @Override
    public final Object createWithService(AdClientApi clientApi) throws RemoteException {
        throw new RemoteException("The client API makes no native ad manager here");
    }

    @Override
    public final Object createWithCreator() throws RemoteException {
        // The stand-in factory holds no in-process creator: nothing is made this way.
        return this.factory == null ? null : this.factory.creator;
    }
}
