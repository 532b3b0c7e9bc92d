package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * A screen model that outlives its screen (androidx's class of this name): the values tagged on it and
 * the resources attached to it are closed when its store clears it (ViewModelStore.closeAll), and
 * release is its own clean-up, run last.
 */
public class ViewModel {
    public final HashMap tags = new HashMap();
    public final LinkedHashSet closeables = new LinkedHashSet();
    public volatile boolean cleared;

    /** Closes value when it is a Closeable; a failure to close is rethrown unchecked. */
    public static void closeQuietly(Object value) {
        if (value instanceof Closeable) {
            try {
                ((Closeable) value).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Called once the model is cleared; a model that holds something overrides it. */
    public void release() {
    }
}
