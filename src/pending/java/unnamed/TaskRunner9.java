/*
 * Handles tasks whose state carries an ad response with HTML, running an AdRenderer on the given
 * executor. The feature flag is read once in the constructor, so later changes to it do not reach
 * an existing instance.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class TaskRunner9 implements TaskHandler {
    public TaskRunner9(Context ctx, VersionInfo ver, AdRequestOptions found, Executor ex, TaskScheduler adv, ContentSourceFactory pf, EventLogger l, Scale am, AdRequestInfo2 aml, TrackingClient aml1) {
        context = ctx;
        settings = found;
        scheduler = adv;
        executor = ex;
        timer = ver;
        storage = pf;
        logger = l;
        // The value is unboxed into a boolean, so a null result from the store would throw
        // NullPointerException here.
        featureEnabled = (Boolean) StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.featureEnabled);
        tracker = am;
        reporter = aml;
        sink = aml1;
    }

    public final Context context;
    public final AdRequestOptions settings;
    public final TaskScheduler scheduler;
    public final Executor executor;
    public final VersionInfo timer;

    public final ContentSourceFactory storage;
    public final EventLogger logger;
    public final boolean featureEnabled;
    public final Scale tracker;
    public final AdRequestInfo2 reporter;
    public final TrackingClient sink;

    @Override
    public ListenableFuture2 handle(final ResultPair task, final ClockSource state) {
        final ExecutionFuture future = new ExecutionFuture();
        final AdRenderer renderer = new AdRenderer(this, state, task, future);

        // The renderer gets the separate ExecutionFuture, and a ResultListener holding that future
        // is attached to the submitted execution and run on the same executor; the caller receives
        // the execution itself.
        final PendingFuture execution = FutureChains.submit(LoadResults.DEFAULT, renderer, executor);
        execution.addListener(new ResultListener(future), executor);

        return execution;
    }

    @Override
    public boolean canHandle(final ResultPair task, final ClockSource state) {
        AdResponse ad = state.adResponse;
        // Declines when there is no ad response or the response has no HTML.
        return ad != null && ad.adHtml != null;
    }
}
