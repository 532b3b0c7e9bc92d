package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringDecoder52" and the index) and nothing is decoded.
 */
public final class StringDecoder52 {
    private StringDecoder52() {
    }

    public static String decode(int index) {
        return "StringDecoder52_" + index;
    }
}
