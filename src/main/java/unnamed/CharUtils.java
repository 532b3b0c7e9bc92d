package unnamed;

import java.util.Locale;

/** Character helpers. */
public final class CharUtils {
    private CharUtils() {
    }

    /** The title case of {@code c} in {@code locale}; a char whose upper case is several chars keeps the rest lower. */
    public static String titlecase(char c, Locale locale) {
        String upper = String.valueOf(c).toUpperCase(locale);
        if (upper.length() > 1) {
            return upper.charAt(0) + upper.substring(1).toLowerCase(locale);
        }
        return String.valueOf(Character.toTitleCase(upper.charAt(0)));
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
