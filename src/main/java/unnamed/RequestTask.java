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
    }

    @Override
    public void run() {
        ReportDispatcher o = owner;
        PlaybackReporter reporter = o.reporter;
        int tag = o.sourceId;
        reporter.report(tag, token, flags, count, config,
                startMillis / 1000, endMillis / 1000,
                intervalMs, timeoutMs);
    }
}
