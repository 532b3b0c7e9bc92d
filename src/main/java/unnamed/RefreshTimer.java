package unnamed;

/** The refresh timer's state and interval; SwitchingSupplier kind 3 sets the interval from the setting (minutes). */
public final class RefreshTimer {
    public static final LazyValue2<Long> state = new LazyValue2<>(() -> RefreshTimer.intervalMs);
    public static volatile long intervalMs;

    private RefreshTimer() {
    }
}
