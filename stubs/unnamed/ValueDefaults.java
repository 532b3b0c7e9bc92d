package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ValueDefaults" and the index) and nothing is decoded.
 */
public final class ValueDefaults {
    private ValueDefaults() {
    }

    public static String create(int index) {
        return "ValueDefaults_" + index;
    }
}
