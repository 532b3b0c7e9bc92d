package unnamed;

import java.util.concurrent.Executor;

public final class HandlerExecutor2 implements Executor {
    public final Dispatcher.Worker.PostHandler handler;

    public HandlerExecutor2(Dispatcher.Worker.PostHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        this.handler.post(command);
    }
}
