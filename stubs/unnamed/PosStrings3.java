package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PosStrings3" and the index) and nothing is decoded.
 */
public final class PosStrings3 {
    private PosStrings3() {
    }

    public static String decode(int index) {
        return "PosStrings3_" + index;
    }
}
