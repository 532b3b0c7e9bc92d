/*
 * Signal source of type 48 that, on every getSignal call, submits a new SignalBuildTask built from
 * itself with argument 1 to its ListeningExecutor and returns the resulting future.
 */
package unnamed;

import java.util.List;

public final class ExecutionTask implements SignalSource {
    public final ListeningExecutor dispatcher;
    public final List items;

    public ExecutionTask(ListeningExecutor executionContext, List data) {
        this.dispatcher = executionContext;
        this.items = data;
    }

    @Override
    public final int getSignalType() {
        return 48;
    }

    @Override
    public final ListenableFuture2 getSignal() {
        SignalBuildTask signalCollector = new SignalBuildTask(this, 1);
        return this.dispatcher.submit(signalCollector);
    }
}
