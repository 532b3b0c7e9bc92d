package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("CommentPrefixText" and the index) and nothing is decoded.
 */
public final class CommentPrefixText {
    private CommentPrefixText() {
    }

    public static String decode(int index) {
        return "CommentPrefixText_" + index;
    }
}
