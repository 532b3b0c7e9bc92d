/*
 * Runnable with two construction forms. The first carries a playback report and, when run,
 * forwards it to the owner's PlaybackReporter with the owner's sourceId. The second only stores a
 * request id, a handler and an executor; its run returns at once, because owner is null.
 */
package unnamed;

public final class RequestTask implements Runnable {
    public final ReportDispatcher owner;
    public final long token;
    public final int flags;
    public final int count;
    public final VideoTrackInfo config;
    public final long startMillis;
    public final long endMillis;
    public final long intervalMs;
    public final long timeoutMs;

    public RequestTask(ReportDispatcher owner, long token, int flags, int count,
                        VideoTrackInfo config, long startMillis, long endMillis,
                        long intervalMs, long timeoutMs) {
        this.owner = owner;
        this.token = token;
        this.flags = flags;
        this.count = count;
        this.config = config;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.intervalMs = intervalMs;
        this.timeoutMs = timeoutMs;
        // The request fields stay null in the report form, so the two forms never share data.
        this.requestId = null;
        this.handler = null;
        this.executor = null;
    }

    /**
     * The ad request of requestId (ServiceFactory kind 1; a stand-in for the ad SDK's internals):
     * its handler and the executor it runs on. Running it makes no request: no ad is loaded here.
     */
    public final String requestId;
    public final RequestHandler handler;
    public final Executor2 executor;

    public RequestTask(String requestId, RequestHandler handler, Executor2 executor) {
        this.owner = null;
        this.token = 0L;
        this.flags = 0;
        this.count = 0;
        this.config = null;
        this.startMillis = 0L;
        this.endMillis = 0L;
        this.intervalMs = 0L;
        this.timeoutMs = 0L;
        this.requestId = requestId;
        this.handler = handler;
        this.executor = executor;
    }

    @Override
    public void run() {
        if (owner == null) {
            return;
        }
        ReportDispatcher o = owner;
        PlaybackReporter reporter = o.reporter;
        int tag = o.sourceId;
        // Start and end are converted from milliseconds to whole seconds by integer division, so
        // 1999 ms becomes 1. Interval and timeout are passed on in milliseconds.
        reporter.report(tag, token, flags, count, config,
                startMillis / 1000, endMillis / 1000,
                intervalMs, timeoutMs);
    }
}
