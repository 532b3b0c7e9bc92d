package unnamed;

/**
 * One snapshot of the progress store to be logged: its bytes and the stamp that tells snapshots
 * apart (DispatchingLambda's default kind logs the current tracker once per stamp).
 */
public final class ProgressTracker {
    public final long stamp;
    private final byte[] data;

    public ProgressTracker(long stamp, byte[] data) {
        this.stamp = stamp;
        this.data = data;
    }

    public byte[] snapshot() {
        return data.clone();
    }
}
