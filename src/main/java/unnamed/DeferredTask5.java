/*
 * Runs one of several deferred actions on two stored objects, chosen by kind. Kind 0 takes the
 * Integer from a finished future and hands it to an OverrideRequestHandler. Kind 1 passes a Bundle
 * to a callback's provider through onMinimized. Kind 2 sends a map to a player view as an event.
 * Kind 3 posts JSON through a bridge. Any other kind stops every worker in a pool and schedules a
 * follow-up timer task. toString is custom only for kind 0.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public final class DeferredTask5 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * first and second must have the types that run casts them to for this kind, or run fails with
     * ClassCastException.
     */
    public DeferredTask5(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The arguments are stored in reverse of their parameter order, with the Bundle in first and
     * the callback in second, which matches the casts in run's kind 1 case.
     */
    public DeferredTask5(CustomTabsCallbackImpl callbackImpl, Bundle extras) {
        this.kind = 1;
        this.second = callbackImpl;
        this.first = extras;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final ResultFuture future = (ResultFuture) this.first;
                final OverrideRequestHandler ptpRequest = (OverrideRequestHandler) this.second;
                // If the future reports an error through ThrowableSource, that error goes straight
                // to handleError and get is never called.
                if (future instanceof ThrowableSource) {
                    final Throwable error = ((ThrowableSource) future).getError();
                    if (error != null) {
                        ptpRequest.handleError(error);
                        break;
                    }
                }
                Object value;
                try {
                    // This kind must only run after the future has completed. Otherwise the
                    // IllegalStateException is caught below and passed to handleError.
                    if (!future.isDone()) {
                        throw new IllegalStateException(LenientFormatter.format("Future was expected to be done: %s", future));
                    }
                    // Wait for the result without giving up on interrupts, then restore the interrupt flag
                    boolean interrupted = false;
                    while (true) {
                        try {
                            value = future.get();
                        } catch (InterruptedException ex) {
                            interrupted = true;
                            continue;
                        } catch (Throwable ex) {
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            throw ex;
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                        break;
                    }
                }
                catch (ExecutionException ex2) {
                    // The ExecutionException is unwrapped, so the handler receives the failure
                    // from the future's own work.
                    ptpRequest.handleError(ex2.getCause());
                    break;
                }
                catch (Throwable handleError) {
                    ptpRequest.handleError(handleError);
                    break;
                }
                // Unboxing happens outside the try block, so a null result throws
                // NullPointerException here instead of reaching handleError.
                final Integer object = (Integer) value;
                final int intValue = object;
                final com.android.billingclient.api.g gVar = ptpRequest.billingClient;
                // A positive override value becomes a BillingResult, built by h.a from the value
                // and a fixed message. That result goes to gVar.O along with 93 and the handler's
                // stage, and then to sink. A value of zero or below runs fallback instead.
                if (intValue > 0) {
                    final int clientId = ptpRequest.stage;
                    final com.android.billingclient.api.BillingResult result = com.android.billingclient.api.h.a(intValue, "Billing override value was set by a license tester.");
                    gVar.O(93, clientId, result);
                    ptpRequest.sink.accept(result);
                }
                else {
                    ptpRequest.fallback.run();
                }
                break;
            }
            case 1: {
                ((CustomTabsCallbackImpl) this.second).provider.onMinimized((Bundle) this.first);
                break;
            }
            case 2: {
                final int state = CacheInfoHolder.state;
                ((ChannelPlayerView) this.first).onMapEvent("onGcacheInfoEvent", (HashMap) this.second);
                break;
            }
            case 3: {
                final ActiveViewNotifier notifier = (ActiveViewNotifier) this.first;
                final JSONObject jsonObject = (JSONObject) this.second;
                // The JSON object is posted to the bridge under the message name
                // AFMA_updateActiveView.
                notifier.bridge.sendJsMessage("AFMA_updateActiveView", jsonObject);
                break;
            }
            default: {
                final WorkerPool pool = (WorkerPool) this.first;
                final TrackLabelFormatter trackNameProvider = (TrackLabelFormatter) this.second;
                // Every worker in the pool's map is stopped first. Then a new Timer runs
                // PoolTimerTask once, 1000 ms later, and the timer itself is passed to that task.
                final Iterator iterator = pool.workers.values().iterator();
                while (iterator.hasNext()) {
                    ((Worker) iterator.next()).stop();
                }
                final Timer timer = new Timer();
                timer.schedule(new PoolTimerTask(pool, trackNameProvider, timer), 1000L);
                break;
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 0: {
                // The wrapper is built from the class's simple name. A HolderNode holding the
                // handler is linked after the current tail, and tail moves to it, so the handler
                // is the latest entry when toString is called.
                final ChannelWrapper helper = new ChannelWrapper(DeferredTask5.class.getSimpleName());
                final OverrideRequestHandler second = (OverrideRequestHandler) this.second;
                final HolderNode node = new HolderNode();
                ((HolderNode) helper.tail).next = node;
                helper.tail = node;
                node.value = second;
                return helper.toString();
            }
        }
    }
}
