package unnamed;

/** Stand-in for the ad SDK's internals: the two timings (from the preload flags) a preloader schedules its work by. */
public final class PreloadTimings {
    public final long first;
    public final long second;

    public PreloadTimings(long first, long second) {
        this.first = first;
        this.second = second;
    }
}
