package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables (PlaylistFetcher reads one of its strings
 * beside the logger, where the log line was stripped, and drops it): each hidden string is given
 * its own name ("LogLevels" and the index) and nothing is decoded.
 */
public final class LogLevels {
    private LogLevels() {
    }

    public static String forPriority(int index) {
        return "LogLevels_" + index;
    }
}
