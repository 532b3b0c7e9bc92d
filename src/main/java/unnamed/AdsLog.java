package unnamed;

/** Stand-in for the ad SDK's internals: its client log, Log4 under the name its callers use. */
public final class AdsLog extends Log4 {
    private AdsLog() {
    }
}
