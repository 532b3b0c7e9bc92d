package unnamed;

/** Stand-in for the ad SDK's internals: its client log, which writes through Log4. */
public final class AdsLog {
    private AdsLog() {
    }

    public static void error(String message) {
        Log4.error(message);
    }
}
