package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("FallbackDefaults" and the index) and nothing is decoded.
 */
public final class FallbackDefaults {
    private FallbackDefaults() {
    }

    public static String create(int index) {
        return "FallbackDefaults_" + index;
    }
}
