package unnamed;

import android.util.Log;

/** A log channel under one tag. */
public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public final void log(String message) {
        Log.d(this.tag, message);
    }
}
