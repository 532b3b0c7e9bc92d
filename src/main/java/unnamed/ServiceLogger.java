package unnamed;

import android.util.Log;

/**
 * A stand-in for the ad SDK's internals: the log of a bound-service client (OverlayServiceBinder),
 * messages under its tag, formatted with their arguments.
 */
public class ServiceLogger implements Logger32 {
    public final String tag;

    public ServiceLogger(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        log(message, new Object[0]);
    }

    @Override
    public void log(String format, Object... args) {
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, args.length == 0 ? format : String.format(java.util.Locale.US, format, args));
        }
    }

    public void logInfo(String message) {
        log(message, new Object[0]);
    }

    public void logError(Throwable error, String message) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, error);
        }
    }
}
