package unnamed;

/**
 * Usable only through the message constructor; the no-argument one always fails.
 */
public final class DefaultBridgeActivity extends BaseHolder implements SessionProvider {
    public DefaultBridgeActivity() {
        // Not meant to be used: fails before the base constructor runs.
        super(failConstruction());
    }

    public DefaultBridgeActivity(GeneratedMessageLite message) {
        super(message);
    }

    private static GeneratedMessageLite failConstruction() {
        throw null;
    }
}
