package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables, which the files read through several
 * accessors (keyFor, getString, trace, log): each hidden string is given its own name ("Logging"
 * and the index) and nothing is decoded.
 */
public final class Logging {
    private Logging() {
    }

    public static String keyFor(int index) {
        return "Logging_" + index;
    }

    public static String getString(int index) {
        return keyFor(index);
    }

    public static String trace(int index) {
        return keyFor(index);
    }

    public static String log(int index) {
        return keyFor(index);
    }
}
