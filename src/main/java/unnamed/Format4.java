package unnamed;

import java.io.EOFException;

/**
 * Text joining and error helpers that many classes share. The four-part forms with an int first
 * put the int after its label ("Index:" 3 ", Size:" 5 gives "Index:3, Size:5"); the forms with a
 * number and a word give "5 seconds"; the other forms join their parts in order. The builder forms
 * start a StringBuilder that the caller goes on appending to.
 */
public final class Format4 {
    private Format4() {
    }

    // Two ints, each after its label.
    public static String format(int first, String firstLabel, int second, String secondLabel) {
        return firstLabel + first + secondLabel + second;
    }

    public static String concat(int first, String firstLabel, int second, String secondLabel) {
        return format(first, firstLabel, second, secondLabel);
    }

    public static String join(int first, String firstLabel, int second, String secondLabel) {
        return format(first, firstLabel, second, secondLabel);
    }

    // A number, a separator and a word.
    public static String format(int number, String separator, String word) {
        return number + separator + word;
    }

    public static String concat(int number, String separator, String word) {
        return format(number, separator, word);
    }

    /** The five texts one after the other (a null shows as "null", as string concatenation does). */
    public static String join(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static String join(int number, String separator, String word) {
        return format(number, separator, word);
    }

    public static String joinNumber(int number, String separator, String word) {
        return format(number, separator, word);
    }

    // Parts joined in order.
    public static String concat(Object a, String b, Object c, String d, Object e) {
        return String.valueOf(a) + b + c + d + e;
    }

    public static String concat5(Object a, String b, Object c, String d, Object e) {
        return concat(a, b, c, d, e);
    }

    public static String join(Object a, String b, Object c, String d, Object e) {
        return concat(a, b, c, d, e);
    }

    // Builders.
    public static StringBuilder builder(Object start) {
        return new StringBuilder(String.valueOf(start));
    }

    public static StringBuilder newBuilder(Object start) {
        return builder(start);
    }

    public static StringBuilder builderOf(Object start) {
        return builder(start);
    }

    public static StringBuilder concatLabel(Object start) {
        return builder(start);
    }

    public static StringBuilder create(Object start) {
        return builder(start);
    }

    public static StringBuilder format(Object start) {
        return builder(start);
    }

    public static StringBuilder startBuilder(Object start) {
        return builder(start);
    }

    public static StringBuilder startBuilder(String a, Object b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static StringBuilder builderOf(String a, Object b, String c) {
        return startBuilder(a, b, c);
    }

    public static StringBuilder concat(String a, Object b, String c) {
        return startBuilder(a, b, c);
    }

    // Errors.
    /** A sequence of the wrong length. */
    public static void badSize(int size, String message) {
        throw new IllegalArgumentException(message + size);
    }

    /** A reader asked for a state it cannot be in. */
    public static void fail() {
        throw new IllegalStateException();
    }

    /** The input ended where more data had to follow. */
    public static void onEndOfInput() throws EOFException {
        throw new EOFException();
    }

    public static void onUnexpectedEndOfInput() throws EOFException {
        onEndOfInput();
    }

    public static void waitForData() throws EOFException {
        onEndOfInput();
    }

    public static void skip() throws EOFException {
        onEndOfInput();
    }
}
