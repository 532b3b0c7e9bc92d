package unnamed;

/**
 * Preferences read once and then kept: cachedFlag is the recommendations switch
 * (PrefKeys.vodRecommendations) as VodRecommender first read it; null until then.
 */
public final class AppPrefs {
    public static volatile Boolean cachedFlag;

    private AppPrefs() {
    }
}
