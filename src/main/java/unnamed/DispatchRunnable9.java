/*
 * Runnable that carries one of many small posted jobs. kind picks the branch in run, and payload
 * is the object that branch casts and acts on, so each kind must be paired with the matching
 * payload type or the cast throws ClassCastException. Kind 0 shows a bar by making its view
 * visible. The other kinds send analytics events, dispatch touches, run a worker once, report the
 * app going to the background, dismiss an overlay, reset shared state, run deferred work, refresh
 * a cached signal, deliver a result, pause an ad view or complete a task.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class DispatchRunnable9 implements Runnable {

    public final int kind;
    public final Object payload;

    public DispatchRunnable9(int v, Object p) {
        this.kind = v;
        this.payload = p;
    }

    /**
     * Sets the same fields as the two-argument constructor; the marker only makes the signature
     * distinct and is not stored.
     */
    public DispatchRunnable9(Object p, OverloadMarker marker, int v) {
        this.kind = v;
        this.payload = p;
    }

    @Override
    public final void run() {
        int v = kind;
        if(v != 0) {
            Object obj = payload;
            switch (v) {
                case 1: {
                    RendererEventRelay relay = (RendererEventRelay)obj;
                    int i = ListenerIds.sdkInt;
                    AnalyticsCollector analyticsCollector = relay.owner.player.analyticsCollector;
                    // Sends analytics event 1015, stamped with the collector's reading-event time,
                    // with a new EmptyConsumer as the per-event argument.
                    analyticsCollector.sendEvent(analyticsCollector.generateReadingEventTime(), 1015, new EmptyConsumer());
                    return;
                }
                case 2: {
                    ((TouchReporter)obj).dispatch(((TouchReporter)obj).source);
                    return;
                }
                case 3: {
                    // The running flag is checked and set under the lock so runOnce never overlaps
                    // itself: a second posting while a run is in progress returns without working.
                    synchronized(((SignalWorker)obj).lock) {
                        if(((SignalWorker)obj).running) {
                            return;
                        }
                        ((SignalWorker)obj).running = true;
                    }
                    try {
                        // An Exception from the run is reported with code 2023 instead of
                        // escaping, so the running flag below is still cleared.
                        SignalWorker.runOnce((SignalWorker)obj);
                    }
                    catch(Exception exception) {
                        ((SignalWorker)obj).errorReporter.report(2023, -1L, exception);
                    }
                    synchronized(((SignalWorker)obj).lock) {
                        ((SignalWorker)obj).running = false;
                        return;
                    }
                }
                case 4: {
                    // Going to the background is reported only when the tracker is both foreground
                    // and paused. Listeners are called in list order while the lock is held, and
                    // one listener's exception is logged without stopping the rest.
                    synchronized(((ForegroundTracker)obj).lock) {
                        if(((ForegroundTracker)obj).foreground && ((ForegroundTracker)obj).paused) {
                            ((ForegroundTracker)obj).foreground = false;
                            AdsLogBase.debug("App went background");
                            ArrayList listeners = ((ForegroundTracker)obj).listeners;
                            int size = listeners.size();
                            for(int i = 0; i < size; i++) {
                                ForegroundListener foregroundListener = (ForegroundListener)listeners.get(i);
                                try {
                                    foregroundListener.onForegroundChanged(false);
                                }
                                catch(Exception exception) {
                                    AdsLogBase.error("", exception);
                                }
                            }
                            return;
                        }
                        AdsLogBase.debug("App is still foreground");
                    }
                    return;
                }
                case 5: {
                    Overlay overlay = ((OverlayHost)obj).overlay;
                    if(overlay != null) {
                        overlay.dismiss();
                    }
                    return;
                }
                case 6: {
                    // reset and finished=true happen together under the state's monitor, so code
                    // synchronizing on the same state never sees one without the other.
                    ResettableState state = ((StateOwner)obj).host.state;
                    synchronized(state) {
                        state.reset();
                        state.finished = true;
                        return;
                    }
                }
                case 7: {
                    ((BinderTask)obj).execute();
                    return;
                }
                case 8: {
                    handleInit();
                    return;
                }
                case 9: {
                    ((DeferredAction)obj).invoke();
                    return;
                }
                case 10: {
                    CachingProvider cachingProvider = (CachingProvider)obj;
                    SignalSource signalProvider = cachingProvider.delegate;
                    // Loads a fresh signal synchronously on this thread and wraps it with the
                    // provider's TTL and clock before storing it through cache.set.
                    CachedSignal entry = new CachedSignal(
                            signalProvider.loadSignal(),
                            cachingProvider.ttlMillis,
                            cachingProvider.clock);
                    cachingProvider.cache.set(entry);
                    return;
                }
                case 11: {
                    Order order = (Order)obj;
                    // Delivers a result built with 6 and two null arguments to the order's
                    // listener.
                    Result2 result = Result2.of(6, null, null);
                    order.listener.onResult(result);
                    return;
                }
                case 12: {
                    try {
                        AdViewCore delegate = ((BaseAdView)obj).core;
                        // getClass() throws NullPointerException when core is null; that exception
                        // is not caught here.
                        delegate.getClass();
                        try {
                            RemoteAdHandle manager = delegate.adHandle;
                            // A null handle means nothing is paused. A RemoteException from the
                            // call is logged with a warning, while an IllegalStateException goes
                            // to the ad exception reporter for this view's context.
                            if(manager != null) {
                                manager.pause();
                            }
                        }
                        catch(RemoteException e) {
                            AdsLogBase.warn(e, "#007 Could not call remote method.");
                        }
                        return;
                    }
                    catch(IllegalStateException e2) {
                        AdExceptionReporter.get(((BaseAdView)obj).getContext()).report("BaseAdView.pause", e2);
                    }
                    return;
                }
                case 13: {
                    TaskCompletionSource source = (TaskCompletionSource)obj;
                    // Completes the task at once with a StubResult wrapping a new ClearcutStub.
                    ClearcutStub clearcutStub = new ClearcutStub();
                    StubResult stubResult = new StubResult(clearcutStub);
                    source.setResult(stubResult);
                    return;
                }
                default: {
                    // Covers every kind above 13 and any negative kind. It works like kind 1 but
                    // sends event 1007, so the payload must be a SinkEventRelay.
                    SinkEventRelay relay = (SinkEventRelay)obj;
                    int i = ListenerIds.sdkInt;
                    AnalyticsCollector analyticsCollector = relay.owner.player.analyticsCollector;
                    analyticsCollector.sendEvent(analyticsCollector.generateReadingEventTime(), 1007, new EmptyConsumer());
                    return;
                }
            }
        }
        else {
            BaseTransientBottomBar baseTransientBottomBar = (BaseTransientBottomBar)payload;
            // The bar's show step (material's package-private animateViewIn, not reachable from
            // here): the view is made visible, the animation's end state.
            baseTransientBottomBar.getView().setVisibility(android.view.View.VISIBLE);
        }
    }

    /**
     * Under the store's lock: if the init-finished flag is on and init was not yet reported, it
     * queues an init_finished event, sends the queue and marks init as reported, so later calls
     * send nothing.
     */
    private void handleInit() {
        SdkInitState initState = (SdkInitState)payload;
        PersistentStore store = initState.persistentStore;
        synchronized(store) {
            BooleanFlagDefinition flag = FlagKeys.initFinishedFlag;
            if((Boolean) StoreHolder.INSTANCE.tertiaryStore.get(flag) && !store.initReported) {
                HashMap hashMap = store.baseParams();
                hashMap.put("action", "init_finished");
                store.pending.add(hashMap);
                ArrayList pending = store.pending;
                int size = pending.size();
                for(int i = 0; i < size; i++) {
                    // Sends every queued entry in insertion order, the new init_finished map last,
                    // each with false as the second argument.
                    store.sender.send((Map)pending.get(i), false);
                }
                store.initReported = true;
            }
        }
        // The listener is called and initialized is set after the lock is released, whether or not
        // anything was sent.
        initState.listener.onInitFinished();
        initState.initialized = true;
    }

}
