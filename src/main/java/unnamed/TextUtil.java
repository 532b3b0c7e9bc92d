package unnamed;

import java.util.Locale;

/** Small text joins and clean-ups that the string templates of the code were compiled into. */
public final class TextUtil {
    private TextUtil() {
    }

    /** prefix followed by value, e.g. ("--sub-margin=", 5) gives "--sub-margin=5". */
    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    /** value between before and after. */
    public static String surround(int value, String before, String after) {
        return before + value + after;
    }

    /** The parts one after the other. */
    public static String concat(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            text.append(part);
        }
        return text.toString();
    }

    /** Appends the parts to builder, in order, and gives builder back. */
    public static StringBuilder appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /** text in lower case by the rules of no language, so that "I" is always "i". */
    public static String toLowerInvariant(String text) {
        return text.toLowerCase(Locale.US);
    }

    /** text without the spaces around it; null when nothing is left. */
    public static String clean(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }
}
