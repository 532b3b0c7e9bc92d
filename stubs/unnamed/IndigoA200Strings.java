package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("IndigoA200Strings" and the index) and nothing is decoded.
 */
public final class IndigoA200Strings {
    private IndigoA200Strings() {
    }

    public static String decode(int index) {
        return "IndigoA200Strings_" + index;
    }
}
