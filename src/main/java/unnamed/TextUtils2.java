package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * String helpers shaped like the Kotlin text functions that the code calls: searching, splitting
 * and cutting around delimiters. Where a call passes a defaults mask, each set bit takes that
 * parameter's default (bit 1 the ignore-case flag, bit 2 the limit or start index).
 */
public final class TextUtils2 {
    private TextUtils2() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return indexOf(text, other.toString(), 0, ignoreCase) >= 0;
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return contains(text, other, false);
    }

    public static boolean contains(CharSequence text, char ch) {
        return indexOf(text.toString(), ch, 0) >= 0;
    }

    public static boolean containsChar(CharSequence text, char ch) {
        return contains(text, ch);
    }

    public static boolean startsWith(CharSequence text, char ch) {
        return text.length() > 0 && text.charAt(0) == ch;
    }

    public static boolean endsWith(CharSequence text, char ch) {
        return text.length() > 0 && text.charAt(text.length() - 1) == ch;
    }

    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length() - 1;
        while (start <= end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end >= start && Character.isWhitespace(text.charAt(end))) {
            end--;
        }
        return text.subSequence(start, end + 1);
    }

    private static int indexOf(String text, char ch, int start) {
        return text.indexOf(ch, Math.max(start, 0));
    }

    private static int indexOf(CharSequence text, String other, int start, boolean ignoreCase) {
        String haystack = text.toString();
        if (!ignoreCase) {
            return haystack.indexOf(other, Math.max(start, 0));
        }
        int last = haystack.length() - other.length();
        for (int i = Math.max(start, 0); i <= last; i++) {
            if (haystack.regionMatches(true, i, other, 0, other.length())) {
                return i;
            }
        }
        return -1;
    }

    /** The first index of {@code ch} from {@code start} (0 when bit 2 of the mask is set). */
    public static int indexOf(CharSequence text, char ch, int start, int mask) {
        return indexOf(text.toString(), ch, (mask & 2) != 0 ? 0 : start);
    }

    public static int indexOf(CharSequence text, String other, int start, boolean ignoreCase, int mask) {
        return indexOf(text, other, (mask & 2) != 0 ? 0 : start, (mask & 4) != 0 ? false : ignoreCase);
    }

    /** The first index of {@code other}, from the start and case-sensitively as the mask asks. */
    public static int indexOf(int mask, CharSequence text, String other) {
        return indexOf(text, other, 0, false);
    }

    public static String removePrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    public static String removeSuffix(String text, String suffix) {
        return text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
    }

    /** The part before the first {@code ch}, or {@code missing} when there is none. */
    public static String substringBefore(char ch, String text, String missing) {
        int index = text.indexOf(ch);
        return index == -1 ? missing : text.substring(0, index);
    }

    public static String substringBeforeChar(char ch, String text, String missing) {
        return substringBefore(ch, text, missing);
    }

    public static String replaceChar(char ch, String text, String missing) {
        return substringBefore(ch, text, missing);
    }

    public static String substringBefore(String text, String delimiter, String missing) {
        int index = text.indexOf(delimiter);
        return index == -1 ? missing : text.substring(0, index);
    }

    /** The part after the first {@code ch}, or {@code missing} when there is none. */
    public static String substringAfter(char ch, String text, String missing) {
        int index = text.indexOf(ch);
        return index == -1 ? missing : text.substring(index + 1);
    }

    public static String substringAfter(String text, String delimiter, String missing) {
        int index = text.indexOf(delimiter);
        return index == -1 ? missing : text.substring(index + delimiter.length());
    }

    public static String substringAfterDelimiter(String text, String delimiter, String missing) {
        return substringAfter(text, delimiter, missing);
    }

    /** The part after the last {@code ch}, or {@code missing} when there is none. */
    public static String substringAfterLast(char ch, String text, String missing) {
        int index = text.lastIndexOf(ch);
        return index == -1 ? missing : text.substring(index + 1);
    }

    public static String substringAfterLast(String text, String delimiter) {
        int index = text.lastIndexOf(delimiter);
        return index == -1 ? text : text.substring(index + delimiter.length());
    }

    public static String lastSegmentAfter(char ch, String text, String missing) {
        return substringAfterLast(ch, text, missing);
    }

    /** The file extension after the last {@code ch}, lower-cased, or "" when there is none. */
    public static String extension(String text, char ch) {
        return substringAfterLast(ch, text, "").toLowerCase(Locale.ROOT);
    }

    /**
     * Splits around any of the delimiters; with none, the whole text is the one part. A positive
     * limit (unless bit 2 of the mask is set) keeps at most that many parts, the last one holding
     * the rest.
     */
    public static List<String> split(CharSequence text, char[] delimiters, int limit, int mask) {
        String[] strings = new String[delimiters.length];
        for (int i = 0; i < delimiters.length; i++) {
            strings[i] = String.valueOf(delimiters[i]);
        }
        return split(text, strings, limit, mask);
    }

    public static List<String> split(CharSequence text, String[] delimiters, int limit, int mask) {
        int max = (mask & 4) != 0 ? 0 : limit;
        String s = text.toString();
        if (delimiters.length == 0) {
            return Collections.singletonList(s);
        }
        List<String> parts = new ArrayList<>();
        int start = 0;
        while (max <= 0 || parts.size() < max - 1) {
            int best = -1;
            int bestLength = 0;
            for (String delimiter : delimiters) {
                if (delimiter.isEmpty()) {
                    continue;
                }
                int index = s.indexOf(delimiter, start);
                if (index != -1 && (best == -1 || index < best)) {
                    best = index;
                    bestLength = delimiter.length();
                }
            }
            if (best == -1) {
                break;
            }
            parts.add(s.substring(start, best));
            start = best + bestLength;
        }
        parts.add(s.substring(start));
        return parts;
    }

    public static List<String> splitChars(CharSequence text, char[] delimiters, int limit, int mask) {
        return split(text, delimiters, limit, mask);
    }

    public static List<String> splitStrings(CharSequence text, String[] delimiters, int limit, int mask) {
        return split(text, delimiters, limit, mask);
    }
}
