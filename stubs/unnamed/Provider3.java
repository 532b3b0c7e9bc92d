package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Provider3" and the index) and nothing is decoded.
 */
public final class Provider3 {
    private Provider3() {
    }

    public static String get(int index) {
        return "Provider3_" + index;
    }
}
