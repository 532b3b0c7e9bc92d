package unnamed;

import android.content.Context;
import android.util.Log;

/** A stand-in for the ad SDK's internals: no ad is ever loaded, so errors of an ad view go to the log. */
public final class AdLogger {
    private static final AdLogger INSTANCE = new AdLogger();

    public static AdLogger get(Context context) {
        return INSTANCE;
    }

    /** Logs a failure that the ad SDK reports by its number only. */
    public static void report(int code) {
        Log.w("Ads", "Ad SDK failure " + code);
    }

    public void error(String where, Throwable error) {
        Log.e("Ads", where, error);
    }
}
