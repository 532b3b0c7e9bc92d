package unnamed;

import android.util.Log;

/** Log lines of the loaders, and the method number of a generated message's call. */
public final class KeyFormatUtils {
    private static final String TAG = "KeyFormatUtils";

    private KeyFormatUtils() {
    }

    public static int toOrdinal(int method) {
        return Logger2.toOrdinal(method);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    /** A failure that the caller goes on after, such as a server that did not answer. */
    public static void report(String message) {
        Log.w(TAG, message);
    }

    /** An error about value, after the words that say what went wrong. */
    public static void reportError(String value, String message) {
        Log.e(TAG, message + value);
    }
}
