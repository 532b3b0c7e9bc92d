package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource38" and the index) and nothing is decoded.
 */
public final class StringSource38 {
    private StringSource38() {
    }

    public static String decode(int index) {
        return "StringSource38_" + index;
    }
}
