/*
 * Sends an ad request through a remote delegate. The send moves to a background executor only when
 * a feature flag and a stored flag both allow it. Builder checks the context and creates the ad
 * manager used for loading.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public final class AdLoader {
	public final Context context;
	public final RemoteServiceInterface adLoaderDelegate;

	public AdLoader(Context context, RemoteServiceInterface adLoaderDelegate) {
		this.context = context;
		this.adLoaderDelegate = adLoaderDelegate;
	}

	public final void loadAd(com.google.android.gms.ads.AdRequest adLoadRequest) {
		a8.AdRequestParams adRequest = adLoadRequest.data;
		Context context = this.context;
		// Flags are initialized before either flag is read below.
		FlagKeys.initialize(context);
		if (FeatureFlags.ENABLED.get().booleanValue()) {
			BooleanFlagDefinition booleanFlag2 = FlagKeys.featureFlag;
			StoreHolder storeHolder = StoreHolder.INSTANCE;
			// The send leaves the calling thread only when both checks pass, and the runnable gets
			// this loader and the request data.
			boolean booleanValue = ((Boolean) storeHolder.tertiaryStore.read(booleanFlag2)).booleanValue();
			if (booleanValue) {
				ServiceExecutors.backgroundExecutor.execute(new DispatchRunnable10(this, 0, adRequest));
				return;
			}
		}
		try {
			adLoaderDelegate.registerServiceRequest(AdRequestFactory.createAdRequest(context, adRequest));
		} catch (RemoteException e) {
			// A failed remote call is only logged, so loadAd returns normally and the caller sees
			// no error.
			AdsLogBase.debug("Failed to load ad.", e);
		}
	}

	/** The loaded ad's video controller; a stand-in loads no ad, so there is none. */
	public final VideoControlService getVideoController() throws WrappedFailureException {
		return null;
	}

	public static final class Builder {
		public final Context context;
		public final AdServiceInterface adManager;

		public Builder(Context context, String str) {
			Preconditions3.checkNotNull(context, "context cannot be null");
			AdLoaderFactory adLoaderFactory = ServiceContainer.instance.adLoaderFactory;
			Callbacks callbacks = new Callbacks();
			AdServiceInterface adServiceInterface = (AdServiceInterface) new AdManagerBuilder(adLoaderFactory, context, str, callbacks).create(false, context);
			this.context = context;
			this.adManager = adServiceInterface;
		}
	}
}
