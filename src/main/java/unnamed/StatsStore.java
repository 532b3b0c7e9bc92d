package unnamed;

/** Stand-in for the ad SDK's internals: the store whose bucket counts the opened events StatsListener sees. */
public final class StatsStore {
    public final Object lock = new Object();
    public final StatsBucket bucket = new StatsBucket();
}
