package unnamed;

/** Stand-in for the ad SDK's internals: whether a paid event was reported for the ad; reset clears it. */
public final class PaidEventTracker {
    public boolean reported;

    public synchronized void reset() {
        reported = false;
    }
}
