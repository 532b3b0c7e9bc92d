package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** The time stamp that heads each crash-log line (LogRotator.write); callers lock it to format. */
public final class LogDates {
    public static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    private LogDates() {
    }
}
