/*
 * Opens an ad overlay tied to an application context. showOverlay takes the pending request's
 * result as an AdRequestHolder, locks the web view as focusable, reads audio state when enabled,
 * asks CookieLogger to check appContext, builds the interstitial parameters and schedules the
 * optional timeout. It then opens an AdOverlayInfoParcel with the overlay listener through
 * DispatchingHandler.openOverlay.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

/**
 * Builds and opens an ad overlay. The second InterstitialAdParameterParcel flag comes from checking appContext, and
 * the orientation is passed on unchanged, including -1.
 */
public final class ContextAdOverlayLauncher implements OverlayPresenter {

    public final Context appContext;

    public final VersionInfo adTag;

    public final PendingRequest adResponseHolder;

    public final ClockSource adSettings;

    public final WebViewHost adWebView;

    public final AdRequestOptions adInfo;

    /**
     * When false, the audio state is skipped, and audio stays disabled, not muted, with volume 0.
     */
    public final boolean useVolumeState;

    public final AudioState playerState;

    public final Scale pendingCallback;

    public final TrackingClient overlayListener;

    public ContextAdOverlayLauncher(
        Context appContext,
        VersionInfo adTag,
        PendingRequest adResponseHolder,
        ClockSource adSettings,
        WebViewHost adWebView,
        AdRequestOptions adInfo,
        boolean useVolumeState,
        AudioState playerState,
        Scale pendingCallback,
        TrackingClient overlayListener
    ) {
        this.appContext = appContext;
        this.adTag = adTag;
        this.adResponseHolder = adResponseHolder;
        this.adSettings = adSettings;
        this.adWebView = adWebView;
        this.adInfo = adInfo;
        this.playerState = playerState;
        this.useVolumeState = useVolumeState;
        this.pendingCallback = pendingCallback;
        this.overlayListener = overlayListener;
    }

    @Override
    public final void showOverlay(boolean enabled, Context context, TimeoutRequest timeoutRequest) {
        ClockSource settings = this.adSettings;
        AudioState audioState = this.playerState;
        // A holder that is not an AdRequestHolder throws ClassCastException here, before the web
        // view is locked.
        AdRequestHolder requestHolder = (AdRequestHolder) FutureUtils.getResult(this.adResponseHolder);
        WebViewHost webViewHost = this.adWebView;
        webViewHost.setFocusableLocked(true);
        boolean useVolume = this.useVolumeState;
        boolean muted = false;
        boolean audioEnabled = false;
        if (useVolume) {
            // Unlike AdOverlayLauncher, both the default passed to resolveEnabled and the fallback
            // are false.
            audioEnabled = audioState.resolveEnabled(false);
        }
        CookieLogger cookieLogger = App.instance.cookieLogger;
        // The context check runs on every call, whatever the value of useVolumeState.
        boolean contextReady = CookieLogger.checkContext(this.appContext);
        if (useVolume) {
            // Muted and volume are read under separate locks on the audio state, each only when
            // audio state is used.
            synchronized (audioState) {
                muted = audioState.muted;
            }
        }
        float volume = 0.0f;
        if (useVolume) {
            synchronized (audioState) {
                volume = audioState.volume;
            }
        }
        boolean skippable = settings.skippable;
        InterstitialAdParameterParcel overlaySettings = new InterstitialAdParameterParcel(audioEnabled, contextReady, muted, volume, enabled, skippable, false);
        // A null timeout request is neither scheduled nor rejected; it is forwarded as null into
        // the parcel.
        if (timeoutRequest != null) {
            timeoutRequest.scheduleTimeout();
        }
        Object creator = AdOverlayInfoParcel.CREATOR;
        OverlayResponse response = requestHolder.getResponse();
        WebViewHost overlayWebView = this.adWebView;
        VersionInfo versionInfo = this.adTag;
        int orientation = settings.orientation;
        String adType = settings.adType;
        AdResponse adResponse = settings.adResponse;
        String baseUrl = adResponse.adBaseUrl;
        String html = adResponse.adHtml;
        AdRequestOptions requestOptions = this.adInfo;
        Scale scale = null;
        // Only scalable ads carry the pending callback; all others pass null.
        if (settings.isScalable()) {
            scale = this.pendingCallback;
        }
        String adUnitId = requestOptions.adUnitId;
        String requestTag = webViewHost.getRequestTag();
        // Same positional argument order as AdOverlayLauncher; only the holder type, the audio
        // defaults and the second flag differ.
        AdOverlayInfoParcel overlayInfo = new AdOverlayInfoParcel(response, overlayWebView, orientation, versionInfo, adType, overlaySettings, baseUrl, html, adUnitId, timeoutRequest, scale, requestTag);
        DispatchingHandler.openOverlay(context, overlayInfo, true, this.overlayListener);
    }
}
