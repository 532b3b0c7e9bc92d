package unnamed;

/**
 * The ad reporting switches that the native ad listener reads; no ad service sets them, so each
 * keeps its default (the plainest: off).
 */
public final class ReportingFlags {
    public static final Flag useEventLogger = new Flag("use_event_logger", Boolean.FALSE);
    public static final Flag logNativeAdFailures = new Flag("log_native_ad_failures", Boolean.FALSE);

    private ReportingFlags() {
    }

    /** A named switch and its value. */
    /** The share of caught failures that are reported (ErrorReporter.report); none by default. */
    public static final Flag sampleRate = new Flag("sample_rate", 0.0d);

    public static final class Flag {
        public final String name;
        private final Object value;

        public Flag(String name, Object value) {
            this.name = name;
            this.value = value;
        }

        public Object value() {
            return value;
        }
    }
}
