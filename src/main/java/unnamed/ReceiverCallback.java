package unnamed;

import java.util.concurrent.Executor;

/** Runs a callback of the measurement API on the thread that delivers it (Runnable::run). */
public final class ReceiverCallback implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
