package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("CyanA100Strings" and the index) and nothing is decoded.
 */
public final class CyanA100Strings {
    private CyanA100Strings() {
    }

    public static String decode(int index) {
        return "CyanA100Strings_" + index;
    }
}
