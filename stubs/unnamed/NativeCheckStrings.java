package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("NativeCheckStrings" and the index) and nothing is decoded.
 */
public final class NativeCheckStrings {
    private NativeCheckStrings() {
    }

    public static String decode(int index) {
        return "NativeCheckStrings_" + index;
    }
}
