/*
 * Wraps a message in BaseHolder as a SessionProvider; the no-argument constructor always throws
 * NullPointerException.
 */
package unnamed;

public final class EmptyFallbackResult extends BaseHolder implements SessionProvider {
    public EmptyFallbackResult() {
        super(null);
        throw null;
    }
    public EmptyFallbackResult(GeneratedMessageLite kq) {
        super(kq);
    }
}
