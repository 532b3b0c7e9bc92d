/*
 * Formats a message with an optional throwable and writes it to Android's log at info, warning or
 * error level. formatMessage walks the throwable's cause chain: if any cause is an
 * UnknownHostException, it uses a one-line note in place of the trace; otherwise it uses the full
 * stack trace with tabs widened to four spaces. The logging methods all hold the one shared lock
 * while they format and write.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;

public final class ExoLog {
    /**
     * Each logging method holds this monitor while it formats and writes, and formatMessage takes
     * it again (Java monitors are reentrant), so calls from several threads run one at a time.
     */
    public static final Object lock = new Object();

    public static String formatMessage(String message, Throwable throwable) {
        String stackTrace;
        if (throwable != null) {
            synchronized (lock) {
                Throwable cause = throwable;
                while (true) {
                    if (cause != null) {
                        if (cause instanceof UnknownHostException) {
                            stackTrace = "UnknownHostException (no network)";
                            break;
                        }
                        cause = cause.getCause();
                    } else {
                        // Only reached when no cause in the chain is an UnknownHostException;
                        // trimming drops the trailing newline so no blank indented line is
                        // appended.
                        stackTrace = Log.getStackTraceString(throwable).trim().replace("\t", "    ");
                        break;
                    }
                }
            }
        } else {
            stackTrace = null;
        }
        // Each trace line is indented two spaces under the message, e.g. "Load failed" with trace
        // "A\nB" gives "Load failed\n  A\n  B\n"; a null or empty trace returns the message
        // unchanged.
        return !TextUtils.isEmpty(stackTrace) ? StringJoiner.concatFour(message, "\n  ", stackTrace.replace("\n", "\n  "), "\n") : message;
    }

    public static void logInfo(String tag, String str) {
        synchronized (lock) {
            Log.i(tag, formatMessage(str, null));
        }
    }

    public static void logMessage(String str) {
        synchronized (lock) {
            formatMessage(str, null);
        }
    }

    public static void logWarning(String tag, String str) {
        synchronized (lock) {
            Log.w(tag, formatMessage(str, null));
        }
    }

    public static void logWarningWithThrowable(String tag, String str, Throwable th) {
        synchronized (lock) {
            Log.w(tag, formatMessage(str, th));
        }
    }

    public static void logError(String tag, String str) {
        synchronized (lock) {
            Log.e(tag, formatMessage(str, null));
        }
    }

    public static void logErrorWithThrowable(String tag, String str, Throwable th) {
        synchronized (lock) {
            Log.e(tag, formatMessage(str, th));
        }
    }
}
