package unnamed;

import java.util.List;

public final class ExecutionTask implements zo8 {
    public final fc9 dispatcher;
    public final List items;

    public ExecutionTask(fc9 executionContext, List data) {
        this.dispatcher = executionContext;
        this.items = data;
    }

    @Override
    public final int K() {
        return 48;
    }

    @Override
    public final ListenableFuture2 L() {
        n98 signalCollector = new n98(1, this);
        return this.dispatcher.J(signalCollector);
    }
}
