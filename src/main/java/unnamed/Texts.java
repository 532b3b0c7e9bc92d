package unnamed;

/** Text joins and checks that several classes share. */
public final class Texts {
    private Texts() {
    }

    public static String concat(Object... parts) {
        return StringConcat.concat(parts);
    }

    /** The words, then the number: concat(5, "size: ") is "size: 5". */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    /** The text, or null when it is null or holds only whitespace. */
    public static String nonBlankOrNull(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        return text;
    }

    /** Throws IllegalArgumentException with the words and the number; capacity sizes the message. */
    public static void throwIllegalArgument(int capacity, int value, String prefix) {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(prefix).append(value);
        throw new IllegalArgumentException(builder.toString());
    }

    /**
     * Stand-in for a hidden string of the string de-obfuscator's tables: it is given its own name
     * ("Texts" and the index) and nothing is decoded.
     */
    public static String resolve(int index) {
        return "Texts_" + index;
    }
}
