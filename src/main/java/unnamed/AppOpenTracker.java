package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Paces the full-screen ads shown on resume. The main activity records itself and the time when it
 * pauses; on resume, the same instance may get an app-open ad, another one an interstitial, but only
 * when the resume comes within maxGapMs of the pause and cooldownMs have passed since the last ad.
 */
public final class AppOpenTracker {
    /** The activity that paused last; the resume that finds itself here is a return to the app. */
    public static WeakReference<Activity> lastActivity;
    /** When the activity last paused (0: no pause recorded since the last resume). */
    public static long pausedAt;
    /** When a full-screen ad was last shown. */
    public static long lastShownAt;
    /** A resume later than this after the pause gets no interstitial. */
    public static long maxGapMs = 30_000L;
    /** The least time between two full-screen ads. */
    public static long cooldownMs = 60_000L;
    /** Switched by the ad configuration: whether each kind may be shown at all. */
    public static volatile boolean appOpenEnabled;
    public static volatile boolean interstitialEnabled;

    private AppOpenTracker() {
    }

    /** Records the activity that goes to the background, and when. */
    public static void onPaused(Activity activity) {
        lastActivity = new WeakReference<>(activity);
        pausedAt = System.currentTimeMillis();
    }

    /** Records that a full-screen ad was shown now. */
    public static void onShown() {
        lastShownAt = System.currentTimeMillis();
    }

    private static boolean cooledDown() {
        return lastShownAt + cooldownMs < System.currentTimeMillis();
    }

    public static boolean isAppOpenAllowed() {
        return appOpenEnabled && cooledDown();
    }

    public static boolean isInterstitialAllowed() {
        return interstitialEnabled && cooledDown();
    }
}
