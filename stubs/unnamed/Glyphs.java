package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Glyphs" and the index) and nothing is decoded.
 */
public final class Glyphs {
    private Glyphs() {
    }

    public static String get(int index) {
        return "Glyphs_" + index;
    }
}
