package unnamed;

import java.util.concurrent.Executor;

/** An ad graph listener target (ServiceFactory19 kind 1) that holds its executor; it hands nothing on. */
public final class ExecutorHolder implements ListenerTarget {
    public final Executor executor;

    public ExecutorHolder(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void handle() {
    }
}
