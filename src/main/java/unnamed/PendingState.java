package unnamed;

import java.util.Set;

/**
 * The shared state of a future that waits on several inputs, which the helpers of SerialBase
 * update (SetPoolAdapter under its monitor): how many inputs are still pending, and the set that
 * collects what they report, kept once set.
 */
public class PendingState {
    public volatile int pendingCount;
    public volatile Set resultSet;
}
