package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("AutoRepeatCaller10" and the index) and nothing is decoded.
 */
public final class AutoRepeatCaller10 {
    private AutoRepeatCaller10() {
    }

    public static String decode(int index) {
        return "AutoRepeatCaller10_" + index;
    }
}
