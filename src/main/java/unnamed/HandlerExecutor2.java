/*
 * Executor that runs each command on the Handler's thread, queueing it with post instead of
 * running it inline.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class HandlerExecutor2 implements Executor {
    public final android.os.Handler handler;

    public HandlerExecutor2(android.os.Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        this.handler.post(command);
    }
}
