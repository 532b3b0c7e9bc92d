package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables (the version text used before libVLC is
 * loaded): each hidden string is given its own name ("VersionFallbacks" and the index) and nothing
 * is decoded.
 */
public final class VersionFallbacks {
    private VersionFallbacks() {
    }

    public static String resolve(int index) {
        return "VersionFallbacks_" + index;
    }
}
