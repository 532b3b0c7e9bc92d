package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Red200Strings" and the index) and nothing is decoded.
 */
public final class Red200Strings {
    private Red200Strings() {
    }

    public static String decode(int index) {
        return "Red200Strings_" + index;
    }
}
