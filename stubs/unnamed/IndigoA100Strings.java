package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("IndigoA100Strings" and the index) and nothing is decoded.
 */
public final class IndigoA100Strings {
    private IndigoA100Strings() {
    }

    public static String decode(int index) {
        return "IndigoA100Strings_" + index;
    }
}
