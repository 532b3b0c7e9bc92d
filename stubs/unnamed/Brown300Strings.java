package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Brown300Strings" and the index) and nothing is decoded.
 */
public final class Brown300Strings {
    private Brown300Strings() {
    }

    public static String decode(int index) {
        return "Brown300Strings_" + index;
    }
}
