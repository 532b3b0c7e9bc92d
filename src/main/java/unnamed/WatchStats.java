package unnamed;

/** The current watch period's statistics: when it started and ended and whether one is running (SwitchingSupplier kind 11 clears them). */
public final class WatchStats {
    public static final SynchronizedLazyImpl<Boolean> state = new SynchronizedLazyImpl<>(() -> WatchStats.active);
    public static volatile long startTime;
    public static volatile long endTime;
    public static volatile boolean active;

    private WatchStats() {
    }
}
