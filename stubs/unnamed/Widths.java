package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Widths" and the index) and nothing is decoded.
 */
public final class Widths {
    private Widths() {
    }

    public static String widthOf(int index) {
        return "Widths_" + index;
    }
}
