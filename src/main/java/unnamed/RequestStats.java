package unnamed;

/** Stand-in for the ad SDK's internals: the last ad request's HTTP status code and duration, each under its own lock. */
public final class RequestStats {
    public final Object statusLock = new Object();
    public final Object durationLock = new Object();
    public int statusCode;
    public long duration;
}
