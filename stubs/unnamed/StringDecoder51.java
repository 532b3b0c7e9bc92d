package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringDecoder51" and the index) and nothing is decoded.
 */
public final class StringDecoder51 {
    private StringDecoder51() {
    }

    public static String decode(int index) {
        return "StringDecoder51_" + index;
    }
}
