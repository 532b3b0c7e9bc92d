package unnamed;

import android.util.Log;

/** Stand-in for the ad SDK's internals: whether its log writes at a level (android.util.Log's levels, tag "Ads"). */
public final class AdLog {
    private AdLog() {
    }

    public static boolean checkLevel(int level) {
        return Log.isLoggable("Ads", level);
    }
}
