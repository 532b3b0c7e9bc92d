package unnamed;

/** Stand-in for the ad SDK's internals: the clock an ad's service bundle times its events with. */
public final class AdClock {
    public long now() {
        return System.currentTimeMillis();
    }
}
