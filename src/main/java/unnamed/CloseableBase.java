package unnamed;

import java.io.Closeable;

/**
 * Adds the Closeable contract to TaskDispatcher for concrete subclasses.
 */
public abstract class CloseableBase extends TaskDispatcher implements Closeable {
    public CloseableBase() {
    }
}
