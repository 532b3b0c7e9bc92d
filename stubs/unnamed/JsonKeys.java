package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("JsonKeys" and the index) and nothing is decoded.
 */
public final class JsonKeys {
    private JsonKeys() {
    }

    public static String decode(int index) {
        return "JsonKeys_" + index;
    }
}
