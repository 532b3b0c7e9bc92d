/*
 * Holds a generated lite message through BaseHolder; the no-argument constructor always throws.
 */
package unnamed;

public final class FallbackLiteMessage extends BaseHolder implements SessionProvider {
    public FallbackLiteMessage() {
        super(null);
        throw null;
    }

    public FallbackLiteMessage(GeneratedMessageLite message) {
        super(message);
    }
}
