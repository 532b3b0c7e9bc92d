package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("SecondValueDecoder" and the index) and nothing is decoded.
 */
public final class SecondValueDecoder {
    private SecondValueDecoder() {
    }

    public static String decode(int index) {
        return "SecondValueDecoder_" + index;
    }
}
