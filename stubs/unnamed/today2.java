package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("today2" and the index) and nothing is decoded.
 */
public final class today2 {
    private today2() {
    }

    public static String decode(int index) {
        return "today2_" + index;
    }
}
