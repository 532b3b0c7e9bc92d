/*
 * Wraps a message in BaseHolder and exposes it as a SessionProvider.
 */
package unnamed;

public final class WrappedFallbackResult extends BaseHolder implements SessionProvider {
    public WrappedFallbackResult(GeneratedMessageLite message) {
        super(message);
    }
}
