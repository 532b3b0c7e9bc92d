package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PrimaryDefaults" and the index) and nothing is decoded.
 */
public final class PrimaryDefaults {
    private PrimaryDefaults() {
    }

    public static String create(int index) {
        return "PrimaryDefaults_" + index;
    }
}
