package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringDecoder50" and the index) and nothing is decoded.
 */
public final class StringDecoder50 {
    private StringDecoder50() {
    }

    public static String decode(int index) {
        return "StringDecoder50_" + index;
    }
}
