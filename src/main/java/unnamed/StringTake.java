package unnamed;

import java.util.NoSuchElementException;

/** Cuts strings to a number of characters from their start or end. */
public final class StringTake {

    private StringTake() {
    }

    private static int checkCount(int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        }
        return n;
    }

    /** The first n characters, or the whole string when it is shorter. */
    public static String take(int n, String s) {
        return s.substring(0, Math.min(checkCount(n), s.length()));
    }

    public static CharSequence take(CharSequence s, int n) {
        return s.subSequence(0, Math.min(checkCount(n), s.length()));
    }

    public static String takeFirst(int n, String s) {
        return take(n, s);
    }

    /** Cuts s to at most n characters. */
    public static String truncate(int n, String s) {
        return take(n, s);
    }

    /** The last n characters, or the whole string when it is shorter. */
    public static String takeLast(int n, String s) {
        int length = s.length();
        return s.substring(length - Math.min(checkCount(n), length));
    }

    /** All but the first n characters. */
    public static String drop(int n, String s) {
        return s.substring(Math.min(checkCount(n), s.length()));
    }

    public static String dropFirst(int n, String s) {
        return drop(n, s);
    }

    /** All but the last n characters. */
    public static String dropLast(int n, String s) {
        return take(Math.max(s.length() - checkCount(n), 0), s);
    }

    /** The last character; an empty string has none. */
    public static char last(CharSequence s) {
        if (s.length() == 0) {
            throw new NoSuchElementException("Char sequence is empty.");
        }
        return s.charAt(s.length() - 1);
    }

    public static char lastChar(CharSequence s) {
        return last(s);
    }
}
