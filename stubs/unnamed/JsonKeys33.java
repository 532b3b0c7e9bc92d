package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("JsonKeys33" and the index) and nothing is decoded.
 */
public final class JsonKeys33 {
    private JsonKeys33() {
    }

    public static String decode(int index) {
        return "JsonKeys33_" + index;
    }
}
