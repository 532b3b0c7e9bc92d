/*
 * Loads RTB native ads through a mediation adapter in two steps. write hands the adapter the
 * request URL and asks it to load a native ad, with or without native options depending on the
 * minor version in settings. read checks that the request allows unified native ads and the ad's
 * format. It then builds a component graph around the ad and returns its root. read builds its ad
 * holder and service components from the public adRequest field.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import org.json.JSONObject;

public final class RtbNativeAdLoader implements StreamHandler {
    /**
     * Not set in the constructor; read uses whatever value it holds when called.
     */
    public RemoteAdApi adRequest;

    public final BaseComponent componentBuilder;
    public final Context context;
    /**
     * Its minor version picks the load call in write: with a stored threshold of 5, minor 5 or
     * above passes native options and minor 4 does not.
     */
    public final VersionInfo settings;

    public RtbNativeAdLoader(Context context, BaseComponent baseComponent, VersionInfo settings) {
        this.context = context;
        this.componentBuilder = baseComponent;
        this.settings = settings;
    }

    @Override
    public final Object read(ResultPair resultPair, ClockSource clockSource, AdCallbackHolder callbackHolder) throws WrappedFailureException, ApiException {
        // The template ids are strings, so 6 is compared as "6"; without it the request fails with
        // code 2 before adRequest is touched.
        if (!((AdRequestOptions) resultPair.first.second).nativeTemplateIds.contains(Integer.toString(6))) {
            throw new ApiException(2, "Unified must be used for RTB.");
        }
        AdVideoHolder adHolder = AdVideoHolder.from(this.adRequest);
        AdRequestOptions adRequestOptions = (AdRequestOptions) resultPair.first.second;
        // The ad's own format must also be listed, else code 1; for example, a format of 6 passes
        // both checks.
        if (!adRequestOptions.nativeTemplateIds.contains(Integer.toString(adHolder.getFormat()))) {
            throw new ApiException(1, "No corresponding native ad listener");
        }
        // The callback holder's adapter id goes into the request context the graph is built from.
        RequestContext requestContext = new RequestContext(resultPair, clockSource, callbackHolder.adapterId);
        AdHolderModule holderWrapper = new AdHolderModule(adHolder);
        ServiceComponents2 serviceComponents = new ServiceComponents2(null, null, this.adRequest);
        ComponentGraph componentGraph = this.componentBuilder.createGraph(requestContext, holderWrapper, serviceComponents);
        // The listener must be a DelegatingAdListener; its delegate becomes a RefreshableRequest
        // assembled from ten of the graph's providers.
        DelegatingAdListener delegatingAdListener = (DelegatingAdListener) callbackHolder.listener;
        delegatingAdListener.setDelegate(new RefreshableRequest((AccountHandler) componentGraph.accountProvider.get(), (LocaleHandler) componentGraph.localeProvider.get(), (OneShotNotifier) componentGraph.sessionProvider.get(), (ReleaseTarget) componentGraph.serviceProvider.get(), (StartableTask) componentGraph.cacheProvider.get(), (EventHandler) componentGraph.component.eventsProvider.get(), (SettingsHandler) componentGraph.settingsProvider.get(), (ClockHandler) componentGraph.clockProvider.get(), (StorageHandler) componentGraph.storageProvider.get(), (TimeoutRequest) componentGraph.networkProvider.get()));
        return componentGraph.getRoot();
    }

    @Override
    public final void write(ResultPair resultPair, ClockSource clockSource, AdCallbackHolder callbackHolder) throws WrappedFailureException {
        Object adapter = callbackHolder.adapter;
        try {
            AdListenerBase listener = callbackHolder.listener;
            RtbAdapter rtbAdapter = (RtbAdapter) adapter;
            String requestUrl = clockSource.requestUrl;
            JSONObject extras = clockSource.extras;
            // The URL is set before either load call, so both branches run with it.
            rtbAdapter.setRequestUrl(requestUrl);
            // Newer adapter versions also receive the native ad options
            if (this.settings.minor >= ((Integer) StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.NATIVE_OPTIONS_MIN_VERSION)).intValue()) {
                ((RtbAdapter) adapter).loadNativeAdWithOptions(clockSource.adSlotId, extras.toString(), ((AdRequestOptions) resultPair.first.second).requestInfo, new ObjectWrapper<>(this.context), new RtbNativeCallback(this, callbackHolder), (PlaybackCallback) listener, ((AdRequestOptions) resultPair.first.second).nativeOptions);
            } else {
                ((RtbAdapter) adapter).loadNativeAd(clockSource.adSlotId, extras.toString(), ((AdRequestOptions) resultPair.first.second).requestInfo, new ObjectWrapper<>(this.context), new RtbNativeCallback(this, callbackHolder), (PlaybackCallback) listener);
            }
        } catch (RemoteException e) {
            // Binder failures reach callers only as WrappedFailureException.
            throw new WrappedFailureException(e);
        }
    }
}
