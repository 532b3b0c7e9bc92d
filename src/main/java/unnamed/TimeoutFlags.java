package unnamed;

/**
 * The ad signal timeouts read by value (SignalFetcher's token fetch); no ad service sets them, so
 * each keeps the default of every timeout flag, FlagKeys.TIMEOUT_MS.
 */
public final class TimeoutFlags {
    public static final ReportingFlags.Flag signalTimeoutMs = new ReportingFlags.Flag("signal_timeout_ms", Long.valueOf(FlagKeys.TIMEOUT_MS));

    private TimeoutFlags() {
    }
}
