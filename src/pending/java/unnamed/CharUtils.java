package unnamed;

import java.util.Locale;

/** Character helpers. */
public final class CharUtils {
    private CharUtils() {
    }

    /** The title case of {@code c} in {@code locale}, which may be more than one char. */
    public static String titlecase(char c, Locale locale) {
        String upper = String.valueOf(c).toUpperCase(locale);
        if (upper.length() > 1) {
            // A char whose upper case is several chars (like the German sharp s) keeps the first
            // in title case and the rest in lower case.
            return c == 'ŉ' ? upper : upper.charAt(0) + upper.substring(1).toLowerCase(locale);
        }
        char title = Character.toTitleCase(c);
        return title != Character.toUpperCase(c) ? String.valueOf(title) : upper;
    }

    public static String titleCase(char c, Locale locale) {
        return titlecase(c, locale);
    }

    public static String toUpperCase(char c, Locale locale) {
        return String.valueOf(c).toUpperCase(locale);
    }

    public static boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
