package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("CyanA200Strings" and the index) and nothing is decoded.
 */
public final class CyanA200Strings {
    private CyanA200Strings() {
    }

    public static String decode(int index) {
        return "CyanA200Strings_" + index;
    }
}
