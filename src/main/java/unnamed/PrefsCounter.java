package unnamed;

import android.content.Context;

/**
 * The ad SDK's counters kept beside its flags (the "ads_flags" preferences that FlagKeys.initialize
 * opens): DispatchCallable reads "init_without_write" and "crash_without_write" for the crash-count
 * signal. An absent counter reads -1, the value that CrashCountsReporter leaves out.
 */
public final class PrefsCounter {

    private PrefsCounter() {
    }

    public static int readCount(Context context, String key) {
        return context.getSharedPreferences(FlagKeys.PREFS_NAME, Context.MODE_PRIVATE).getInt(key, -1);
    }
}
