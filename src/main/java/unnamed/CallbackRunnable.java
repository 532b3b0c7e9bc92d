/*
 * Carries a target, an argument and an integer kind, so that one Runnable class can hold several
 * different deferred callbacks. run switches on kind and casts target and argument to the types
 * that branch expects. Kind 0 reports decoder counters to the engine's analytics collector and
 * then clears the engine's active input state. Kind 3 passes a cancellation from one future on to
 * another. Kind 1 and all other kinds hand the pair to external helpers.
 */
package unnamed;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;

public final class CallbackRunnable implements Runnable {
    public final Object target, argument;
    public final int kind;

    /**
     * The caller must choose a kind whose branch matches the runtime types of target and argument;
     * otherwise run throws ClassCastException at the cast.
     */
    public CallbackRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                var d = (MainThreadDispatcher) target;
                var ad = (com.google.android.exoplayer2.decoder.DecoderCounters) argument;
                // Waits until no other thread holds the lock
                synchronized (ad) {

                }
                SurfaceCallbackListener listener = d.callback;
                int level = ListenerIds.sdkInt;
                SurfacePlayer engine = listener.owner;
                AnalyticsCollector collector = engine.analyticsCollector;
                StateSnapshot event = collector.eventFor(collector.queue.playingPeriod);
                // The event is built for the period the collector's queue is playing, and it is
                // sent before activeInput and activeStats are cleared.
                collector.sendEvent(event, 1025, new CountersEvent(event, ad));
                engine.activeInput = null;
                engine.activeStats = null;
                break;
            case 1:
                com.applovin.impl.x2.o((AppLovinNativeAdEventListener) target, (AppLovinNativeAd) argument);
                break;
            case 3: {
                // ConnectionCallbacks: once the cache fetch's result is cancelled, the submitted
                // fetch is cancelled too.
                if (((PendingResult) target).future.isCancelled()) {
                    ((ListenableFuture2) argument).cancel(true);
                }
                break;
            }
            // Every other kind lands here.
            default:
                com.applovin.impl.y1.i((com.applovin.impl.adview.g) target, (Runnable) argument);
        }
    }
}
