package unnamed;

import android.util.Log;

/** The app's log switch: whether messages of a level (android.util.Log's numbers) are logged. */
public final class LogConfig {
    public static final String TAG = "LogConfig";

    private LogConfig() {
    }

    public static boolean isEnabled(int level) {
        return Log.isLoggable(TAG, level);
    }
}
