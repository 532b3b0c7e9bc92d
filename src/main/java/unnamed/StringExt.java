/*
 * Static string helpers that keep no state and work only on their arguments. Case-insensitive
 * matching goes through the private indexOf or String.regionMatches, so contains and replace share
 * one search routine. Several public methods only forward to another overload under a second name,
 * for example startsWithFast, endsWithFast, matchesName, replaceIgnoreCase and
 * substringBeforeChar.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** String helpers: prefix and suffix tests, replacing, cutting around a delimiter, trimming. */
public final class StringExt {

    private StringExt() {
    }

    public static String concat(String a, String b) {
        return a.concat(b);
    }

    public static boolean contains(CharSequence s, CharSequence other, boolean ignoreCase) {
        // An empty other matches at index 0, so every s contains it.
        return indexOf(s.toString(), other.toString(), 0, ignoreCase) >= 0;
    }

    public static boolean containsChar(CharSequence s, char c) {
        return s.toString().indexOf(c) >= 0;
    }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        // regionMatches returns false when prefix is longer than s, so no length check is needed
        // first.
        return s.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean startsWith(String s, String prefix) {
        return s.startsWith(prefix);
    }

    public static boolean startsWithFast(String s, String prefix, boolean ignoreCase) {
        return startsWith(s, prefix, ignoreCase);
    }

    public static boolean startsWithIgnoreCase(String s, String prefix, boolean ignoreCase) {
        return startsWith(s, prefix, ignoreCase);
    }

    public static boolean endsWith(String s, String suffix, boolean ignoreCase) {
        // When suffix is longer than s, the start offset is negative, and regionMatches answers
        // that with false.
        return s.regionMatches(ignoreCase, s.length() - suffix.length(), suffix, 0, suffix.length());
    }

    public static boolean endsWith(String s, String suffix) {
        return s.endsWith(suffix);
    }

    public static boolean endsWithFast(String s, String suffix, boolean ignoreCase) {
        return endsWith(s, suffix, ignoreCase);
    }

    /** Null-safe comparison that ignores case. */
    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /** Two titles name the same thing when they are equal but for case. */
    public static boolean matchesName(String a, String b) {
        return equalsIgnoreCase(a, b);
    }

    public static boolean isBlank(CharSequence s) {
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        // An empty sequence has no non-whitespace character, so it counts as blank.
        return true;
    }

    /**
     * Last index of c at or before startIndex, or -1. Bit 2 of mask leaves startIndex at its
     * default, the last index.
     */
    public static int lastIndexOf(CharSequence s, char c, int startIndex, int mask) {
        if ((mask & 2) != 0) {
            startIndex = s.length() - 1;
        }
        // A startIndex past the end is allowed, because String.lastIndexOf then searches from the
        // last character; a negative one gives -1.
        return s.toString().lastIndexOf(c, startIndex);
    }

    public static String removeSuffix(String s, String suffix) {
        // An empty suffix always matches and cuts nothing, so s comes back whole.
        return s.endsWith(suffix) ? s.substring(0, s.length() - suffix.length()) : s;
    }

    public static String replace(String s, String oldValue, String newValue) {
        return replace(s, oldValue, newValue, false);
    }

    /** Replaces every occurrence of oldValue, left to right. */
    public static String replace(String s, String oldValue, String newValue, boolean ignoreCase) {
        int found = indexOf(s, oldValue, 0, ignoreCase);
        if (found < 0) {
            return s;
        }
        // step stops an empty oldValue from matching at the same index forever. Each later search
        // starts after the text just replaced, so matches never overlap: replace("aaa", "aa", "b")
        // gives "ba".
        int step = Math.max(oldValue.length(), 1);
        StringBuilder sb = new StringBuilder(s.length());
        int from = 0;
        do {
            sb.append(s, from, found).append(newValue);
            from = found + oldValue.length();
            // Only an empty oldValue can match at s.length(), and nothing follows it, so the loop
            // stops: replace("ab", "", "-") gives "-a-b-".
            if (found >= s.length()) {
                break;
            }
            found = indexOf(s, oldValue, found + step, ignoreCase);
        } while (found > 0);
        return sb.append(s, Math.min(from, s.length()), s.length()).toString();
    }

    public static String replaceIgnoreCase(String s, String oldValue, String newValue, boolean ignoreCase) {
        return replace(s, oldValue, newValue, ignoreCase);
    }

    /**
     * Splits s at any of the delimiters. limit caps the number of parts (0 for none); bit 4 of
     * mask leaves it at 0.
     */
    public static List<String> split(CharSequence s, char[] delimiters, int limit, int mask) {
        if ((mask & 4) != 0) {
            limit = 0;
        }
        String text = s.toString();
        List<String> parts = new ArrayList<>();
        int from = 0;
        for (int i = 0; i < text.length(); i++) {
            // Once limit - 1 parts are out, the rest of the text, delimiters included, becomes the
            // last part: split("a,b;c", {',', ';'}, 2, 0) gives ["a", "b;c"]. A limit of 0 or less
            // sets no cap.
            if (limit > 0 && parts.size() == limit - 1) {
                break;
            }
            char c = text.charAt(i);
            for (char d : delimiters) {
                if (c == d) {
                    parts.add(text.substring(from, i));
                    from = i + 1;
                    break;
                }
            }
        }
        // The tail after the last delimiter is always added, so empty text gives [""], and a
        // trailing or doubled delimiter yields an empty part.
        parts.add(text.substring(from));
        return parts;
    }

    public static String substringBefore(char delimiter, String s, String missing) {
        int i = s.indexOf(delimiter);
        return i < 0 ? missing : s.substring(0, i);
    }

    /** The part of s before the first delimiter, or all of s when it has none. */
    public static String substringBefore(String s, String delimiter) {
        int i = s.indexOf(delimiter);
        return i < 0 ? s : s.substring(0, i);
    }

    public static String substringBeforeChar(char delimiter, String s, String missing) {
        return substringBefore(delimiter, s, missing);
    }

    public static String substringBeforeLast(char delimiter, String s, String missing) {
        int i = s.lastIndexOf(delimiter);
        return i < 0 ? missing : s.substring(0, i);
    }

    public static String substringAfter(char delimiter, String s, String missing) {
        int i = s.indexOf(delimiter);
        return i < 0 ? missing : s.substring(i + 1);
    }

    public static String substringAfter(String s, String delimiter, String missing) {
        int i = s.indexOf(delimiter);
        // The result starts after the whole delimiter: substringAfter("k=>v", "=>", "") gives "v".
        return i < 0 ? missing : s.substring(i + delimiter.length());
    }

    /** s without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence s) {
        int start = 0;
        int end = s.length();
        // Whitespace here is whatever Character.isWhitespace accepts, the same test isBlank uses.
        while (start < end && Character.isWhitespace(s.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(s.charAt(end - 1))) {
            end--;
        }
        return s.subSequence(start, end);
    }

    public static String trimStart(String s, char c) {
        int start = 0;
        while (start < s.length() && s.charAt(start) == c) {
            start++;
        }
        return s.substring(start);
    }

    public static String trimEnd(String s, char c) {
        int end = s.length();
        // Only the given character is stripped, however often it repeats: trimEnd("1.500", '0')
        // gives "1.5".
        while (end > 0 && s.charAt(end - 1) == c) {
            end--;
        }
        return s.substring(0, end);
    }

    private static int indexOf(String s, String other, int from, boolean ignoreCase) {
        if (!ignoreCase) {
            return s.indexOf(other, from);
        }
        // The case-insensitive path tries each start index with regionMatches and clamps a
        // negative from to 0, as String.indexOf does. If other is longer than s, the loop never
        // runs and -1 comes back.
        for (int i = Math.max(from, 0); i <= s.length() - other.length(); i++) {
            if (s.regionMatches(true, i, other, 0, other.length())) {
                return i;
            }
        }
        return -1;
    }
}
