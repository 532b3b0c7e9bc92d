package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ReportCategory" and the index) and nothing is decoded.
 */
public final class ReportCategory {
    private ReportCategory() {
    }

    public static String of(int index) {
        return "ReportCategory_" + index;
    }
}
