package unnamed;

import com.google.common.base.Strings;

/** Message formats of the checks and labels. */
public final class StringFormat {
    private StringFormat() {
    }

    /** Fills each %s of template with the next argument, as Guava's checks do. */
    public static String format(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }

    /** The text, the separator, then the number: appendNumber(3, "Episode", " ") is "Episode 3". */
    public static String appendNumber(int number, String text, String separator) {
        return text + separator + number;
    }
}
