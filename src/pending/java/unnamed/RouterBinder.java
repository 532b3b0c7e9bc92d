/*
 * Wraps a RouteManager for remote callers and, on construction, pushes router options into the
 * route manager's shared global state. Above SDK 30 it builds RouterParams from the
 * output-switcher and transfer-to-local flags, and swaps them in. It requests a provider rescan
 * when the transfer flag changes on a running router, and logs each enabled feature.
 * Transfer-to-local also installs a listener backed by a new TransferController. Callbacks are
 * added or removed per selector, and setMediaSession replaces the global session record.
 */
package unnamed;

import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

/**
 * Binder stub for com.google.android.gms.cast.framework.internal.IMediaRouter.
 */
public final class RouterBinder extends CastBinderStub {
    /**
     * Maps each RouteSelector to the set of callback entries registered with the router for it.
     * addCallbacks and removeCallbacks need a set present for the selector, since iterating a
     * missing one throws NullPointerException.
     */
    public final HashMap callbacks = new HashMap<>();
    public final RouteManager router;
    /**
     * Stays null unless transfer-to-local was enabled above SDK 30.
     */
    public TransferController transferTracker;

    public RouterBinder(RouteManager router, RouterOptions options) {
        super("com.google.android.gms.cast.framework.internal.IMediaRouter");
        this.router = router;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk > 30) {
            boolean outputSwitcher = options.outputSwitcherEnabled;
            boolean transferToLocal = options.transferToLocalEnabled;
            RouterParams.Builder builder = new RouterParams.Builder();
            if (sdk >= 30) builder.outputSwitcherEnabled = outputSwitcher;
            if (sdk >= 30) builder.transferToLocalEnabled = transferToLocal;
            RouterParams params = new RouterParams(builder);
            RouteManager.ensureInitialized();
            RouteManager.GlobalState state = RouteManager.globalState;
            RouterParams previous = state.params;
            state.params = params;
            if (state.running) {
                // Missing previous params count as transfer disabled, so the first params with the
                // flag set on a running router trigger a rescan.
                boolean wasTransferToLocal = previous != null && previous.transferToLocalEnabled;
                if (wasTransferToLocal != params.transferToLocalEnabled) {
                    ProviderScanner scanner = state.scanner;
                    scanner.listener = state.providerListener;
                    // rescanPending keeps a second change from queuing another message 2 while one
                    // is already pending.
                    if (!scanner.rescanPending) {
                        scanner.rescanPending = true;
                        scanner.handler.sendEmptyMessage(2);
                    }
                }
            }
            if (outputSwitcher) {
                FeatureLogger.logFeature(CastFeature.CAST_OUTPUT_SWITCHER_ENABLED);
            }
            if (transferToLocal) {
                this.transferTracker = new TransferController();
                MediaRouterOptListener mediaRouterOptListener = new MediaRouterOptListener(this.transferTracker);
                RouteManager.ensureInitialized();
                RouteManager.globalState.transferListener = mediaRouterOptListener;
                FeatureLogger.logFeature(CastFeature.CAST_TRANSFER_TO_LOCAL_ENABLED);
            }
        }
    }

    public final void addCallbacks(RouteSelector selector, int flags) {
        for (RouteManager.CallbackEntry entry : (Set<RouteManager.CallbackEntry>) this.callbacks.get(selector)) {
            this.router.addCallback(selector, entry, flags);
        }
    }

    public final void removeCallbacks(RouteSelector selector) {
        for (RouteManager.CallbackEntry entry : (Set<RouteManager.CallbackEntry>) this.callbacks.get(selector)) {
            this.router.removeCallback(entry);
        }
    }

    public final void setMediaSession(MediaSessionCompat mediaSessionCompat) {
        RouteManager router = this.router;
        Objects.requireNonNull(router);
        if (RouteManager.debugEnabled) {
            Objects.toString(mediaSessionCompat);
        }
        RouteManager.GlobalState state = RouteManager.globalState;
        state.mediaSession = mediaSessionCompat;
        RouteManager.GlobalState.SessionRecord record = mediaSessionCompat != null ? state.new SessionRecord(mediaSessionCompat) : null;
        RouteManager.GlobalState.SessionRecord previous = state.sessionRecord;
        if (previous != null) {
            // The old record is released before the new one is installed; a null session only
            // clears the record and skips applySession.
            previous.release();
        }
        state.sessionRecord = record;
        if (record != null) {
            state.applySession();
        }
    }
}
