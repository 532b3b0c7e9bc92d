package unnamed;

import java.util.regex.Pattern;

/** Patterns of channel names. */
public final class NamePatterns {
    /** A time-shifted copy: the name ends with a "+N" hours offset ("News +1", "Film+2"). */
    private static final Pattern TIME_SHIFT = Pattern.compile(".*\\+\\s?\\d{1,2}\\s*$");

    private NamePatterns() {
    }

    public static boolean isTimeShift(String name) {
        return name != null && TIME_SHIFT.matcher(name).matches();
    }
}
