/*
 * Android logger bound to one tag that formats messages with an optional prefix; the debug paths
 * check both tag length and Log.isLoggable.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

public final class PrefixedLogger {
    public final String tag;
    public final boolean tagValid;
    public String messagePrefix;

    public PrefixedLogger(String tag) {
        Preconditions3.checkNotEmpty(tag, "The log tag cannot be null or empty.");
        this.tag = tag;
        // Tags over 23 characters are marked invalid so the debug paths skip Log.isLoggable, which
        // on older Android versions throws for such tags.
        this.tagValid = tag.length() <= 23;
    }

    public final void logDebug(String format, Object... args) {
        if (tagValid && Log.isLoggable(tag, Log.DEBUG)) {
            formatMessage(format, args);
        }
    }

    public final void logDebugIfEnabled(String format, Object... args) {
        if (tagValid && Log.isLoggable(tag, Log.DEBUG)) {
            formatMessage(format, args);
        }
    }

    /**
     * Logs at error level without checking tagValid.
     */
    public final void logNullBundle(Object... args) {
        String message = formatMessage("Bundle is null", args);
        Log.e(tag, message);
    }

    public final String formatMessage(String format, Object... args) {
        String formatted = format;
        // Without args the format is used verbatim, so a stray % is not parsed.
        if (args.length != 0) {
            formatted = String.format(Locale.ROOT, format, args);
        }
        String prefix = messagePrefix;
        if (TextUtils.isEmpty(prefix)) {
            return formatted;
        }
        String prefixStr = String.valueOf(prefix);
        if (formatted.length() != 0) {
            // E.g. prefix "[x] ", format "id=%d" and arg 5 give "[x] id=5".
            return prefixStr.concat(formatted);
        }
        return new String(prefixStr);
    }
}
