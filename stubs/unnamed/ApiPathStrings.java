package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ApiPathStrings" and the index) and nothing is decoded.
 */
public final class ApiPathStrings {
    private ApiPathStrings() {
    }

    public static String decode(int index) {
        return "ApiPathStrings_" + index;
    }
}
