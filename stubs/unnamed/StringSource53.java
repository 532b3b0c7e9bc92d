package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource53" and the index) and nothing is decoded.
 */
public final class StringSource53 {
    private StringSource53() {
    }

    public static String decode(int index) {
        return "StringSource53_" + index;
    }
}
