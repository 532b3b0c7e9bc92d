package unnamed;

/** Stand-in for the ad SDK's internals: AdsLogBase (tag "Ads") under the name its level check is called by. */
public final class AdLog extends AdsLogBase {
    private AdLog() {
    }

    public static boolean checkLevel(int level) {
        return isLevelEnabled(level);
    }
}
