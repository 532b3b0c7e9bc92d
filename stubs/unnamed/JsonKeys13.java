package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("JsonKeys13" and the index) and nothing is decoded.
 */
public final class JsonKeys13 {
    private JsonKeys13() {
    }

    public static String decode(int index) {
        return "JsonKeys13_" + index;
    }
}
