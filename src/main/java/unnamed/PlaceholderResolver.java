package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function2;

/**
 * The value of one archive-address placeholder for a PlaceholderContext. The placeholder's
 * argument, when it has one (as in "${START:-1h}"), is an offset in seconds, minutes (m), hours (h)
 * or days (d) added to the time it names. Times are Unix seconds; dates and their parts are in the
 * device's time zone.
 */
public final class PlaceholderResolver implements Function2 {
    public static final int TOKEN = 0;
    public static final int START = 1;
    public static final int START_ISO = 2;
    public static final int END = 3;
    public static final int END_ISO = 4;
    public static final int NOW = 5;
    public static final int NOW_ISO = 6;
    public static final int OFFSET = 7;
    public static final int LOGIN = 8;
    public static final int PASSWORD = 9;
    public static final int DURATION = 10;
    public static final int DURATION_MIN = 11;
    public static final int CATCHUP_ID = 12;
    public static final int START_PART = 13;
    public static final int END_PART = 14;

    public final int kind;
    /** For START_PART and END_PART: the date pattern of the part (yyyy, MM, dd, HH, mm or ss). */
    public final String pattern;

    public PlaceholderResolver(int kind) {
        this(kind, null);
    }

    public PlaceholderResolver(int kind, String pattern) {
        this.kind = kind;
        this.pattern = pattern;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        CatchupPlaceholder.PlaceholderContext context = (CatchupPlaceholder.PlaceholderContext) receiver;
        String arg = (String) argument;
        int offset = arg != null ? CatchupPlaceholder.PlaceholderReplacer.parseSeconds(arg) : 0;
        long now = System.currentTimeMillis() / 1000L;
        ProviderRegistry.ProviderEntry entry = context.request;
        switch (kind) {
            case TOKEN:
                return entry != null ? entry.token : null;
            case START:
                return String.valueOf(context.shiftStart + offset);
            case START_ISO:
                return iso(context.shiftStart + offset);
            case END:
                return String.valueOf(context.shiftEnd + offset);
            case END_ISO:
                return iso(context.shiftEnd + offset);
            case NOW:
                return String.valueOf(now + offset);
            case NOW_ISO:
                return iso(now + offset);
            case OFFSET:
                return String.valueOf(now - context.shiftStart + offset);
            case LOGIN:
                return entry != null ? entry.login : null;
            case PASSWORD:
                return entry != null ? entry.pass : null;
            case DURATION:
                return String.valueOf(context.shiftEnd - context.shiftStart);
            case DURATION_MIN:
                return String.valueOf((context.shiftEnd - context.shiftStart) / 60);
            case CATCHUP_ID:
                return context.label;
            case START_PART:
                return new SimpleDateFormat(pattern, Locale.US).format((context.shiftStart + offset) * 1000L);
            default:
                return new SimpleDateFormat(pattern, Locale.US).format((context.shiftEnd + offset) * 1000L);
        }
    }

    private static String iso(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(seconds * 1000L);
    }
}
