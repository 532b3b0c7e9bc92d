package unnamed;

/**
 * Stand-in for the ad SDK's internals: the per-session request record that SignalTask stamps
 * (under lock) with each request it signals and the time it did. No ad is ever really loaded.
 */
public final class CacheHolder {
    public final Object lock = new Object();
    public final Store store = new Store();

    /** Keeps the last request recorded, its time and how many were recorded. */
    public static final class Store {
        public ServiceRequest lastRequest;
        public long lastTime = -1L;
        public int count;

        public final void record(ServiceRequest request, long time) {
            this.lastRequest = request;
            this.lastTime = time;
            this.count++;
        }
    }
}
