/*
 * Holds a generated message through the base holder and serves as a session provider.
 */
package unnamed;

public final class PlaceholderSource extends BaseHolder implements SessionProvider {
    public PlaceholderSource(GeneratedMessageLite message) {
        super(message);
    }

    public PlaceholderSource() {
        super(null);
        throw null;
    }
}
