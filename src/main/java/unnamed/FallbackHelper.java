/*
 * A BaseHolder around a message; the no-argument constructor always throws a NullPointerException.
 */
package unnamed;

public final class FallbackHelper extends BaseHolder implements SessionProvider {
    public FallbackHelper() {
        super(null);
        throw null;
    }

    public FallbackHelper(GeneratedMessageLite generatedMessage2) {
        super(generatedMessage2);
    }
}
