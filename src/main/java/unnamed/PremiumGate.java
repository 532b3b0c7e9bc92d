package unnamed;

/**
 * Where a screen can install the handler that explains or offers premium when a premium-only
 * option is picked; without one, the option sheet hands over to the licence manager's check.
 */
public final class PremiumGate {
    public static volatile PremiumPrompt prompt;

    private PremiumGate() {
    }
}
