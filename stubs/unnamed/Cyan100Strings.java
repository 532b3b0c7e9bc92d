package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Cyan100Strings" and the index) and nothing is decoded.
 */
public final class Cyan100Strings {
    private Cyan100Strings() {
    }

    public static String decode(int index) {
        return "Cyan100Strings_" + index;
    }
}
