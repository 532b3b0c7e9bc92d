package unnamed;

import java.util.concurrent.CancellationException;

/** Stops a long build when the thread running it has been interrupted. */
public final class Cancellation {
    private Cancellation() {
    }

    public static void check() {
        if (Thread.currentThread().isInterrupted()) {
            throw new CancellationException("interrupted");
        }
    }
}
