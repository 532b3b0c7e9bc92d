package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for the ad SDK's internals: holds one reference that a task hands on wrapped. */
public final class ReferenceHolder {
    public final AtomicReference reference = new AtomicReference();
}
