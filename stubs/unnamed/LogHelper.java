package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables (read through log): each hidden string is
 * given its own name ("LogHelper" and the index) and nothing is decoded.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static String log(int index) {
        return "LogHelper_" + index;
    }
}
