package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A task handle that also exposes a CancellationException.
 */
public interface Cancellable extends TaskHandle {
    CancellationException getCancellation2();

    /** Told that a task was cancelled (DispatchingHandler kind 0 tells it). */
    interface Listener {
        void onCancel();
    }
}
