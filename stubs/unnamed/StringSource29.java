package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource29" and the index) and nothing is decoded.
 */
public final class StringSource29 {
    private StringSource29() {
    }

    public static String decode(int index) {
        return "StringSource29_" + index;
    }
}
