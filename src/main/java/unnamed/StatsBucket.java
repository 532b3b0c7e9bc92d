package unnamed;

/** Stand-in for the ad SDK's internals: one counter of StatsStore, guarded by its own lock. */
public final class StatsBucket {
    public final Object lock = new Object();
    public int count;
}
