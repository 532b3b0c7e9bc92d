/*
 * Handles ad load requests whose source carries ad HTML by running a FetchTask on the given
 * executor. handle creates a Completer, submits the task through AsyncExecutor and returns the
 * resulting future. A CompleterListener on the same Completer runs on that executor when the
 * future finishes. The constructor stores the collaborators the task draws on and reads the
 * enabled flag once.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Task handler that runs the load task asynchronously on its executor.
 */
public final class AsyncRequestHandler implements TaskHandler {



    public final Executor executor;
    public final AdLogger logger;
    public final AdRequestOptions fetcher;
    public final AdCache cache;
    public final AdRequestInfo2 cacheStore;
    public final TrackingClient config;
    public final Scale parser;
    public final Context context;
    public final ContentSourceFactory storage;
    public final VersionInfo clock;
    public final boolean enabled;

    public AsyncRequestHandler(
            Context context,
            VersionInfo clock,
            AdRequestOptions fetcher,
            Executor executor,
            AdCache cache,
            ContentSourceFactory storage,
            AdLogger logger,
            Scale parser,
            AdRequestInfo2 cacheStore,
            TrackingClient config) {
        // Read once at construction, so a flag changed later does not affect this instance.
        enabled = (Boolean) FlagStoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.ENABLE_FLAG);
        this.context = context;
        this.fetcher = fetcher;
        this.cache = cache;
        this.executor = executor;
        this.clock = clock;
        this.storage = storage;
        this.logger = logger;
        this.parser = parser;
        this.cacheStore = cacheStore;
        this.config = config;
    }

    @Override
    public ListenableFuture2 handle(ResultPair batch, ClockSource source) {
        Completer completer = new Completer();
        final LoadResults loadResults = LoadResults.DEFAULT;
        LoadResults loadResults2 = loadResults;

        // The task gets this handler, the source, the batch and the completer that the listener
        // below also uses.
        FetchTask pair = new FetchTask(this, source, batch, completer);
        Executor executor = this.executor;
        ChainedFuture future = AsyncExecutor.submit(loadResults2, pair, executor);
        // The listener runs on the same executor once the submitted future completes.
        future.addListener(new CompleterListener(1, completer), executor);
        return future;
    }

    @Override
    public boolean canHandle(ResultPair batch, ClockSource source) {
        AdResponse response = source.adResponse;
        // Only a source whose ad response has non-null adHtml is accepted, and a missing response
        // is rejected.
        return response != null && response.adHtml != null;
    }
}
