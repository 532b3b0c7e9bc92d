package unnamed;

/**
 * The purchase offer under the name TaskRunner11 reads it by: the same offer as
 * PremiumManager.purchaseConfig (SettingsScreen2, ActionRunner4), which comes with the licence side;
 * nothing in the tree sets either.
 */
public final class RequestCache {
    public static PlaybackRequest current;

    private RequestCache() {
    }
}
