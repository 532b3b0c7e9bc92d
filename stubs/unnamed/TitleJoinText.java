package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("TitleJoinText" and the index) and nothing is decoded.
 */
public final class TitleJoinText {
    private TitleJoinText() {
    }

    public static String decode(int index) {
        return "TitleJoinText_" + index;
    }
}
