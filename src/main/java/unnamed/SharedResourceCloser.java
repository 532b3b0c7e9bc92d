package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Closes the shared resource it refers to (ResourceCloser.close). */
public class SharedResourceCloser extends ResourceCloser {
    public final AtomicReference<CloseableResource> resourceRef;

    public SharedResourceCloser(CloseableResource resource) {
        this.resourceRef = new AtomicReference<>(resource);
    }
}
