package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource52" and the index) and nothing is decoded.
 */
public final class StringSource52 {
    private StringSource52() {
    }

    public static String decode(int index) {
        return "StringSource52_" + index;
    }
}
