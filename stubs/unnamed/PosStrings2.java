package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PosStrings2" and the index) and nothing is decoded.
 */
public final class PosStrings2 {
    private PosStrings2() {
    }

    public static String decode(int index) {
        return "PosStrings2_" + index;
    }
}
