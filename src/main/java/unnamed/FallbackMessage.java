/*
 * Holds a GeneratedMessageLite instance through BaseHolder; only the constructor that takes that
 * instance returns normally.
 */
package unnamed;

public final class FallbackMessage extends BaseHolder
        implements SessionProvider {
    public FallbackMessage() {
        super(null);
        // The no-argument constructor is not supported.
        throw null;
    }

    public FallbackMessage(GeneratedMessageLite instance) {
        super(instance);
    }
}
