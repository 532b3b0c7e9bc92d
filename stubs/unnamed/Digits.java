package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Digits" and the index) and nothing is decoded.
 */
public final class Digits {
    private Digits() {
    }

    public static String digitAt(int index) {
        return "Digits_" + index;
    }
}
