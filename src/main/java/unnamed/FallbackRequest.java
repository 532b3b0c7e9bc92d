/*
 * Holds a GeneratedMessageLite as a SessionProvider; the no-argument constructor always throws.
 */
package unnamed;

public final class FallbackRequest extends BaseHolder implements SessionProvider {
    public FallbackRequest(GeneratedMessageLite message) {
        super(message);
    }

    public FallbackRequest() {
        super((GeneratedMessageLite) null);
        throw null;
    }
}
