package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("JoinSeparators" and the index) and nothing is decoded.
 */
public final class JoinSeparators {
    private JoinSeparators() {
    }

    public static String get(int index) {
        return "JoinSeparators_" + index;
    }
}
