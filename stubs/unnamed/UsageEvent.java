package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("UsageEvent" and the index) and nothing is decoded.
 */
public final class UsageEvent {
    private UsageEvent() {
    }

    public static String of(int index) {
        return "UsageEvent_" + index;
    }
}
