package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ReportOrigin" and the index) and nothing is decoded.
 */
public final class ReportOrigin {
    private ReportOrigin() {
    }

    public static String of(int index) {
        return "ReportOrigin_" + index;
    }
}
