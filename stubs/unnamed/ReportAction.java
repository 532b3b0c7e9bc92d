package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ReportAction" and the index) and nothing is decoded.
 */
public final class ReportAction {
    private ReportAction() {
    }

    public static String of(int index) {
        return "ReportAction_" + index;
    }
}
