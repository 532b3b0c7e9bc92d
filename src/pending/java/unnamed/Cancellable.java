package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A task handle that also exposes a CancellationException.
 */
public interface Cancellable extends TaskHandle {
    CancellationException getCancellation2();
}
