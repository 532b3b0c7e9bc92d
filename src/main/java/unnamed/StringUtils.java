/*
 * Static text helpers: whitespace tests and trimming, prefix and suffix removal, lookups before or
 * after a delimiter with a fallback value, searching and replacing with optional case folding,
 * splitting, and padding. Many public methods only forward to a core method (trim, the masked
 * indexOf, substringBefore and substringAfter, split, trimChars), so a change in behaviour belongs
 * in that core method. The int mask arguments follow the class comment: bit 2 ignores the start
 * index and searches from 0, and bit 4 drops the case flag or the limit. Most helpers dereference
 * their text, so a null text throws; isBlank(String), isEmpty, emptyToNull, trimToNull,
 * getTrimToNull and nullIfBlank return a result for null instead.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * String helpers in the forms the files call them. Where a call ends in an int mask, the mask
 * tells which of the arguments before it were left at their defaults (start index 0, case
 * sensitive, no limit); the helpers read those arguments the same way.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * An empty sequence counts as blank. A null sequence throws here; the String overload below
     * checks for null first.
     */
    public static boolean isBlank(CharSequence s) {
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isBlank(String s) {
        // The cast picks the CharSequence overload; without it the call would resolve to this
        // method again and recurse.
        return s == null || isBlank((CharSequence) s);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static String emptyToNull(String s) {
        return s == null || s.isEmpty() ? null : s;
    }

    /** The trimmed text, or null when nothing but white space is left. */
    public static String trimToNull(String s) {
        if (s == null) {
            return null;
        }
        String t = trim(s).toString();
        return t.isEmpty() ? null : t;
    }

    /** The text without white space (Character.isWhitespace) at both ends. */
    public static CharSequence trim(String s) {
        // Two indexes move inward from each end. For " a " start ends at 1 and end at 2, which
        // gives "a".
        int start = 0;
        int end = s.length();
        while (start < end && Character.isWhitespace(s.charAt(start))) {
            start++;
        }
        // The end > start guard keeps an all-blank text such as "  " from walking end past start,
        // so it yields "" and not an exception.
        while (end > start && Character.isWhitespace(s.charAt(end - 1))) {
            end--;
        }
        return s.substring(start, end);
    }

    public static String trimWhitespace(String s) {
        return trim(s).toString();
    }

    public static CharSequence trimmed(String s) {
        return trim(s);
    }

    /** The text without the given characters at its end. */
    public static String trimEnd(String s, char... chars) {
        // With no chars given nothing is stripped; for ("a//", '/') end drops from 3 to 1, which
        // gives "a".
        int end = s.length();
        while (end > 0 && indexOf(chars, s.charAt(end - 1)) >= 0) {
            end--;
        }
        return s.substring(0, end);
    }

    private static int indexOf(char[] chars, char c) {
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == c) {
                return i;
            }
        }
        return -1;
    }

    public static String removeSuffix(String s, String suffix) {
        // An empty suffix leaves s as it is.
        return !suffix.isEmpty() && s.endsWith(suffix) ? s.substring(0, s.length() - suffix.length()) : s;
    }

    /** The text without the prefix; the three-argument form ignores its third argument. */
    public static String removePrefix(String s, String prefix) {
        // An empty prefix always matches and substring(0) gives back the whole text, so s comes
        // back unchanged.
        return s.startsWith(prefix) ? s.substring(prefix.length()) : s;
    }

    public static String removePrefix(String s, String prefix, String unused) {
        return removePrefix(s, prefix);
    }

    public static String replace(String s, String oldValue, String newValue) {
        return s.replace(oldValue, newValue);
    }

    /** contains on any char sequence (FileUrlInterceptor passes its URL as one). */
    public static boolean contains(CharSequence s, String other, boolean ignoreCase) {
        return contains(s.toString(), other, ignoreCase);
    }

    public static boolean contains(String s, String other, boolean ignoreCase) {
        // Mask 0 means the start index 0 and the ignoreCase flag given here are both used.
        return indexOf(s, other, 0, ignoreCase, 0) >= 0;
    }

    public static boolean containsString(String s, String other, boolean ignoreCase) {
        return contains(s, other, ignoreCase);
    }

    public static boolean contains(String s, char c) {
        return s.indexOf(c) >= 0;
    }

    public static boolean containsChar(String s, char c) {
        return contains(s, c);
    }

    public static boolean startsWith(String s, char c) {
        // An empty text gives false and does not throw.
        return s.length() > 0 && s.charAt(0) == c;
    }

    public static boolean startsWithChar(String s, char c) {
        return startsWith(s, c);
    }

    public static boolean endsWith(String s, char c) {
        return s.length() > 0 && s.charAt(s.length() - 1) == c;
    }

    /** Index of c from startIndex (0 when bit 2 of the mask is set), or -1. */
    public static int indexOf(String s, char c, int startIndex, int mask) {
        // A negative startIndex is clamped to 0; with bit 2 set, a startIndex of 5 is ignored and
        // the search starts at 0.
        return s.indexOf(c, (mask & 2) != 0 ? 0 : Math.max(0, startIndex));
    }

    public static int indexOfChar(String s, char c, int startIndex, int mask) {
        return indexOf(s, c, startIndex, mask);
    }

    /** Index of other from startIndex, optionally ignoring case (mask bits 2 and 4 leave them at 0 and false). */
    public static int indexOf(String s, String other, int startIndex, boolean ignoreCase, int mask) {
        // Bit 2 replaces the caller's start with 0, and bit 4 forces a case-sensitive match.
        int from = (mask & 2) != 0 ? 0 : Math.max(0, startIndex);
        boolean ic = (mask & 4) == 0 && ignoreCase;
        if (!ic) {
            return s.indexOf(other, from);
        }
        // The bound keeps each candidate region inside s. For ("Hello", "LL", 0, true, 0), the
        // first region that matches ignoring case is at index 2, so the method returns 2.
        for (int i = from; i + other.length() <= s.length(); i++) {
            if (s.regionMatches(true, i, other, 0, other.length())) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOfString(String s, String other, int startIndex, boolean ignoreCase, int mask) {
        return indexOf(s, other, startIndex, ignoreCase, mask);
    }

    /** Index of the last occurrence of other (the search runs from the end), or -1. */
    public static int indexOfString(int mask, String s, String other) {
        // The mask is not read; the search always finds the last occurrence in the whole text.
        return s.lastIndexOf(other);
    }

    public static String substringBefore(char delimiter, String s, String missing) {
        int i = s.indexOf(delimiter);
        // For ('?', "a?b", "x") the result is "a"; when no '?' is present it is "x".
        return i < 0 ? missing : s.substring(0, i);
    }

    public static String substringBefore(String s, String delimiter) {
        int i = s.indexOf(delimiter);
        // Unlike the char form, a missing delimiter returns the whole text, not a fallback.
        return i < 0 ? s : s.substring(0, i);
    }

    /** Kotlin's substringBefore(delimiter, missing): GroupLoader takes the head of its url setting. */
    public static String replaceOrDefault(String s, String delimiter, String missing) {
        // Nothing is replaced: the result is the text before the first delimiter, or missing when
        // the delimiter is absent.
        int i = s.indexOf(delimiter);
        return i < 0 ? missing : s.substring(0, i);
    }

    public static String substringBeforeOr(char delimiter, String s, String missing) {
        return substringBefore(delimiter, s, missing);
    }

    public static String substringBeforeChar(char delimiter, String s, String missing) {
        return substringBefore(delimiter, s, missing);
    }

    public static String substringAfter(char delimiter, String s, String missing) {
        int i = s.indexOf(delimiter);
        // i + 1 steps over the single delimiter character.
        return i < 0 ? missing : s.substring(i + 1);
    }

    public static String substringAfter(String s, String delimiter, String missing) {
        int i = s.indexOf(delimiter);
        // Skips the full delimiter length, so ("k=v", "=", "") gives "v".
        return i < 0 ? missing : s.substring(i + delimiter.length());
    }

    public static String substringAfterChar(char delimiter, String s, String missing) {
        return substringAfter(delimiter, s, missing);
    }

    public static String afterChar(char delimiter, String s, String missing) {
        return substringAfter(delimiter, s, missing);
    }

    /** Drops what stands before the first separator, e.g. a leading zero hour "0:12:34" gives "12:34". */
    public static String shortenBySeparator(char separator, String s, String missing) {
        return substringAfter(separator, s, missing);
    }

    public static String substringAfterLastOr(char delimiter, String s, String missing) {
        // Uses the last occurrence, so ('.', "a.b.c", "") gives "c".
        int i = s.lastIndexOf(delimiter);
        return i < 0 ? missing : s.substring(i + 1);
    }

    public static String lastSegmentOr(char delimiter, String s, String missing) {
        return substringAfterLastOr(delimiter, s, missing);
    }

    /** The parts of s between the delimiters; limit 0 means no limit (the last part keeps the rest). */
    public static List<String> split(CharSequence s, char[] delimiters, int limit, int mask) {
        // Each char becomes a one-character String, so the String[] overload does all the
        // splitting.
        String[] strings = new String[delimiters.length];
        for (int i = 0; i < delimiters.length; i++) {
            strings[i] = String.valueOf(delimiters[i]);
        }
        return split(s, strings, limit, mask);
    }

    public static List<String> split(CharSequence cs, String[] delimiters, int limit, int mask) {
        String s = cs.toString();
        // Bit 4 turns the limit off, leaving max at 0, which means unlimited.
        int max = (mask & 4) != 0 ? 0 : limit;
        ArrayList<String> parts = new ArrayList<>();
        int start = 0;
        int pos = 0;
        // The loop stops once max - 1 parts are collected, and the last part keeps the rest. For
        // ("a,b,c", [","], 2, 0) it adds "a", stops, then adds "b,c".
        while (pos <= s.length() && (max == 0 || parts.size() < max - 1)) {
            int foundAt = -1;
            String found = null;
            // At each position the delimiters are tried in array order and the first match wins,
            // so if one delimiter is a prefix of another, their order decides the split. The <=
            // bound lets an empty delimiter match at the end of the text.
            for (int i = pos; i <= s.length() && foundAt < 0; i++) {
                for (String d : delimiters) {
                    if (s.startsWith(d, i)) {
                        foundAt = i;
                        found = d;
                        break;
                    }
                }
            }
            // With no further delimiter the remainder becomes the last part, so an empty text
            // gives [""].
            if (foundAt < 0) {
                break;
            }
            parts.add(s.substring(start, foundAt));
            start = foundAt + found.length();
            // An empty delimiter leaves start at foundAt, so pos moves one step to avoid matching
            // the same spot forever. ("ab", [""]) yields "", "a", "b" and then a trailing "".
            pos = found.isEmpty() ? foundAt + 1 : start;
        }
        // The remainder is always added, so "a," gives ["a", ""].
        parts.add(s.substring(start));
        return parts;
    }

    public static List<String> split$default(CharSequence s, String[] delimiters, int limit, int mask) {
        return split(s, delimiters, limit, mask);
    }

    public static List<String> splitStrings(String s, String[] delimiters, int limit, int mask) {
        return split(s, delimiters, limit, mask);
    }

    public static List<String> splitChars(String s, char[] delimiters, int limit, int mask) {
        return split(s, delimiters, limit, mask);
    }

    public static Long toLongOrNull(int radix, String s) {
        try {
            // A null text, an empty text, a value outside the long range or a bad radix all throw
            // NumberFormatException, so each of them gives null.
            return Long.parseLong(s, radix);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Appends prefix and the rest of s from startIndex, and gives the whole text. */
    public static String appendFrom(StringBuilder sb, String prefix, String s, int startIndex) {
        // The builder is changed in place, and the returned text includes whatever the builder
        // already held.
        sb.append(prefix);
        sb.append(s.substring(startIndex));
        return sb.toString();
    }

    public static String substringAfterLast(char delimiter, String s, String missing) {
        return substringAfterLastOr(delimiter, s, missing);
    }

    public static String substringBeforeLast(char delimiter, String s, String missing) {
        int i = s.lastIndexOf(delimiter);
        // Uses the last delimiter, so ('/', "a/b/c", "") gives "a/b".
        return i < 0 ? missing : s.substring(0, i);
    }

    public static boolean containsText(String s, String other, boolean ignoreCase) {
        return contains(s, other, ignoreCase);
    }

    public static String substringBeforeText(String s, String delimiter) {
        return substringBefore(s, delimiter);
    }

    /** null for a null or blank text, else the text unchanged. */
    public static String nullIfBlank(String s) {
        // Null is checked first, and isBlank covers the empty and all-whitespace cases.
        return s == null || isBlank(s) ? null : s;
    }

    public static String getTrimToNull(String s) {
        return trimToNull(s);
    }

    /** Only A-Z change; other characters stay as they are. */
    public static String toLowerAscii(String s) {
        // Only ASCII letters change and no locale is involved, so "ÄB" gives "Äb".
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= 'A' && chars[i] <= 'Z') {
                chars[i] = (char) (chars[i] + ('a' - 'A'));
            }
        }
        return new String(chars);
    }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        // regionMatches returns false when the prefix is longer than s, so the method does not
        // throw.
        return s.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean endsWith(String s, String suffix, boolean ignoreCase) {
        // A suffix longer than s makes the offset negative, and regionMatches returns false for
        // that.
        return s.regionMatches(ignoreCase, s.length() - suffix.length(), suffix, 0, suffix.length());
    }

    /** Every occurrence of oldValue, matched with or without case, becomes newValue. */
    public static String replace(String s, String oldValue, String newValue, boolean ignoreCase) {
        if (!ignoreCase) {
            return s.replace(oldValue, newValue);
        }
        // With no match the original string is returned and no builder is created.
        int at = indexOf(s, oldValue, 0, true, 0);
        if (at < 0) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s.length());
        int from = 0;
        // A step of at least 1 keeps an empty oldValue from matching the same index again; matches
        // do not overlap because the next search starts after the current one.
        int step = Math.max(oldValue.length(), 1);
        while (at >= 0) {
            sb.append(s, from, at).append(newValue);
            from = at + oldValue.length();
            // The loop ends once a match sits at the end of the text, which only an empty oldValue
            // can reach. ("ab", "", "-", true) gives "-a-b-".
            if (at >= s.length()) {
                break;
            }
            // For ("aXbx", "x", "-", true) the matches are at 1 and 3, which gives "a-b-".
            at = indexOf(s, oldValue, at + step, true, 0);
        }
        // Copies the text after the last match, if there is any.
        if (from < s.length()) {
            sb.append(s, from, s.length());
        }
        return sb.toString();
    }

    /** The text without any of the given characters at either end. */
    public static String trimChars(String s, char... chars) {
        int start = 0;
        int end = s.length();
        // Works like trim, but on the given character set; the end > start guard again stops a
        // text made only of those characters at "".
        while (start < end && indexOfAny(chars, s.charAt(start))) {
            start++;
        }
        while (end > start && indexOfAny(chars, s.charAt(end - 1))) {
            end--;
        }
        return s.substring(start, end);
    }

    private static boolean indexOfAny(char[] chars, char c) {
        // Returns true when c is among chars; an empty array matches nothing.
        for (char x : chars) {
            if (x == c) {
                return true;
            }
        }
        return false;
    }

    public static String beforeDelimiter(String s, String delimiter) {
        return substringBefore(s, delimiter);
    }

    public static int indexOfSubstring(String s, String other, int startIndex, boolean ignoreCase, int mask) {
        return indexOf(s, other, startIndex, ignoreCase, mask);
    }

    /** The mask leaves start index 0 and case-sensitive matching at their defaults. */
    public static int indexOfSubstring(int mask, String s, String other) {
        // ORing in 6 sets bits 2 and 4, so the start index is always 0 and matching is always
        // case-sensitive, whatever the caller's mask holds.
        return indexOf(s, other, 0, false, mask | 6);
    }

    public static int indexOfCharFrom(String s, char c, int startIndex, int mask) {
        return indexOf(s, c, startIndex, mask);
    }

    /** The last index of c at or before startIndex (the end when the mask leaves it out), or -1. */
    public static int lastIndexOfChar(String s, char c, int startIndex, int mask) {
        // Without bit 2, a startIndex at or beyond the end searches the whole text, and a negative
        // one gives -1.
        return s.lastIndexOf(c, (mask & 2) != 0 ? s.length() - 1 : startIndex);
    }

    /** s with pad in front until it is length characters long; a longer s stays as it is. */
    public static String padStart(char pad, int length, String s) {
        // A negative target length is rejected before any work is done.
        if (length < 0) {
            throw new IllegalArgumentException("Desired length " + length + " is less than zero.");
        }
        // A text that is already long enough is never truncated.
        if (length <= s.length()) {
            return s;
        }
        StringBuilder sb = new StringBuilder(length);
        // Appends length - s.length() pad characters, so ('0', 3, "7") gives "007".
        for (int i = s.length(); i < length; i++) {
            sb.append(pad);
        }
        return sb.append(s).toString();
    }

    public static String trimChar(String s, char c) {
        return trimChars(s, c);
    }

    public static String stripSeparators(String s, char... chars) {
        return trimChars(s, chars);
    }

    /** The text without any of the given characters at its start. */
    public static String trimLeadingChars(String s, char... chars) {
        int start = 0;
        // Stops at the first character not in chars, or at the end of the text.
        while (start < s.length() && indexOfAny(chars, s.charAt(start))) {
            start++;
        }
        return s.substring(start);
    }

    public static String stripLeading(String s, char c) {
        return trimLeadingChars(s, c);
    }

    public static String extensionOf(char delimiter, String s, String missing) {
        return substringAfterLastOr(delimiter, s, missing);
    }

    public static String afterLast(char delimiter, String s, String missing) {
        return substringAfterLastOr(delimiter, s, missing);
    }

    public static String beforeLast(char delimiter, String s, String missing) {
        return substringBeforeLast(delimiter, s, missing);
    }

    public static String splitFirst(char delimiter, String s, String missing) {
        return substringBefore(delimiter, s, missing);
    }

    public static String splitRest(char delimiter, String s, String missing) {
        return substringAfter(delimiter, s, missing);
    }

    public static boolean endsWithChar(String s, char c) {
        return endsWith(s, c);
    }

    public static boolean matchesSuffix(String s, String suffix, boolean ignoreCase) {
        int start = s.length() - suffix.length();
        // The start >= 0 check rejects a suffix longer than s before regionMatches is called.
        return start >= 0 && s.regionMatches(ignoreCase, start, suffix, 0, suffix.length());
    }

    public static String replaceChar(String s, char oldChar, char newChar) {
        return s.replace(oldChar, newChar);
    }

    public static String stripPrefix(String s, String prefix) {
        return removePrefix(s, prefix);
    }

    public static CharSequence trimSequence(String s) {
        return trim(s);
    }

    public static CharSequence trimSpaces(String s) {
        return trim(s);
    }

    public static CharSequence getTrimmed(String s) {
        return trim(s);
    }

    /** The text without white space at its start. */
    public static CharSequence trimStart(String s) {
        int start = 0;
        // Only the leading white space is dropped; trailing white space stays.
        while (start < s.length() && Character.isWhitespace(s.charAt(start))) {
            start++;
        }
        return s.substring(start);
    }

    public static List<String> splitByChars(String s, char[] delimiters, int limit, int mask) {
        return split(s, delimiters, limit, mask);
    }

    public static List<String> splitPath(String s, char delimiter) {
        // Limit 0 and mask 0 split at every delimiter, so "/a/b" gives ["", "a", "b"].
        return split(s, new char[]{delimiter}, 0, 0);
    }
}
