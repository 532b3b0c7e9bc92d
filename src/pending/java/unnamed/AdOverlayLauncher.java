/*
 * Opens a full-screen ad overlay from prepared ad state. showOverlay takes the result of the
 * pending request, locks the web view as focusable, reads audio state when enabled, builds the
 * interstitial parameters, schedules the optional timeout and settles the orientation. It then
 * hands an AdOverlayInfoParcel and the overlay listener to DispatchingHandler.openOverlay. Every
 * input apart from the three call arguments comes from final fields set at construction.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

/**
 * Builds an AdOverlayInfoParcel from the stored ad settings and opens it. The second InterstitialAdParameterParcel
 * flag is always true here.
 */
public final class AdOverlayLauncher implements OverlayPresenter {
    public final VersionInfo versionInfo;

    public final PendingRequest responseHolder;

    public final ClockSource adSettings;

    public final WebViewHost webView;

    public final AdRequestOptions options;

    /**
     * When false, the audio state is never consulted, and the overlay gets audio enabled, not
     * muted and volume 0.
     */
    public final boolean useVolumeState;

    public final AudioState playerState;

    /**
     * Passed into the overlay only for scalable ads; for any other ad the parcel gets null.
     */
    public final Scale pendingCallback;

    public final TrackingClient overlayListener;

    public AdOverlayLauncher(
        VersionInfo versionInfo,
        PendingRequest responseHolder,
        ClockSource adSettings,
        WebViewHost webView,
        AdRequestOptions options,
        boolean useVolumeState,
        AudioState playerState,
        Scale pendingCallback,
        TrackingClient overlayListener
    ) {
        this.versionInfo = versionInfo;
        this.responseHolder = responseHolder;
        this.adSettings = adSettings;
        this.webView = webView;
        this.options = options;
        this.useVolumeState = useVolumeState;
        this.playerState = playerState;
        this.pendingCallback = pendingCallback;
        this.overlayListener = overlayListener;
    }

    @Override
    public final void showOverlay(boolean enabled, Context context, TimeoutRequest timeoutRequest) {
        AdRequestOptions requestOptions = this.options;
        AudioState audioState = this.playerState;
        ClockSource settings = this.adSettings;
        // FutureUtils.getResult is applied to the pending request, and its result is cast to
        // BaseRequestHolder, so a different holder type throws ClassCastException.
        BaseRequestHolder requestHolder = (BaseRequestHolder) FutureUtils.getResult(this.responseHolder);
        WebViewHost webViewHost = this.webView;
        webViewHost.setFocusableLocked(true);
        boolean useVolume = this.useVolumeState;
        boolean audioEnabled = true;
        if (useVolume) {
            audioEnabled = audioState.resolveEnabled(true);
        }
        boolean muted = false;
        if (useVolume) {
            // Muted and volume are each read in their own block synchronized on the audio state
            // object.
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
        InterstitialAdParameterParcel overlaySettings = new InterstitialAdParameterParcel(audioEnabled, true, muted, volume, enabled, skippable, false);
        // The timeout is scheduled before the overlay is built and opened. A null request skips
        // this step and is passed on as null.
        if (timeoutRequest != null) {
            timeoutRequest.scheduleTimeout();
        }
        DispatchingHandler dispatcher = App.instance.dispatcher;
        Object creator = AdOverlayInfoParcel.CREATOR;
        OverlayResponse response = requestHolder.getResponse();
        WebViewHost overlayWebView = this.webView;
        int orientation = settings.orientation;
        // Fall back to the targeting orientation when the ad does not specify one
        if (orientation == -1) {
            // Targeting value 1 yields orientation 7 and value 2 yields 6. Any other value, or
            // missing targeting, logs an error and restores the ad's own value, which is still -1
            // here.
            IntParcelable targetingOrientation = requestOptions.mediationConfig;
            if (targetingOrientation != null) {
                int value = targetingOrientation.value;
                if (value == 1) {
                    orientation = 7;
                } else if (value == 2) {
                    orientation = 6;
                } else {
                    AdsLogBase.error("Error setting app open orientation; no targeting orientation available.");
                    orientation = settings.orientation;
                }
            } else {
                AdsLogBase.error("Error setting app open orientation; no targeting orientation available.");
                orientation = settings.orientation;
            }
        }
        VersionInfo versionInfo = this.versionInfo;
        String adType = settings.adType;
        AdResponse adResponse = settings.adResponse;
        String baseUrl = adResponse.adBaseUrl;
        String html = adResponse.adHtml;
        Scale scale = null;
        if (settings.isScalable()) {
            scale = this.pendingCallback;
        }
        String adUnitId = requestOptions.adUnitId;
        String requestTag = webViewHost.getRequestTag();
        // The parcel constructor takes its arguments by position, so swapping the string arguments
        // baseUrl, html or adUnitId would still compile but mislabel them.
        AdOverlayInfoParcel overlayInfo = new AdOverlayInfoParcel(response, overlayWebView, orientation, versionInfo, adType, overlaySettings, baseUrl, html, adUnitId, timeoutRequest, scale, requestTag);
        DispatchingHandler.openOverlay(context, overlayInfo, true, this.overlayListener);
    }
}
