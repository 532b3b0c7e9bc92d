package unnamed;

/** The refresh timer's state and interval; SwitchingSupplier kind 3 sets the interval from the setting (minutes). */
public final class RefreshTimer {
    public static final SynchronizedLazyImpl<Long> state = new SynchronizedLazyImpl<>(() -> RefreshTimer.intervalMs);
    public static volatile long intervalMs;

    private RefreshTimer() {
    }
}
