package unnamed;

public final class SourceLoader implements SignalSource {
    public final ListeningExecutor executor;
    public final DataSource source;
    public final LoadListener listener;
    public final String tag;

    public SourceLoader(ListeningExecutor environment, DataSource source, LoadListener listener, String str) {
        this.executor = environment;
        this.source = source;
        this.listener = listener;
        this.tag = str;
    }

    /**
     * The form the ad graph builds (ServiceProvider2): the loads run on the background pool that
     * the blocking executor stands for (ServiceExecutors.executor), as ServiceExecutors.authority gives futures
     * for it; the background executor and the request options are not read, as no ad signal is
     * loaded.
     */
    public SourceLoader(Executor2 blockingExecutor, BackgroundExecutor backgroundExecutor, AdRequestOptions options, String str) {
        this(ServiceExecutors.authority, null, null, str);
    }

    @Override
    public final int getSignalType() {
        return 17;
    }

    @Override // unnamed.SignalSource
    public final ListenableFuture2 getSignal() {
        // Work is handed to the executor as a task, so this call only returns a future and loads
        // nothing itself.
        return this.executor.submit(new LoadTask(this, 1));
    }
}
