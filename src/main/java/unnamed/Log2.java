package unnamed;

import android.util.Log;

/**
 * The log and the task helpers that the files reach under this name: a logger for the background
 * work (tags with the "WM-" prefix), the clock offsets, the main-thread handler, and the task
 * scheduling and error reporting that TaskUtils does.
 */
public final class Log2 {
    private static final Log2 LOGGER = new Log2();
    private static final int MAX_TAG_LENGTH = 23;

    /** Offsets added to the system clock (the server's time minus this device's). */
    public static long timeOffset;
    public static long clockOffset;
    public static long offsetMs;
    public static long serverTimeOffsetMillis;
    public static long lastModifiedOffset;
    public static long retryDelay;

    /** The main-thread handler, made on first use. */
    public static final SynchronizedLazy mainHandler = TaskUtils.mainHandler;
    public static final SynchronizedLazy handler = TaskUtils.mainHandler;
    public static final SynchronizedLazy lazyInstance = TaskUtils.mainHandler;
    public static final SynchronizedLazy logger = TaskUtils.mainHandler;

    private Log2() {
    }

    public static Log2 get() {
        return LOGGER;
    }

    /** The tag with the work prefix, cut to the length Android allows. */
    public static String tagWithPrefix(String tag) {
        String full = "WM-" + tag;
        return full.length() <= MAX_TAG_LENGTH ? full : full.substring(0, MAX_TAG_LENGTH);
    }

    public static String tag(String tag) {
        return tagWithPrefix(tag);
    }

    public static String createTag(String tag) {
        return tagWithPrefix(tag);
    }

    /**
     * A debug or verbose line of the background work: below the release build's minimum level, so
     * it writes nothing (the build dropped its tag and message for that reason).
     */
    public void debug() {
    }

    public void log() {
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void debug(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }

    public void warning(String tag, String message) {
        Log.w(tag, message);
    }

    public void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static long currentTimeOffset() {
        return timeOffset;
    }

    public static void logError(Exception exception, String message) {
        TaskUtils.logError(exception, message);
    }

    public static void error(Exception exception, String message) {
        TaskUtils.logError(exception, message);
    }

    public static void report(Exception exception, String message) {
        TaskUtils.logError(exception, message);
    }

    public static void logException(Exception exception) {
        TaskUtils.logException(exception);
    }

    public static void schedule2(KtFunction0 task) {
        TaskUtils.schedule2(task);
    }

    public static void schedule(KtFunction0 task) {
        TaskUtils.schedule2(task);
    }

    public static void runInBackground(KtFunction0 task) {
        TaskUtils.schedule2(task);
    }

    public static void scheduleDelayed(long delay, KtFunction0 task) {
        TaskUtils.scheduleDelayed(delay, task);
    }

    /** Null for a null or blank text, else the text. */
    public static String nullIfBlank(String s) {
        return s == null || StringUtils.isBlank(s) ? null : s;
    }

    public static long daysToMillis(int days) {
        return days * 86400000L;
    }

    public static long hoursToMillis(Integer hours) {
        return hours * 3600000L;
    }

    /** The number in s, or def when s holds none. */
    public static int parseIntOr(int def, String s) {
        if (s == null) {
            return def;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
