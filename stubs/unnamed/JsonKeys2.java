package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("JsonKeys2" and the index) and nothing is decoded.
 */
public final class JsonKeys2 {
    private JsonKeys2() {
    }

    public static String decode(int index) {
        return "JsonKeys2_" + index;
    }

    public static String get(int index) {
        return decode(index);
    }

    public static String key(int index) {
        return decode(index);
    }
}
