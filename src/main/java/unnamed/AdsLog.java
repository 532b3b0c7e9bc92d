package unnamed;

/** Stand-in for the ad SDK's internals: its client log, AdsLogBase under the name its callers use. */
public final class AdsLog extends AdsLogBase {
    private AdsLog() {
    }
}
