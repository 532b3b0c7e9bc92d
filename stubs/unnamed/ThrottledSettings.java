package unnamed;

/** Stand-in for the ad SDK's internals: request settings kept with the clock and limit they are throttled by. No ad is ever really loaded. */
public final class ThrottledSettings {
    public final RequestSettings settings;
    public final TimeSource timeSource;
    public final int limit;
    public final boolean strict;

    public ThrottledSettings(RequestSettings settings, TimeSource timeSource, int limit, boolean strict) {
        this.settings = settings;
        this.timeSource = timeSource;
        this.limit = limit;
        this.strict = strict;
    }
}
