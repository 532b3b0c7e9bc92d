package unnamed;

public final class SourceLoader implements SignalSource {
    public final Environment2 executor;
    public final DataSource source;
    public final LoadListener listener;
    public final String tag;

    public SourceLoader(Environment2 environment, DataSource source, LoadListener listener, String str) {
        this.executor = environment;
        this.source = source;
        this.listener = listener;
        this.tag = str;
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
