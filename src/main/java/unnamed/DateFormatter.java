package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats a signed span of time given in milliseconds (a time shift from UTC, a delay step) as
 * hours:minutes:seconds, the form that DateFormats.parseTimeOffset reads back; a negative span
 * gets a leading minus and a span under an hour leaves the hours out.
 */
public final class DateFormatter {
    public static final SynchronizedLazyImpl<SimpleDateFormat> formatter = new SynchronizedLazyImpl<>(() -> {
        SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    });
    public static final SynchronizedLazyImpl<SimpleDateFormat> FORMAT = formatter;

    /** The date format of a playlist's refresh-at attribute (its pattern is a hidden string), one per thread. */
    public static final Shared shared = new Shared(DateFormatStrings.decode(0));

    private DateFormatter() {
    }

    /** A date format shared by its callers, one copy per thread (SimpleDateFormat keeps state while parsing). */
    public static final class Shared {
        public final ThreadLocal<SimpleDateFormat> formatter;

        public Shared(String pattern) {
            this.formatter = ThreadLocal.withInitial(() -> new SimpleDateFormat(pattern, Locale.US));
        }
    }

    public static String format(long millis) {
        long span = Math.abs(millis);
        long hours = span / 3600000L;
        SimpleDateFormat minutesSeconds = formatter.getValue();
        String rest;
        synchronized (minutesSeconds) {
            rest = minutesSeconds.format(span % 3600000L);
        }
        String text = hours > 0 ? hours + ":" + rest : rest;
        return millis < 0 ? "-" + text : text;
    }
}
