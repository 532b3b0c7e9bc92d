package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The shared state of a future that waits on several inputs, which the helpers of SerialBase
 * update (SetPoolAdapter under its monitor): how many inputs are still pending, and the set that
 * collects what they report, kept once set. As an ad config's pending batch (ClockSource.pending,
 * PageLifecycleHandler) it also says whether the batch is complete and holds its items.
 */
public class PendingState {
    public volatile int pendingCount;
    public volatile Set resultSet;
    public volatile boolean ready;
    public final List items = new ArrayList();
}
