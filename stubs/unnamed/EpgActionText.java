package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("EpgActionText" and the index) and nothing is decoded.
 */
public final class EpgActionText {
    private EpgActionText() {
    }

    public static String get(int index) {
        return "EpgActionText_" + index;
    }
}
