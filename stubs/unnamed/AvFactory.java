package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("AvFactory" and the index) and nothing is decoded.
 */
public final class AvFactory {
    private AvFactory() {
    }

    public static String create(int index) {
        return "AvFactory_" + index;
    }
}
