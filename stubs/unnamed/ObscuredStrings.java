package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ObscuredStrings" and the index) and nothing is decoded.
 */
public final class ObscuredStrings {
    private ObscuredStrings() {
    }

    public static String decode(int index) {
        return "ObscuredStrings_" + index;
    }
}
