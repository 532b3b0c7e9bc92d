package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("JsonKeys3" and the index) and nothing is decoded.
 */
public final class JsonKeys3 {
    private JsonKeys3() {
    }

    public static String decode(int index) {
        return "JsonKeys3_" + index;
    }
}
