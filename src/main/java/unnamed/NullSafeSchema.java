/*
 * Holds a GeneratedMessageLite through BaseHolder. The no-argument constructor always throws a
 * NullPointerException.
 */
package unnamed;

public final class NullSafeSchema extends BaseHolder implements SessionProvider {
    public NullSafeSchema(GeneratedMessageLite message) {
        super(message);
    }

    public NullSafeSchema() {
        super(null);
        throw null;
    }
}
