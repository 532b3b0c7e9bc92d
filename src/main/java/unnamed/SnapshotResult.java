package unnamed;

/**
 * Stand-in for the ad SDK's internals: a snapshot of the ad session's state: its stored payload
 * (empty when none or expired), whether it loaded, whether the SDK is active, whether a request is
 * pending and whether requests are still under the limit.
 */
public final class SnapshotResult {
    public final String payload;
    public final boolean loaded;
    public final boolean active;
    public final boolean hasPending;
    public final boolean underLimit;

    public SnapshotResult(String payload, boolean loaded, boolean active, boolean hasPending, boolean underLimit) {
        this.payload = payload;
        this.loaded = loaded;
        this.active = active;
        this.hasPending = hasPending;
        this.underLimit = underLimit;
    }
}
