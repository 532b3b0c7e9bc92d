/*
 * Static helpers that write messages to android.util.Log under one tag, so every ad-side caller
 * logs alike. The many overloads reduce to four levels. Debug has debug. Info has info and log.
 * Warning has warn, warning and logWarning. Error has error, logError, errorWithCause and
 * logException. The message and the throwable can come in either order. Level checks go through
 * Log.isLoggable.
 */
package unnamed;

import android.util.Log;

/** The ad service's log, under the tag "Ads"; several names lead to the same level. */
public class AdsLogBase {
    public static final String TAG = "Ads";

    /**
     * Protected so the class cannot be instantiated directly but can still be extended, as AdsLog
     * does.
     */
    protected AdsLogBase() {
    }

    public static boolean isLevelEnabled(int level) {
        // Log.isLoggable compares the level with the tag's configured threshold, which is INFO by
        // default, so a DEBUG check is false unless that level is lowered.
        return Log.isLoggable(TAG, level);
    }

    public static boolean logAtLevel(int level) {
        return isLevelEnabled(level);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String message, Throwable error) {
        Log.d(TAG, message, error);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    /**
     * log writes at info level, not debug.
     */
    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void log(String message, Throwable error) {
        Log.i(TAG, message, error);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warning(String message) {
        warn(message);
    }

    public static void logWarning(String message) {
        warn(message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    /**
     * The throwable-first overloads only reorder their arguments and pass them on to the
     * message-first form.
     */
    public static void warn(Throwable error, String message) {
        warn(message, error);
    }

    public static void logWarning(String message, Throwable error) {
        warn(message, error);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message) {
        error(message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void error(Throwable error, String message) {
        error(message, error);
    }

    public static void errorWithCause(Throwable error, String message) {
        error(message, error);
    }

    public static void logError(String message, Throwable error) {
        error(message, error);
    }

    public static void logError(Throwable error, String message) {
        error(message, error);
    }

    public static void logException(String message, Throwable error) {
        error(message, error);
    }

    public static void logException(Throwable error, String message) {
        error(message, error);
    }
}
