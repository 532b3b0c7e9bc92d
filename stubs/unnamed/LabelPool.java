package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LabelPool" and the index) and nothing is decoded.
 */
public final class LabelPool {
    private LabelPool() {
    }

    public static String decode(int index) {
        return "LabelPool_" + index;
    }
}
