package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringJoiner2" and the index) and nothing is decoded.
 */
public final class StringJoiner2 {
    private StringJoiner2() {
    }

    public static String decode(int index) {
        return "StringJoiner2_" + index;
    }
}
