package unnamed;

/**
 * Whether the player may show its timed full-screen ad now (PlayerHudUpdater asks every minute):
 * the interstitial kind is switched on and the pause since the last full-screen ad has passed.
 */
public final class AdsState {
    private AdsState() {
    }

    public static boolean isEnabled() {
        return AppOpenTracker.isInterstitialAllowed();
    }
}
