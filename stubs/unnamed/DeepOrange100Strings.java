package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("DeepOrange100Strings" and the index) and nothing is decoded.
 */
public final class DeepOrange100Strings {
    private DeepOrange100Strings() {
    }

    public static String decode(int index) {
        return "DeepOrange100Strings_" + index;
    }
}
