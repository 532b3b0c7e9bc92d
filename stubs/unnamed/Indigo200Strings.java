package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Indigo200Strings" and the index) and nothing is decoded.
 */
public final class Indigo200Strings {
    private Indigo200Strings() {
    }

    public static String decode(int index) {
        return "Indigo200Strings_" + index;
    }
}
