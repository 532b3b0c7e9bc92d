package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives its hidden string its own
 * name ("be5_a") and decodes nothing.
 */
public final class be5 {
    private be5() {
    }

    public static String a() {
        return "be5_a";
    }
}
