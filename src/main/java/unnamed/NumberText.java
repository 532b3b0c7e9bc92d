package unnamed;

/** Numbers joined with a label, as the menus and details show them: "16+", "50%", "30 min". */
public final class NumberText {

    private NumberText() {
    }

    public static String withSuffix(int value, String suffix) {
        return value + suffix;
    }

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    public static String join(int value, String separator, String label) {
        return value + separator + label;
    }
}
