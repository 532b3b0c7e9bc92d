/*
 * Wraps a message in BaseHolder as a SessionProvider; the no-argument constructor always throws
 * NullPointerException.
 */
package unnamed;

public final class FallbackResult extends BaseHolder implements SessionProvider {
    public FallbackResult() {
        super(null);
        throw null;
    }
    public FallbackResult(GeneratedMessageLite obj) {
        super(obj);
    }
}
